/*
 * Calendar model that issues lookup, add/update and delete requests through NetWorkRequest. On
 * success it routes each result to a BaseDataBridge.CalendarData method: LookuptableData,
 * addDataToTable or delDataFromTable. On failure the error text goes to calendarData.error, and in
 * every case the superclass handler runs after the bridge call.
 */
package com.tallavel.worktime.mvp.model;

import android.app.Dialog;

import com.tallavel.worktime.api.NetWorkRequest;
import com.tallavel.worktime.api.NetWorkSubscriber;
import com.tallavel.worktime.base.BaseDataBridge;
import com.tallavel.worktime.base.BaseModel;
import com.tallavel.worktime.bean.BaseBean;
import com.tallavel.worktime.bean.LookUpTablesDataBean;

public class CalendarModelLml implements BaseModel.CalendarModel {
    @Override
    public void LookUpTable(String key, String table, String k, BaseDataBridge.CalendarData calendarData) {
        NetWorkRequest.getDataFromKeyToTable(key, table, k, new NetWorkSubscriber<LookUpTablesDataBean>() {
            @Override
            public void onError(Throwable e) {
                calendarData.error(e.toString());
                super.onError(e);
            }

            @Override
            public void onNext(LookUpTablesDataBean baseBean) {
                calendarData.LookuptableData(baseBean);
                super.onNext(baseBean);
            }
        });
    }

    @Override
    public void AddUpdateFromTable(String key, String table, String k, String v,  Dialog dialog, BaseDataBridge.CalendarData calendarData) {

        // The second subscriber argument is fixed to true, so callers supply the dialog but cannot
        // choose the flag, unlike BindPhoneModelLml.
        NetWorkRequest.AddDataToTable(key, table, k, v, new NetWorkSubscriber<BaseBean>(dialog,true) {
            @Override
            public void onError(Throwable e) {
                calendarData.error(e.toString());
                super.onError(e);
            }

            @Override
            public void onNext(BaseBean baseBean) {
                calendarData.addDataToTable(baseBean);
                super.onNext(baseBean);
            }
        });
    }

    @Override
    public void DelFromTable(String key, String table, String k, BaseDataBridge.CalendarData calendarData) {
        // Deletion goes through NetWorkRequest.Detel with the same key, table and k triple used
        // for lookups.
        NetWorkRequest.Detel(key, table, k,  new NetWorkSubscriber<BaseBean>() {
            @Override
            public void onError(Throwable e) {
                calendarData.error(e.toString());
                super.onError(e);
            }

            @Override
            public void onNext(BaseBean baseBean) {
                calendarData.delDataFromTable(baseBean);
                super.onNext(baseBean);
            }
        });
    }
}
