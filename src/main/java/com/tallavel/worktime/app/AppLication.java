package com.tallavel.worktime.app;

import android.app.Application;

import com.tallavel.worktime.base.DataChangeObservable;

import org.litepal.LitePal;

/**
 * The running application; gives static access to itself and to the one data-change observable
 * every screen shares.
 */
public class AppLication extends Application {

    private static AppLication instance;
    private DataChangeObservable dataChangeObservable = new DataChangeObservable();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Version B's screens read the local database; DetailActivity does not initialise it itself.
        LitePal.initialize(this);
    }

    public static AppLication getInstance() {
        return instance;
    }

    public DataChangeObservable getDataChangeObservable() {
        return dataChangeObservable;
    }
}
