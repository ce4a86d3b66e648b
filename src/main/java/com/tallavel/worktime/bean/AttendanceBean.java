/*
 * Plain holder for an overtime record: date, type, hours and income. All four are kept as strings,
 * so nothing here parses or validates them, and any field that was never set reads as null.
 */
package com.tallavel.worktime.bean;

/**
 * 加班补贴bean
 */

public class AttendanceBean {

    private String dataTime;
    private String overtimeType;
    /**
     * The accessors keep this spelling (getVertimeHours and setVertimeHours), so callers must
     * match it.
     */
    private String vertimeHours;
    private String overtimeIncome;

    public String getDataTime() {
        return dataTime;
    }

    public void setDataTime(String dataTime) {
        this.dataTime = dataTime;
    }

    public String getOvertimeType() {
        return overtimeType;
    }

    public void setOvertimeType(String overtimeType) {
        this.overtimeType = overtimeType;
    }

    public String getVertimeHours() {
        return vertimeHours;
    }

    public void setVertimeHours(String vertimeHours) {
        this.vertimeHours = vertimeHours;
    }

    public String getOvertimeIncome() {
        return overtimeIncome;
    }

    public void setOvertimeIncome(String overtimeIncome) {
        this.overtimeIncome = overtimeIncome;
    }
}
