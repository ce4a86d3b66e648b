/*
 * Display contract that StatisPresenter drives. setData takes seven strings in the order income,
 * overtime income, overtime hours, pay, leave debit, leave hours, wave.
 */
package com.tallavel.worktime.mvp.view;

import com.tallavel.worktime.base.BaseView;

public interface StatisView extends BaseView {
    void setData(String income, String overTimeIncome, String overTimeHours, String pay, String leaveDebit, String levelHours, String wave);

    void error(String error);

    void NowDay();

    void NowMouth();

    void setNextMouth(int day);

    void setLastMouth(int day);

    void Detail();

    void NotDeatil();
}
