package com.eltatix.businesscircle.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers for the pickers and lists, plus the two number cleaners the amount texts go
 * through (removeZeros, optimizeData). Weeks start on Monday; months given or returned as int are
 * 1-based unless a parameter says otherwise.
 */
public class DateUtil {

    /** Patterns tried in turn when no pattern is given; '.', '/' and 'T' are normalised first. */
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
            "yyyy-MM", "yyyy年MM月dd日", "yyyy年MM月"};

    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.CHINA);
        f.setLenient(false);
        return f;
    }

    /** Reads the date texts the pickers write and the server sends; null when none fits. */
    public static Date parseTimeStringToDate(String time) {
        if (time == null || time.trim().isEmpty()) {
            return null;
        }
        // Text after the matched form (seconds' fractions, a zone) is ignored by parse.
        String s = time.trim().replace('.', '-').replace('/', '-').replace('T', ' ');
        for (String pattern : PATTERNS) {
            try {
                return format(pattern).parse(s);
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        return null;
    }

    /** Same as parseTimeStringToDate, for the "yyyy-MM-dd HH:mm" texts of the member filters. */
    public static Date parseTimeStringToDate1(String time) {
        return parseTimeStringToDate(time);
    }

    public static String getTime(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return format(pattern).format(date);
    }

    public static String convertDate2String(Date date, String pattern) {
        return getTime(date, pattern);
    }

    /** Calendar at the given text; an empty pattern reads any of the known forms. */
    public static Calendar getCalendar(String time, String pattern) {
        Calendar calendar = Calendar.getInstance();
        Date date = null;
        if (pattern != null && !pattern.isEmpty() && time != null) {
            try {
                date = format(pattern).parse(time);
            } catch (ParseException ignored) {
                // falls back to the known forms
            }
        }
        if (date == null) {
            date = parseTimeStringToDate(time);
        }
        if (date != null) {
            calendar.setTime(date);
        }
        return calendar;
    }

    /** Milliseconds of the text in the given pattern; 0 when it cannot be read. */
    public static long getStringToDate(String time, String pattern) {
        try {
            return format(pattern).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** Today as "yyyy.MM.dd", the form the date pickers write. */
    public static String getTodayDate() {
        return getTime(new Date(), "yyyy.MM.dd");
    }

    /** The first day of this month as "yyyy.MM.dd". */
    public static String getDateFirstMonth() {
        return getTime(getFirstDayDateOfMonth(new Date()), "yyyy.MM.dd");
    }

    /** True when start is not after end: the same day counts as in order. */
    public static boolean isEffectiveDateBefore(Date start, Date end) {
        return start != null && end != null && !start.after(end);
    }

    /** True when date is not before the other date. */
    public static boolean isEffectiveDateAfter(Date date, Date other) {
        return date != null && other != null && !date.before(other);
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static int getYear(String time) {
        return getCalendar(time, "").get(Calendar.YEAR);
    }

    public static int getMonth(String time) {
        return getCalendar(time, "").get(Calendar.MONTH) + 1;
    }

    public static int getDay(String time) {
        return getCalendar(time, "").get(Calendar.DAY_OF_MONTH);
    }

    /** Day of the week, Sunday 1 to Saturday 7; the month is 0-based here. */
    public static int getDayOfWeek(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    private static Calendar mondayCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setMinimalDaysInFirstWeek(1);
        calendar.setTime(date);
        return calendar;
    }

    /** Week of the month, weeks starting on Monday; the month is 1-based. */
    public static int getWeekOfMonth(int year, int month, int day) {
        Calendar calendar = mondayCalendar(new Date());
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.get(Calendar.WEEK_OF_MONTH);
    }

    public static int getWeekOfMonth(Date date) {
        return mondayCalendar(date).get(Calendar.WEEK_OF_MONTH);
    }

    private static String weekDay(Date date, int dayOfWeek) {
        Calendar calendar = mondayCalendar(date == null ? new Date() : date);
        calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        return getTime(calendar.getTime(), "yyyy-MM-dd");
    }

    /** Monday of this week as "yyyy-MM-dd". */
    public static String getFirstDayOfWeekDate() {
        return weekDay(new Date(), Calendar.MONDAY);
    }

    /** Sunday of this week as "yyyy-MM-dd". */
    public static String getEndDayOfWeekDate() {
        return weekDay(new Date(), Calendar.SUNDAY);
    }

    public static String getFirstDayOfWeekDate(String time) {
        return weekDay(parseTimeStringToDate(time), Calendar.MONDAY);
    }

    public static String getEndDayOfWeekDate(String time) {
        return weekDay(parseTimeStringToDate(time), Calendar.SUNDAY);
    }

    public static String getFirstDayOfWeek(String time) {
        return getFirstDayOfWeekDate(time);
    }

    public static String getLastDayOfWeek(String time) {
        return getEndDayOfWeekDate(time);
    }

    public static Date getFirstDayDateOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    /** The first day of the month of the given date, as "yyyy-MM-dd". */
    public static String getFirstDayDateOfMonth(String time) {
        Date date = parseTimeStringToDate(time);
        return getTime(getFirstDayDateOfMonth(date == null ? new Date() : date), "yyyy-MM-dd");
    }

    public static Date getLastDayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }

    /** First day of the given month (1-based). */
    public static Date getSupportBeginDayofMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getTime();
    }

    /** Last day of the given month (1-based). */
    public static Date getSupportEndDayofMonth(int year, int month) {
        return getLastDayOfMonth(getSupportBeginDayofMonth(year, month));
    }

    /**
     * The same day in the month that page {@code page} of a month-by-month list shows: page 1 is
     * the month of the date, page 2 the month before, and so on. A month end stays a month end.
     */
    public static Date getLastPeroid(Date date, int page) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        boolean monthEnd = calendar.get(Calendar.DAY_OF_MONTH) == calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.add(Calendar.MONTH, 1 - page);
        if (monthEnd) {
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
        return calendar.getTime();
    }

    /** The date part of a date-time text: its first 10 characters. */
    public static String interceptionTime(String time) {
        if (time == null || time.length() <= 10) {
            return time;
        }
        return time.substring(0, 10);
    }

    /** Server times come as "yyyy-MM-ddTHH:mm:ss"; the T becomes a space. */
    public static String replaceT(String time) {
        return time == null ? null : time.replace("T", " ");
    }

    /** Drops trailing zeros after a decimal point, and the point itself: "12.50" gives "12.5". */
    public static String removeZeros(String number) {
        if (number == null || number.indexOf('.') < 0) {
            return number;
        }
        return number.replaceAll("(\\.\\d*?)0+(?!\\d)", "$1").replaceAll("\\.(?!\\d)", "");
    }

    /**
     * An amount shown with at most two decimals, rounded half up, without trailing zeros: "500.0"
     * gives "500", "12.345" gives "12.35". Text that is not a number is returned as it is.
     */
    public static String optimizeData(String number) {
        if (number == null) {
            return null;
        }
        try {
            BigDecimal value = new BigDecimal(number.trim()).setScale(2, RoundingMode.HALF_UP);
            return value.stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }
}
