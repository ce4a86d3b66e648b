package com.tallavel.worktime.util;

public class TimeUtils {

    private static long lastClickTime;

    /**
     * True when called again within 500 ms of the last accepted click; only an accepted click
     * restarts the interval.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long interval = time - lastClickTime;
        if (interval >= 0 && interval < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
