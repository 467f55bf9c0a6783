// Stand-in for com.bigkoo.pickerview.OptionsPickerView (Android-PickerView library): a dialog with
// two linked wheels (the second lists the children of the first's choice) and a 确定 button that
// tells the listener the chosen positions.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds two native NumberPicker wheels in a plain Dialog. The library's picker uses its own wheel
 * views and can link a third wheel, which this stub never offers, so options3 always arrives as 0.
 */
public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final Dialog dialog;
    private final NumberPicker first;
    private final NumberPicker second;
    private ArrayList<ArrayList<String>> options2 = new ArrayList<>();
    private boolean linkage;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        first = new NumberPicker(context);
        second = new NumberPicker(context);
        fill(first, Collections.<String>emptyList());
        fill(second, Collections.<String>emptyList());
        first.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (linkage && newVal < options2.size()) {
                    fill(second, options2.get(newVal));
                }
            }
        });
        LinearLayout wheels = new LinearLayout(context);
        wheels.addView(first, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(second, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onOptionsSelect(first.getValue(), second.getValue(), 0);
                }
            }
        });
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(wheels);
        content.addView(confirm);
        dialog = new Dialog(context);
        dialog.setContentView(content);
    }

    /** options2.get(i) holds the children of options1.get(i); linkage makes the wheels follow each other. */
    public void setPicker(ArrayList<String> options1, ArrayList<ArrayList<String>> options2, boolean linkage) {
        this.options2 = options2;
        this.linkage = linkage;
        fill(first, options1);
        fill(second, options2.isEmpty() ? Collections.<String>emptyList() : options2.get(0));
    }

    /**
     * cyclic3 is ignored because there is no third wheel to wrap.
     */
    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        first.setWrapSelectorWheel(cyclic1);
        second.setWrapSelectorWheel(cyclic2);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    /** A wheel shows at least one (blank) row. */
    private static void fill(NumberPicker picker, List<String> items) {
        String[] values = items.isEmpty() ? new String[]{""} : items.toArray(new String[0]);
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setValue(0);
    }
}
