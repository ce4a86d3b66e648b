/*
 * Callbacks for the wage settings screen: stored wage fields with salaryType, multiplier choices,
 * update results, and input errors such as an empty amount.
 */
package com.tallavel.worktime.mvp.view;

import com.tallavel.worktime.base.BaseView;

public interface SalarySettingView extends BaseView {

    void setHuors(String wage, String overWage, String everyDay, String wave);

    void setBeishu(String item1, String item2, String item3);

    void showData(String wave, String hourlyWage, String oneTimes, String twoTimes, String threeTimes, int salaryType);

    void UpdateSucess(String succ);

    void setError();

    void UpdateError(String error);

    void MoenyNotNull();
}
