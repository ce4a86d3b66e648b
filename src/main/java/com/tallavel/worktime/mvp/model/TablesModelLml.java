/*
 * Model for table browsing and editing. It lists all tables, fetches one table page by page, and
 * adds, deletes and looks up single entries. Each operation makes one NetWorkRequest call whose
 * subscriber forwards the result bean to the matching BaseDataBridge.TablesData method, or passes
 * the error text to tablesData.error. The netALlTables and newWork overrides never call super, so
 * the NetWorkSubscriber base onNext/onError logic is skipped for those two requests only.
 */
package com.tallavel.worktime.mvp.model;

import com.tallavel.worktime.api.NetWorkRequest;
import com.tallavel.worktime.api.NetWorkSubscriber;
import com.tallavel.worktime.base.BaseDataBridge;
import com.tallavel.worktime.base.BaseModel;
import com.tallavel.worktime.bean.AllTablesDataBean;
import com.tallavel.worktime.bean.BaseBean;
import com.tallavel.worktime.bean.LookUpTablesDataBean;
import com.tallavel.worktime.bean.TablesBean;

public class TablesModelLml implements BaseModel.TablesModel {
    @Override
    public void netALlTables(String key, BaseDataBridge.TablesData tablesData) {

        // getAllTables takes only the key; the AllTablesDataBean goes to addAllTable.
        NetWorkRequest.getAllTables(key, new NetWorkSubscriber<AllTablesDataBean>() {
            @Override
            public void onError(Throwable e) {
                tablesData.error(e.toString());
            }

            @Override
            public void onNext(AllTablesDataBean allTablesDataBean) {
                tablesData.addAllTable(allTablesDataBean);
            }
        });
    }

    @Override
    public void newWork(String key, String table, String page, String size, BaseDataBridge.TablesData tablesData) {
        // page and size pass straight through to getTables as strings, with no range check here.
        NetWorkRequest.getTables(key, table, page, size, new NetWorkSubscriber<TablesBean>() {
            @Override
            public void onError(Throwable e) {
                tablesData.error(e.toString());
            }

            @Override
            public void onNext(TablesBean tablesBean) {
                tablesData.addData(tablesBean);
            }
        });
    }

    /**
     * The tables parameter fills the table slot of AddDataToTable; the result is reported through
     * addTablesData.
     */
    @Override
    public void AddDataWork(String key, String tables, String k, String v, BaseDataBridge.TablesData tablesData) {
        NetWorkRequest.AddDataToTable(key, tables, k, v, new NetWorkSubscriber<BaseBean>() {
            @Override
            public void onError(Throwable e) {
                tablesData.error(e.toString());
                super.onError(e);
            }

            @Override
            public void onNext(BaseBean baseBean) {
                tablesData.addTablesData(baseBean);
                super.onNext(baseBean);
            }
        });
    }

    @Override
    public void Detel(String key, String tables, String k, BaseDataBridge.TablesData tablesData) {
        // The result is reported through DetelData, and the superclass handler still runs
        // afterwards.
        NetWorkRequest.Detel(key, tables,k, new NetWorkSubscriber<BaseBean>() {
            @Override
            public void onError(Throwable e) {
                tablesData.error(e.toString());
                super.onError(e);
            }

            @Override
            public void onNext(BaseBean baseBean) {
                tablesData.DetelData(baseBean);
                super.onNext(baseBean);
            }
        });
    }

    @Override
    public void LookUpTable(String key, String table, String k, BaseDataBridge.TablesData tablesData) {
        // Lookups by key k report through LookuptableData, as in the other models.
        NetWorkRequest.getDataFromKeyToTable(key, table, k, new NetWorkSubscriber<LookUpTablesDataBean>() {
            @Override
            public void onError(Throwable e) {
                tablesData.error(e.toString());
                super.onError(e);
            }

            @Override
            public void onNext(LookUpTablesDataBean baseBean) {
                tablesData.LookuptableData(baseBean);
                super.onNext(baseBean);
            }
        });
    }

}
