package com.tallavel.worktime;

/**
 * One cell of the duration grid: the hour label and its flag, 0 for the selected cell and 1 for
 * the others.
 */
public class TimeItem {
    private String label;
    private int flag;

    public TimeItem(String label, int flag) {
        this.label = label;
        this.flag = flag;
    }

    public String getLabel() {
        return label;
    }

    public int getFlag() {
        return flag;
    }
}
