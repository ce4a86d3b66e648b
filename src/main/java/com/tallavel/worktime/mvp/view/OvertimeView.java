/*
 * Callbacks for the overtime screen. They fill summary figures, time lists and type text, and a
 * day's stored entry. They also report add or delete results, toasts and errors, and toggle an
 * animated panel.
 */
package com.tallavel.worktime.mvp.view;

import android.view.animation.TranslateAnimation;

import com.tallavel.worktime.base.BaseView;
import com.tallavel.worktime.bean.Timebean;

import java.util.List;

public interface OvertimeView extends BaseView {
    void setSHowData(String income, String overTimeIncome, String overHours, String pay);

    void error(String error);

    void initView();


    void setVisistble(int visistble, TranslateAnimation showRotateAnimation);

    void timeData(List<Timebean> timebeanList);

    void setTypesof(String s, String s1, String dayType);

    void setOnItemData(String s);

    void AddDelSuccess(String addOvertimesuccess);

    void DelFail(String delOvertimefail);

    void ToastError(String perfact);

    /**
     * Carries one day's stored entry to the screen as strings, plus int codes for overtime sign,
     * leave type and day type, and a remark.
     */
    void setTodayData(String used_time_interval, String used_time_interval1, String incomeWei, String s, String pay, String s1
            , int overtimeSign, int leaveType, int dayType, String remark);

    void setonCheckedChangedData(String s, String end_time, String start_time, String overTimeIncome);
    void setToday(String s, String income, String wave,int type, String remark);
    void showData(int res, String addType, String type, String one, String two, String three, int vis, int setMoney);
}
