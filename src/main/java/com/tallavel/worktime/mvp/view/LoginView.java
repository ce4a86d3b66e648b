/*
 * Callbacks for the login screen: phone validation, the visibility that setData gives the tourist
 * login and its hint, and login success or error.
 */
package com.tallavel.worktime.mvp.view;

import com.tallavel.worktime.base.BaseView;

public interface LoginView extends BaseView {

    void PhoneError();
    void setPhone(String phone);
    void setData(int vis);
    void LoginSuccess(String tableKey, String userBean, boolean isNumberLogin);
    void error(String error);
}
