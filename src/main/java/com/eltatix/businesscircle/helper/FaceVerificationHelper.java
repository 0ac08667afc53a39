/*
 * Limits face verification to MAX_COUNT uses per calendar day for each key. A FaceLimiter is
 * stored as JSON in settings under "face:limit:" followed by the key. useFace reads the record and
 * zeroes its count when the last timestamp falls on an earlier day. If the count is still under
 * the limit, it calls add() and saves the record. isValid runs the same read, reset and check but
 * saves nothing.
 */
package com.eltatix.businesscircle.helper;

import com.eltatix.businesscircle.util.GsonUtils;
import com.eltatix.businesscircle.util.SettingSPUtil;

import java.util.Calendar;
import java.util.Locale;

public final class FaceVerificationHelper {
    // 每天人脸次数上限
    private static final int MAX_COUNT = 3;
    private static final String KEY_PREFIX = "face:limit:";

    private static String dataKey(String key) {
        return KEY_PREFIX + key;
    }

    /**
     * 人脸次数
     * @return true 未达上限并记录一次，false 已达上限
     */
    public static boolean useFace(String key) {
        final FaceLimiter faceLimiter = GsonUtils.getInstance().fromJson(SettingSPUtil.getInstance().getFaceLimit(dataKey(key)), FaceLimiter.class);
        // isDateValid returns true for a null record, so the null check only guards the reset. The
        // reset happens in memory and is saved only if the limit check below passes.
        if (isDateValid(faceLimiter) && faceLimiter != null) {
            faceLimiter.setCount(0);
        }

        if (isCountValid(faceLimiter)) {
            // When no record is stored, a new FaceLimiter is created before add(), so the first
            // use for a key writes a record.
            FaceLimiter limiter = faceLimiter == null ? new FaceLimiter() : faceLimiter;
            limiter.add();
            SettingSPUtil.getInstance().setFaceLimit(dataKey(key), GsonUtils.getInstance().toJson(limiter));
            return true;
        }
        return false;
    }

    public static boolean isValid(String key) {
        final FaceLimiter faceLimiter = GsonUtils.getInstance().fromJson(SettingSPUtil.getInstance().getFaceLimit(dataKey(key)), FaceLimiter.class);
        if (isDateValid(faceLimiter) && faceLimiter != null) {
            faceLimiter.setCount(0);
        }

        if (isCountValid(faceLimiter)) {
            return true;
        }
        return false;
    }

    private static boolean isDateValid(FaceLimiter faceLimiter) {
        if (faceLimiter == null) {
            return true;
        }
        final Calendar instance = Calendar.getInstance(Locale.CHINA);
        instance.setTimeInMillis(faceLimiter.getLastTimestamp());

        final Calendar now = Calendar.getInstance(Locale.CHINA);

        // The result is true when now is in a later year, month or day-of-month than the last
        // timestamp, and any later date meets at least one of these. For example, a last use on
        // Jan 31 and now on Feb 1 gives MONTH 1 > 0.
        return now.get(Calendar.YEAR) > instance.get(Calendar.YEAR)
                || now.get(Calendar.MONTH) > instance.get(Calendar.MONTH)
                || now.get(Calendar.DAY_OF_MONTH) > instance.get(Calendar.DAY_OF_MONTH);
    }

    public static boolean isCountValid(FaceLimiter faceLimiter) {
        if (faceLimiter == null) {
            return true;
        }

        // With MAX_COUNT 3, counts 0, 1 and 2 pass, and a count of 3 fails until the next day's
        // reset.
        return faceLimiter.getCount() < MAX_COUNT;
    }
}
