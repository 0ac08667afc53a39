package com.eltatix.businesscircle.helper;

/**
 * Face checks used under one key: how many, and when the last one was counted. Stored as JSON by
 * FaceVerificationHelper.
 */
public class FaceLimiter {

    private int count;
    private long lastTimestamp;

    /**
     * Counts one more check, made now.
     */
    public void add() {
        count++;
        lastTimestamp = System.currentTimeMillis();
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getLastTimestamp() {
        return lastTimestamp;
    }
}
