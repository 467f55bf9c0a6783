// Stand-in for Google Places' PlacePicker: this machine has no Google Play services, so building
// the picker's intent fails as it does there; getPlace reads a place from a result's extras
// (name, address, lat, lng).
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

public class PlacePicker {

    /** Google Play services' status "service missing". */
    private static final int SERVICE_MISSING = 1;

    public static class IntentBuilder {
        public Intent build(Activity activity)
                throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            throw new GooglePlayServicesNotAvailableException(SERVICE_MISSING);
        }
    }

    public static Place getPlace(Context context, final Intent data) {
        return new Place() {
            @Override
            public CharSequence getName() {
                return data.getStringExtra("name");
            }

            @Override
            public CharSequence getAddress() {
                return data.getStringExtra("address");
            }

            @Override
            public LatLng getLatLng() {
                return new LatLng(data.getDoubleExtra("lat", 0), data.getDoubleExtra("lng", 0));
            }
        };
    }
}
