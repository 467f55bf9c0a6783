// Stand-in for com.bigkoo.pickerview.TimePickerView (Android-PickerView library, its old API): a
// dialog with month, day, hour and minute wheels (hour and minute alone for HOURS_MINS) and a 确定
// button that hands the chosen time (in the year, or on the day, the picker was set to) to the
// listener.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Builds native NumberPicker wheels with fixed ranges and no year wheel, so the year comes from
 * setTime, or from the current date before that. The day wheel always runs 1 to 31, whereas the
 * library's picker offers more Types and fits the day wheel to the chosen month.
 */
public class TimePickerView {

    public enum Type {
        MONTH_DAY_HOUR_MIN, HOURS_MINS
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Dialog dialog;
    private final NumberPicker month;
    private final NumberPicker day;
    private final NumberPicker hour;
    private final NumberPicker minute;
    private final Calendar calendar = Calendar.getInstance();
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type) {
        month = wheel(context, 1, 12);
        day = wheel(context, 1, 31);
        hour = wheel(context, 0, 23);
        minute = wheel(context, 0, 59);
        LinearLayout wheels = new LinearLayout(context);
        for (NumberPicker wheel : type == Type.HOURS_MINS ? new NumberPicker[]{hour, minute} : new NumberPicker[]{month, day, hour, minute}) {
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                calendar.set(Calendar.MONTH, month.getValue() - 1);
                calendar.set(Calendar.DAY_OF_MONTH, Math.min(day.getValue(), calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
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
        month.setValue(calendar.get(Calendar.MONTH) + 1);
        day.setValue(calendar.get(Calendar.DAY_OF_MONTH));
        hour.setValue(calendar.get(Calendar.HOUR_OF_DAY));
        minute.setValue(calendar.get(Calendar.MINUTE));
    }

    public void setCyclic(boolean cyclic) {
        for (NumberPicker wheel : new NumberPicker[]{month, day, hour, minute}) {
            wheel.setWrapSelectorWheel(cyclic);
        }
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

    private static NumberPicker wheel(Context context, int min, int max) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        return wheel;
    }
}
