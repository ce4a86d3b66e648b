/*
 * Settings screen with no logic of its own. It sets the title and gives the data-binding layout an
 * EventLister to handle its clicks. A plain BasePresenter satisfies the base class's generic
 * types.
 */
package com.tallavel.worktime.ui;

import com.tallavel.worktime.R;
import com.tallavel.worktime.base.BaseActivity;
import com.tallavel.worktime.base.BasePresenter;
import com.tallavel.worktime.base.BaseView;
import com.tallavel.worktime.databinding.ActivitySettingBinding;
import com.tallavel.worktime.event.EventLister;

public class SettingActivity extends BaseActivity<BaseView, BasePresenter<BaseView>, ActivitySettingBinding> {
    @Override
    protected int getContentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void init() {
        setmTitle(getString(R.string.setting));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        bindingView.setEventLister(new EventLister());
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>();
    }
}
