package com.tallavel.worktime.bean;

/**
 * 用户信息bean
 */

public class UserBean {

    /**
     * Stored as JSON both in the cloud user record and under "userBean" in the preferences.
     * phone is the 11-digit number, or the tourist name for a tourist; wave is the monthly wage,
     * and the three times fields are the hourly overtime rates at 1.5, 2 and 3 times hourlyWage.
     */
    private String phone;
    private String wave;
    private String hourlyWage;
    private String oneTimes;
    private String twoTimes;
    private String threeTimes;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWave() {
        return wave;
    }

    public void setWave(String wave) {
        this.wave = wave;
    }

    public String getHourlyWage() {
        return hourlyWage;
    }

    public void setHourlyWage(String hourlyWage) {
        this.hourlyWage = hourlyWage;
    }

    public String getOneTimes() {
        return oneTimes;
    }

    public void setOneTimes(String oneTimes) {
        this.oneTimes = oneTimes;
    }

    public String getTwoTimes() {
        return twoTimes;
    }

    public void setTwoTimes(String twoTimes) {
        this.twoTimes = twoTimes;
    }

    public String getThreeTimes() {
        return threeTimes;
    }

    public void setThreeTimes(String threeTimes) {
        this.threeTimes = threeTimes;
    }
}
