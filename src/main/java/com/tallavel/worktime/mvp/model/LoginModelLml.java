/*
 * Login model with two entry points. Login reads the record stored under k via
 * getDataFromKeyToTable and hands it to loginData.LoginData. TouristsLogin writes a k/v pair via
 * AddDataToTable and reports through loginData.TouristsLogin. Failures from either request reach
 * loginData.error as a string.
 */
package com.tallavel.worktime.mvp.model;

import android.app.Dialog;

import com.tallavel.worktime.api.NetWorkRequest;
import com.tallavel.worktime.api.NetWorkSubscriber;
import com.tallavel.worktime.base.BaseDataBridge;
import com.tallavel.worktime.base.BaseModel;
import com.tallavel.worktime.bean.BaseBean;
import com.tallavel.worktime.bean.LookUpTablesDataBean;

public class LoginModelLml implements BaseModel.LoginModel {
    @Override
    public void Login(String key, String table, String k, boolean isShow, Dialog dialog, BaseDataBridge.LoginData loginData) {
        // Only Login takes a dialog and an isShow flag, both forwarded to the subscriber.
        NetWorkRequest.getDataFromKeyToTable(key, table, k, new NetWorkSubscriber<LookUpTablesDataBean>(dialog,isShow) {
            @Override
            public void onError(Throwable e) {
                loginData.error(e.toString());
                super.onError(e);

            }

            @Override
            public void onNext(LookUpTablesDataBean baseBean) {
                loginData.LoginData(baseBean);
                super.onNext(baseBean);
            }
        });
    }

    @Override
    public void TouristsLogin(String key, String table, String k, String v,BaseDataBridge.LoginData loginData) {
        // Uses the default subscriber, so no dialog is tied to this write.
        NetWorkRequest.AddDataToTable(key, table, k, v, new NetWorkSubscriber<BaseBean>() {
            @Override
            public void onError(Throwable e) {
                loginData.error(e.toString());
                super.onError(e);
            }

            @Override
            public void onNext(BaseBean baseBean) {
                loginData.TouristsLogin(baseBean);
                super.onNext(baseBean);
            }
        });
    }
}
