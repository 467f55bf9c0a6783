/*
 * Lets the user fill two day fields through a date-picker dialog and return them to the caller.
 * Tapping either field opens the same picker, which writes the chosen day into the field that was
 * tapped. Confirm reads whatever text the two fields then show and returns it as the result.
 */
package com.evrerel.communitybiz.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.evrerel.communitybiz.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a range of days. 确定 returns them as "startTime" and "endTime" (yyyy-MM-dd, "" for a day
 * not picked).
 */
public class TimeSelectActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvStartTime;
    private TextView tvEndTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_select);
        ((TextView) findViewById(R.id.title_name)).setText(R.string.筛选);
        tvStartTime = (TextView) findViewById(R.id.tv_start_time);
        tvEndTime = (TextView) findViewById(R.id.tv_end_time);
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.bt_confirm).setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_start_time:
            // Both fields share one handler; the tapped view is passed on as the field that
            // receives the chosen day.
            case R.id.tv_end_time:
                pickDay((TextView) view);
                break;
            case R.id.bt_confirm:
                Intent intent = new Intent();
                intent.putExtra("startTime", tvStartTime.getText().toString());
                intent.putExtra("endTime", tvEndTime.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void pickDay(final TextView day) {
        // The picker opens on today's date every time, not on the day already shown in the field.
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are 0-based, hence month + 1: month 2 with day 5 becomes
                // "-03-05"; Locale.US keeps the digits ASCII whatever the device locale.
                day.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }
}
