/*
 * Wraps a list of DataBean entries, each holding a date with its leave and overtime figures and
 * separate remark texts. Every value is a string with no parsing or checking. Both the list and
 * the fields start as null until set, so readers must allow for null.
 */
package com.tallavel.worktime.bean;

import java.util.List;

/**
 * 请假补贴bean
 */

public class DataListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Declared static, so entries can be created without an enclosing DataListBean instance.
     */
    public static class DataBean {

        private String dataTime;
        private String leaveTimeHours;
        private String leaveType;
        /**
         * Leave and overtime fields sit side by side, so a single entry can carry both kinds of
         * data.
         */
        private String overtimeHours;
        private String overtimeType;
        private String overRemarksText;
        private String levelRemarksText;

        public String getDataTime() {
            return dataTime;
        }

        public void setDataTime(String dataTime) {
            this.dataTime = dataTime;
        }

        public String getLeaveTimeHours() {
            return leaveTimeHours;
        }

        public void setLeaveTimeHours(String leaveTimeHours) {
            this.leaveTimeHours = leaveTimeHours;
        }

        public String getLeaveType() {
            return leaveType;
        }

        public void setLeaveType(String leaveType) {
            this.leaveType = leaveType;
        }

        public String getOvertimeHours() {
            return overtimeHours;
        }

        public void setOvertimeHours(String overtimeHours) {
            this.overtimeHours = overtimeHours;
        }

        public String getOvertimeType() {
            return overtimeType;
        }

        public void setOvertimeType(String overtimeType) {
            this.overtimeType = overtimeType;
        }

        public String getOverRemarksText() {
            return overRemarksText;
        }

        public void setOverRemarksText(String overRemarksText) {
            this.overRemarksText = overRemarksText;
        }

        public String getLevelRemarksText() {
            return levelRemarksText;
        }

        public void setLevelRemarksText(String levelRemarksText) {
            this.levelRemarksText = levelRemarksText;
        }
    }
}
