/*
 * Declares the data-access contracts, grouped by area (tables, calendar, login and phone binding),
 * plus a generic newWork. Each grouped method takes a key, a table name and further string
 * arguments, together with the BaseDataBridge listener for that area. Every method is void, so
 * results and errors can only reach the caller through that listener's callbacks.
 */
package com.tallavel.worktime.base;

import android.app.Dialog;

/**
 * 数据访问接口
 */

public interface BaseModel<T> {
    void newWork(T t);

    interface TablesModel{
        void newWork(String key,String table,String page,String size,BaseDataBridge.TablesData listener);

        void netALlTables(String key,BaseDataBridge.TablesData listener);

        void LookUpTable(String key,String table,String k,BaseDataBridge.TablesData listener);
        void Detel(String key,String table,String k,BaseDataBridge.TablesData listener);
        void AddDataWork(String key,String table,String k,String v,BaseDataBridge.TablesData listener);

    }

    interface CalendarModel{
        void LookUpTable(String key,String table,String k,BaseDataBridge.CalendarData listener);
        /**
         * This calendar method also receives a Dialog, which it passes through to whatever
         * implements it.
         */
        void AddUpdateFromTable(String key,String table,String k,String v,Dialog dialog,BaseDataBridge.CalendarData listener);
        void DelFromTable(String key,String table,String k,BaseDataBridge.CalendarData listener);
    }
    interface LoginModel{
        /**
         * Login takes both an isShow flag and a Dialog, while TouristsLogin takes neither.
         */
        void Login (String key,String table, String k,boolean isShow,Dialog dialog,BaseDataBridge.LoginData listener);
        void TouristsLogin (String key, String table,String k,String v ,BaseDataBridge.LoginData listener);
    }


    interface BindPhone{
        void Bind (String key, String table,String k, String v,BaseDataBridge.BindPhoneData listener);
        void LookUpTable(String key,String table,String k,BaseDataBridge.BindPhoneData listener);
        /**
         * The isShow flag, which decides whether the dialog is shown, is the only difference from
         * CalendarModel.AddUpdateFromTable.
         */
        void AddUpdateFromTable(String key,String table,String k,String v,Dialog dialog,boolean isShow,BaseDataBridge.BindPhoneData listener);

    }



}
