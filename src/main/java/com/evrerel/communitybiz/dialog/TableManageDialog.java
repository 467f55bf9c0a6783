package com.evrerel.communitybiz.dialog;

import android.content.Context;

/**
 * The form of a table category: its name and its order.
 */
public class TableManageDialog extends ManageDialog {

    public TableManageDialog(Context context, String title) {
        super(context, title);
    }
}
