/*
 * Puts a clear icon in the EditText's right-hand drawable slot and removes it again, keeping it in
 * step with whether the field is empty. The view listens to its own text changes to do this. A
 * finger lifted over that slot empties the text, and that text change then hides the icon again.
 */
package com.evrerel.communitybiz.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An EditText with a clear icon at its end while it holds text; a tap on the icon empties it.
 */
public class ClearEditText extends EditText implements TextWatcher {

    private Drawable clearIcon;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearIcon = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // The icon is a square as large as the text. Its bounds must be set here because
        // setCompoundDrawables draws each drawable at the bounds it already has.
        int size = (int) getTextSize();
        clearIcon.setBounds(0, 0, size, size);
        addTextChangedListener(this);
        // The icon starts hidden, and the first text change decides whether it shows.
        showClearIcon(false);
    }

    private void showClearIcon(boolean show) {
        Drawable[] drawables = getCompoundDrawables();
        // Slot 2 is the right-hand one; the left, top and bottom drawables are passed back
        // unchanged.
        setCompoundDrawables(drawables[0], drawables[1], show ? clearIcon : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The tap counts only on ACTION_UP, only while the icon is shown, and only to the right of
        // the right padding edge, the strip that holds the icon.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            setText("");
        }
        // The event still goes to EditText, so focus and cursor handling happen as usual.
        return super.onTouchEvent(event);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        showClearIcon(s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
