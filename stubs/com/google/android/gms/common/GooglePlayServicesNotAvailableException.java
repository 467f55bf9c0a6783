// Stand-in for Google Play services' GooglePlayServicesNotAvailableException: thrown where Play services are missing, as on this machine.
package com.google.android.gms.common;

public class GooglePlayServicesNotAvailableException extends Exception {
    public final int errorCode;

    public GooglePlayServicesNotAvailableException(int errorCode) {
        this.errorCode = errorCode;
    }
}
