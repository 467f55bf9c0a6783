/*
 * Same signature as AdapterView.OnItemClickListener.onItemClick, so list click arguments pass
 * straight through.
 */
package com.evrerel.communitybiz.interfaces;

import android.view.View;
import android.widget.AdapterView;

public interface OnOperItemClickL {
    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
