/*
 * Shows the user's login state and avatar on the personal screen. inint reads the stored
 * isNumberLogin flag, initData passes it to MinePresenter, and each of the four wired views
 * forwards its click to the presenter along with that flag. The fragment observes the app-wide
 * data change observable from onCreate until onDestroy. On each notification it re-reads the flag,
 * shows the masked stored TableKey value as the name, and sets a fixed avatar. The presenter can
 * also set the avatar and name through setPic.
 */
package com.tallavel.worktime.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.tallavel.worktime.R;
import com.tallavel.worktime.app.AppLication;
import com.tallavel.worktime.base.BaseFragment;
import com.tallavel.worktime.databinding.FragmentMineBinding;
import com.tallavel.worktime.mvp.presenter.MinePresenter;
import com.tallavel.worktime.mvp.view.MineView;
import com.tallavel.worktime.util.SharedPreferencesUtil;

import java.util.Observable;
import java.util.Observer;

public class MineFragment extends BaseFragment<MineView, MinePresenter, FragmentMineBinding> implements MineView, View.OnClickListener, Observer {

    /**
     * Starts true, but inint replaces it with the stored value, which defaults to false when
     * nothing is saved.
     */
    private boolean isNumberLogin = true;


    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();

        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with deleteObserver in onDestroy; without that removal, notifications would keep
        // reaching this fragment's binding after it is destroyed.
        AppLication.getInstance().getDataChangeObservable().addObserver(this);
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    protected int getContenLayoutView() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void inint() {
        isNumberLogin = (boolean) SharedPreferencesUtil.getParam("isNumberLogin", false);


    }

    @Override
    protected void initData() {
        // Sends the flag read in inint, so it carries the stored value only if inint ran first.
        getPresenter().IsNumberLogin(isNumberLogin);


    }

    @Override
    protected void initEvent() {

        bindingView.login.setOnClickListener(this);
        bindingView.feedBack.setOnClickListener(this);
        bindingView.moneySet.setOnClickListener(this);
        bindingView.giveGood.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {

        getPresenter().onClick(view, isNumberLogin);


    }

    @Override
    public void setPic(int res, String name) {
        bindingView.touxiang.setImageResource(res);
        bindingView.name.setText(name);

    }

    @Override
    public void update(Observable observable, Object o) {
        Log.e("update-->", "更新了");
        isNumberLogin = (boolean) SharedPreferencesUtil.getParam("isNumberLogin", false);
        // mask the middle digits of the stored number
        String name = ((String) SharedPreferencesUtil.getParam("TableKey", "")).replaceAll("(?<=[\\d]{3})\\d(?=[\\d]{4})", "*");
        // A digit is starred only when three digits precede it and four follow it. So 12345678901
        // becomes 123****8901, while a value shorter than eight digits is shown unchanged. A
        // missing TableKey gives an empty name.
        bindingView.name.setText(name);

        bindingView.touxiang.setImageResource(R.drawable.huiyuan);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLication.getInstance().getDataChangeObservable().deleteObserver(this);
    }
}
