package com.tallavel.worktime.base;

import android.app.Dialog;

/**
 * 数据访问接口
 */

public interface BaseModel<T> {
    void newWork(T t);

    interface TablesModel{
        /**
         * Every method takes its callback as the last argument and returns nothing, so results
         * arrive only through that listener.
         */
        void newWork(String userId,String workTime,String workList,String workCompanyId,BaseDataBridge.TablesData listener);

        void netALlTables(String openId,BaseDataBridge.TablesData listener);

        void LookUpTable(String openId,String workTime,String workType,BaseDataBridge.TablesData listener);
        void Detel(String openId,String id,String workType,BaseDataBridge.TablesData listener);
        void AddDataWork(String userId,String workTime,String workList,String workCompanyId,BaseDataBridge.TablesData listener);

    }

    interface CalendarModel{
        void LookUpTable(String openId,String workTime,String workType,BaseDataBridge.CalendarData listener);
        /**
         * The dialog is handed to the model, which can then close it when the request finishes.
         */
        void AddUpdateFromTable(String Id,String workTime,String workCompanyId,String workList,Dialog dialog,BaseDataBridge.CalendarData listener);
        void DelFromTable(String Id,String workList,String workType,BaseDataBridge.CalendarData listener);
    }
    interface LoginModel{
        void Login (String userName,String passWord, String phoneType,boolean Remember,Dialog dialog,BaseDataBridge.LoginData listener);
        /**
         * The second-to-last String is named listener, but the callback is the
         * BaseDataBridge.LoginData argument after it.
         */
        void TouristsLogin (String deviceCode, String phoneType,String name,String listener ,BaseDataBridge.LoginData mListener);
    }


    interface BindPhone{
        /**
         * As in TouristsLogin, the String named listener is a plain value, and the callback is
         * mListener.
         */
        void Bind (String newPhone, String mPhone,String id, String listener,BaseDataBridge.BindPhoneData mListener);
        void LookUpTable(String openId,String workTime,String workType,BaseDataBridge.BindPhoneData listener);
        /**
         * The update flag is the only difference from CalendarModel.AddUpdateFromTable.
         */
        void AddUpdateFromTable(String Id,String workTime,String workCompanyId,String workList,Dialog dialog,boolean update,BaseDataBridge.BindPhoneData listener);

    }



}
