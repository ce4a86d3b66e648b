/*
 * Callbacks for the wage settings screen: stored wage fields with the visibility of the rates row,
 * multiplier choices, update results, and input errors such as an empty amount.
 */
package com.tallavel.worktime.mvp.view;

import com.tallavel.worktime.base.BaseView;

public interface SalarySettingView extends BaseView {

    void setHuors(String hourlyWage, String oneTimes, String twoTimes, String threeTimes);

    void setBeishu(String oneTimes, String twoTimes, String threeTimes);

    void showData(String wave, String hourlyWage, String oneTimes, String twoTimes, String threeTimes, int vis);

    void UpdateSucess(String success);

    void setError();

    void UpdateError(String error);

    void MoenyNotNull();
}
