package com.eltatix.businesscircle.util;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import java.util.Calendar;

/**
 * The system date and time pickers, opened at the current date or time.
 */
public class DatePickerDialogUtil {

    /** A date picker; with a minimum date, earlier days cannot be picked. */
    public static class DateBuilder {
        private final Context context;
        private long minDate;
        private DatePickerDialog.OnDateSetListener listener;

        public DateBuilder(Context context) {
            this.context = context;
        }

        /** The earliest day that can be picked, in milliseconds; 0 for none. */
        public DateBuilder setMinDate(long minDate) {
            this.minDate = minDate;
            return this;
        }

        /** Called with the year, the 0-based month and the day picked. */
        public DateBuilder setDateSelected(DatePickerDialog.OnDateSetListener listener) {
            this.listener = listener;
            return this;
        }

        public DatePickerDialog show() {
            Calendar now = Calendar.getInstance();
            if (minDate > now.getTimeInMillis()) {
                now.setTimeInMillis(minDate);
            }
            DatePickerDialog dialog = new DatePickerDialog(context, listener, now.get(Calendar.YEAR),
                    now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
            if (minDate > 0) {
                dialog.getDatePicker().setMinDate(minDate);
            }
            dialog.show();
            return dialog;
        }
    }

    /** A 24-hour time picker. */
    public static class TimeBuilder {
        private final Context context;
        private TimePickerDialog.OnTimeSetListener listener;

        public TimeBuilder(Context context) {
            this.context = context;
        }

        /** Called with the hour (0-23) and minute picked. */
        public TimeBuilder setTimeSelected(TimePickerDialog.OnTimeSetListener listener) {
            this.listener = listener;
            return this;
        }

        public TimePickerDialog show() {
            Calendar now = Calendar.getInstance();
            TimePickerDialog dialog = new TimePickerDialog(context, listener, now.get(Calendar.HOUR_OF_DAY),
                    now.get(Calendar.MINUTE), true);
            dialog.show();
            return dialog;
        }
    }
}
