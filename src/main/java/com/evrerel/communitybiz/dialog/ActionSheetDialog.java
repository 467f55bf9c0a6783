package com.evrerel.communitybiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evrerel.communitybiz.R;
import com.evrerel.communitybiz.interfaces.OnOperItemClickL;

/**
 * A sheet of choices at the bottom of the screen, with a 取消 row that closes it. A tapped choice
 * goes to the OnOperItemClickL, which closes the sheet itself when it is done.
 */
public class ActionSheetDialog extends Dialog {

    private final TextView title;
    private OnOperItemClickL listener;

    /**
     * animateView is the view the sheet rises over (callers pass the window's decor view); the
     * window already slides in from the bottom, so it is not read.
     */
    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_action_sheet);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setWindowAnimations(R.style.dialogAnim);
        title = findViewById(R.id.tv_sheet_title);
        ListView list = findViewById(R.id.lv_sheet_items);
        list.setAdapter(new ArrayAdapter<>(context, R.layout.item_action_sheet, items));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onOperItemClick(parent, view, position, id);
                }
            }
        });
        findViewById(R.id.tv_sheet_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public ActionSheetDialog isTitleShow(boolean show) {
        title.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL listener) {
        this.listener = listener;
    }
}
