/*
 * Main screen callbacks: receives the fragment list for its pages, the mine, jiaban and qingjia
 * actions, and a data refresh.
 */
package com.tallavel.worktime.mvp.view;

import android.support.v4.app.Fragment;

import com.tallavel.worktime.base.BaseView;

import java.util.List;

public interface MainView extends BaseView {
    void showData(List<Fragment> fragmentList);

    void mine();

    void jiaban();

    void qingjia();

    void updateData();
}
