package com.tallavel.worktime.bean;

/**
 * 小时选择bean
 */

public class Timebean {

    /**
     * One whole hour of the hour grid as a String, "0" to "23".
     */
    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
