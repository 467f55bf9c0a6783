/*
 * Callback with the same four arguments as an AdapterView item click.
 */
package com.pellaren.communitybiz.interfaces;

import android.view.View;
import android.widget.AdapterView;

public interface OnOperItemClickL {
    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
