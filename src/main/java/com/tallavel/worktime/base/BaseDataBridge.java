/*
 * Declares the callbacks through which data and errors are handed back: a generic list callback,
 * and one nested interface for each area that BaseModel's matching contract reports to. Every
 * nested interface has error(String) for failures. The other methods receive bean results such as
 * lookups, adds and deletes.
 */
package com.tallavel.worktime.base;

import com.tallavel.worktime.bean.AllTablesDataBean;
import com.tallavel.worktime.bean.BaseBean;
import com.tallavel.worktime.bean.LookUpTablesDataBean;
import com.tallavel.worktime.bean.TablesBean;

import java.util.List;

/**
 * 预留 presenter 数据回调接口
 */
public interface BaseDataBridge<T> {
    void addData(List<T> data);

    void error(String message);

    interface TablesData{
        void addData(TablesBean data);

        void addAllTable(AllTablesDataBean data);

        /**
         * LookuptableData, with the same bean type, appears in three of the four nested
         * interfaces.
         */
        void LookuptableData(LookUpTablesDataBean data);
        void error(String message);

        void DetelData(BaseBean data);
        void addTablesData(BaseBean data);
    }


    interface CalendarData{

        void LookuptableData(LookUpTablesDataBean data);
        void error(String message);

        void addDataToTable(BaseBean data);
        void delDataFromTable(BaseBean data);
    }

    interface LoginData{
        void error(String message);

        void LoginData(LookUpTablesDataBean data);

        void TouristsLogin(BaseBean data);

    }

    interface BindPhoneData{
        void error(String message);
        void BindPhoneData(BaseBean data);
        void LookuptableData(LookUpTablesDataBean data);
        void addDataToTable(BaseBean data);

    }

}
