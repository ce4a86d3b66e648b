/*
 * Callbacks for the calendar screen: summary figures, month paging, time lists and type text for a
 * chosen item, animated panel visibility, and add or delete results.
 */
package com.tallavel.worktime.mvp.view;

import android.view.animation.TranslateAnimation;

import com.haibin.calendarview.Calendar;
import com.tallavel.worktime.base.BaseView;
import com.tallavel.worktime.bean.DataListBean;
import com.tallavel.worktime.bean.Timebean;

import java.util.HashMap;
import java.util.List;

public interface CalendarView extends BaseView {
    void setSHowData(String income, String overTimeIncome, String overHours, String pay, String leaveDebit, String levelHours, String wave);

    void error(String error);

    void initView();

    /**
     * Receives the calendar cells together with a map of DataListBean.DataBean records keyed by
     * Integer.
     */
    void showData(List<Calendar> calendarList, HashMap<Integer, DataListBean.DataBean> dataBeanHashMap);

    void lastMouth();

    void nextMouth();

    void kill();

    void setVisistble(int visistble, TranslateAnimation showRotateAnimation);

    void timeData(List<Timebean> timebeanList);

    void setTypesof(String s, String s1, String dayType);

    void setOnItemData(String s);

    void AddDelSuccess(String addOvertimesuccess);

    void DelFail(String delOvertimefail);

}
