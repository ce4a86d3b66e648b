/*
 * Shows a static about screen: the base activity inflates the layout returned by getContentView,
 * then init turns the toolbar on and sets its title. No data or events are wired, and the
 * presenter is the generic base one with no behaviour of its own here.
 */
package com.tallavel.worktime.ui;

import com.tallavel.worktime.R;
import com.tallavel.worktime.base.BaseActivity;
import com.tallavel.worktime.base.BasePresenter;
import com.tallavel.worktime.base.BaseView;
import com.tallavel.worktime.databinding.ActivityAboutUsBinding;

public class   AboutUsActivity extends BaseActivity<BaseView,BasePresenter<BaseView>,ActivityAboutUsBinding>{
    @Override
    protected int getContentView() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void init() {
        setIs_need_toobal(true);
        setmTitle(getString(R.string.about_us));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>();
    }


}
