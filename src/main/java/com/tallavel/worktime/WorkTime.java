package com.tallavel.worktime;

import org.litepal.crud.DataSupport;

/**
 * One overtime record of a day (LitePal table). time is the unpadded "year-month-day", yAndm the
 * "year-month" the monthly summary queries, hour the hour label at timeIndex of the duration grid.
 */
public class WorkTime extends DataSupport {
    private String time;
    private String text;
    private int timeIndex;
    private int year;
    private int month;
    private int day;
    private String yAndm;
    //0 workday, 1 rest day, 2 holiday
    private int type;
    private String hour;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int gettimeIndex() {
        return timeIndex;
    }

    public void settimeIndex(int timeIndex) {
        this.timeIndex = timeIndex;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setyAndm(String yAndm) {
        this.yAndm = yAndm;
    }

    public int gettype() {
        return type;
    }

    public void settype(int type) {
        this.type = type;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }
}
