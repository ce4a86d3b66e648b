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
    void setSHowData(String top, String button, String typeName, String times);

    void error(String error);

    void initView();


    void setVisistble(int visistble, TranslateAnimation translateAnimation);

    void timeData(List<Timebean> mList);

    void setTypesof(String Typesof, String times, String typeName);

    void setOnItemData(String data);

    void AddDelSuccess(String success);

    void DelFail(String error);

    void ToastError(String error);

    /**
     * Carries the month's income, pay and balance and today's type, hours and amount as strings,
     * the visibilities of today's figures, of the centre row and of the set-money entry, and
     * today's remark.
     */
    void setTodayData(String income, String pay, String lastMoney, String type, String time, String timeMoney, int vis, int visCenter, int setMoney, String remarks);

    void setonCheckedChangedData(String Typesof, String text, String hourlyWage, String times);
    void setToday(String time, String money, String type, int vis, String hours);
    void showData(int res, String addType, String type, String one, String two, String three, int vis, int setMoney);
}
