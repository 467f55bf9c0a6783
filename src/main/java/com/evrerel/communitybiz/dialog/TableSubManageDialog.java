package com.evrerel.communitybiz.dialog;

import android.content.Context;

import com.evrerel.communitybiz.R;

/**
 * The form of a table: its category (showTitle), its name and how many it seats.
 */
public class TableSubManageDialog extends ManageDialog {

    public TableSubManageDialog(Context context, String title) {
        super(context, title, R.string.人数);
    }
}
