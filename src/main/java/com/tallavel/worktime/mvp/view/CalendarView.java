/*
 * Callbacks for the calendar screen: the picked day's panel labels, hours, rate and remark, month
 * paging, time lists and type text for a chosen item, animated panel visibility, and add or delete
 * results.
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
    void setSHowData(String top, String button, String typeName, String times, String hours, String Typesof, String reMarksText);

    void error(String error);

    void initView();

    /**
     * Receives the calendar cells together with a map of DataListBean.DataBean records keyed by
     * Integer.
     */
    void showData(List<Calendar> schemes, HashMap<Integer, DataListBean.DataBean> map);

    void lastMouth();

    void nextMouth();

    void kill();

    void setVisistble(int visistble, TranslateAnimation translateAnimation);

    void timeData(List<Timebean> mList);

    void setTypesof(String Typesof, String times, String typeName);

    void setOnItemData(String data);

    void AddDelSuccess(String success);

    void DelFail(String error);

}
