/*
 * Stand-in for the time picker library's TimePickerView (the library is not served here). It shows
 * the layout given to setLayoutRes in a dialog, above the framework's DatePicker and TimePicker,
 * which start at setDate. returnData hands the chosen date and time to the Builder's listener.
 * The framework pickers draw their own labels and dividers, so setLabel, isCenterLabel and
 * setDividerColor have nothing to set.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final OnTimeSelectListener listener;
    private final Dialog dialog;
    private final View layout;
    private final DatePicker datePicker;
    private final TimePicker timePicker;

    private TimePickerView(Builder builder) {
        listener = builder.listener;
        Context context = builder.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        layout = LayoutInflater.from(context).inflate(builder.layoutRes, root, false);
        datePicker = new DatePicker(context);
        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        Calendar date = builder.date;
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        timePicker.setHour(date.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(date.get(Calendar.MINUTE));
        // Only type[0] and type[3] are read here: the year flag shows the whole date picker and
        // the hours flag the whole time picker, while the other flags are ignored, unlike the
        // library, where each flag shows its own wheel.
        datePicker.setVisibility(builder.type[0] ? View.VISIBLE : View.GONE);
        timePicker.setVisibility(builder.type[3] ? View.VISIBLE : View.GONE);
        root.addView(layout);
        root.addView(datePicker);
        root.addView(timePicker);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(root);
        dialog = new Dialog(context);
        dialog.setContentView(scrollView);
        builder.customListener.customLayout(layout);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void returnData() {
        Calendar date = Calendar.getInstance();
        // Seconds are always 0 in this stub, unlike the library, which reads its seconds wheel
        // when shown.
        date.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getHour(), timePicker.getMinute(), 0);
        listener.onTimeSelect(date.getTime(), layout);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Calendar date = Calendar.getInstance();
        private int layoutRes;
        private CustomListener customListener;
        private boolean[] type = {true, true, true, true, true, true};

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setLayoutRes(int layoutRes, CustomListener customListener) {
            this.layoutRes = layoutRes;
            this.customListener = customListener;
            return this;
        }

        /** year, month, day, hours, minutes, seconds */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            return this;
        }

        public Builder isCenterLabel(boolean isCenterLabel) {
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
