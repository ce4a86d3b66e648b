/*
 * Callbacks for the login screen: phone validation, an int passed through setData, and login
 * success or error.
 */
package com.tallavel.worktime.mvp.view;

import com.tallavel.worktime.base.BaseView;

public interface LoginView extends BaseView {

    void PhoneError();
    void setPhone(String phone);
    void setData(int time);
    void LoginSuccess(String saltStr, String identification, boolean isLogin);
    void error(String error);
}
