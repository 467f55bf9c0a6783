// Stand-in for com.dou361.dialogui.listener.DialogUIItemListener (DialogUI library): hears which
// choice of a sheet was tapped, or its bottom button.
package com.dou361.dialogui.listener;

public abstract class DialogUIItemListener {

    public abstract void onItemClick(CharSequence text, int position);

    public void onBottomBtnClick() {
    }
}
