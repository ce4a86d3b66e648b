/*
 * Wraps three NetWorkRequest table calls behind BaseModel.BindPhone and relays each result to a
 * BaseDataBridge.BindPhoneData callback. Bind and AddUpdateFromTable both go through
 * AddDataToTable but report to different bridge methods (BindPhoneData versus addDataToTable), so
 * the caller can tell which step finished. LookUpTable reads through getDataFromKeyToTable and
 * reports to LookuptableData. Every subscriber notifies the bridge before calling the superclass
 * handler.
 */
package com.tallavel.worktime.mvp.model;

import android.app.Dialog;

import com.tallavel.worktime.api.NetWorkRequest;
import com.tallavel.worktime.api.NetWorkSubscriber;
import com.tallavel.worktime.base.BaseDataBridge;
import com.tallavel.worktime.base.BaseModel;
import com.tallavel.worktime.bean.BaseBean;
import com.tallavel.worktime.bean.LookUpTablesDataBean;

public class BindPhoneModelLml implements BaseModel.BindPhone {
    @Override
    public void Bind(String key, String table, String k, String v, BaseDataBridge.BindPhoneData bindPhoneData) {
        // Uses the no-argument subscriber, so no dialog is involved in this write.
        NetWorkRequest.AddDataToTable(key, table, k, v, new NetWorkSubscriber<BaseBean>() {
            @Override
            public void onError(Throwable e) {
                // The bridge gets e.toString(), the exception class name plus message, rather than
                // the Throwable itself.
                bindPhoneData.error(e.toString());
                super.onError(e);
            }

            @Override
            public void onNext(BaseBean baseBean) {
                bindPhoneData.BindPhoneData(baseBean);
                super.onNext(baseBean);
            }
        });
    }

    @Override
    public void LookUpTable(String key, String table, String k, BaseDataBridge.BindPhoneData bindPhoneData) {
        NetWorkRequest.getDataFromKeyToTable(key, table, k, new NetWorkSubscriber<LookUpTablesDataBean>() {
            @Override
            public void onError(Throwable e) {
                bindPhoneData.error(e.toString());
                super.onError(e);
            }

            @Override
            public void onNext(LookUpTablesDataBean baseBean) {
                bindPhoneData.LookuptableData(baseBean);
                super.onNext(baseBean);
            }
        });
    }

    @Override
    public void AddUpdateFromTable(String key, String table, String k, String v, Dialog dialog,boolean isShow, BaseDataBridge.BindPhoneData bindPhoneData) {
        // Unlike Bind, the caller's dialog and isShow flag are handed to the subscriber
        // constructor.
        NetWorkRequest.AddDataToTable(key, table, k, v, new NetWorkSubscriber<BaseBean>(dialog,isShow) {
            @Override
            public void onError(Throwable e) {
                bindPhoneData.error(e.toString());
                super.onError(e);
            }

            @Override
            public void onNext(BaseBean baseBean) {
                bindPhoneData.addDataToTable(baseBean);
                super.onNext(baseBean);
            }
        });
    }
}
