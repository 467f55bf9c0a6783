// Stand-in for com.bigkoo.pickerview.TimePickerView (Android-PickerView library, its old API): a
// dialog with hour and minute wheels and a 确定 button that hands the chosen time (on the day the
// picker was set to) to the listener.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public enum Type {
        HOURS_MINS
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Dialog dialog;
    private final NumberPicker hour;
    private final NumberPicker minute;
    private final Calendar calendar = Calendar.getInstance();
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type) {
        hour = wheel(context, 23);
        minute = wheel(context, 59);
        LinearLayout wheels = new LinearLayout(context);
        wheels.addView(hour, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(minute, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                calendar.set(Calendar.HOUR_OF_DAY, hour.getValue());
                calendar.set(Calendar.MINUTE, minute.getValue());
                calendar.set(Calendar.SECOND, 0);
                if (listener != null) {
                    listener.onTimeSelect(calendar.getTime());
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

    public void setTime(Date date) {
        calendar.setTime(date);
        hour.setValue(calendar.get(Calendar.HOUR_OF_DAY));
        minute.setValue(calendar.get(Calendar.MINUTE));
    }

    public void setCyclic(boolean cyclic) {
        hour.setWrapSelectorWheel(cyclic);
        minute.setWrapSelectorWheel(cyclic);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    private static NumberPicker wheel(Context context, int max) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setMinValue(0);
        wheel.setMaxValue(max);
        return wheel;
    }
}
