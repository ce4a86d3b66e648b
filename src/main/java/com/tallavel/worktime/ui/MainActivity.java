/*
 * Hosts the tab fragments in one container. initData asks MainPresenter for the fragments, and
 * showData adds them all in one transaction, then selects the current tab. Radio-group changes go
 * to the presenter, and jiaban, qingjia and mine switch to tabs 0, 1 and 2. Each switch starts a
 * fresh transaction and hands it to the presenter along with the tab index. Back presses go to the
 * presenter's exit instead of the default finish.
 */
package com.tallavel.worktime.ui;

import android.content.Intent;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import com.tallavel.worktime.R;
import com.tallavel.worktime.base.BaseActivity;
import com.tallavel.worktime.databinding.ActivityMainBinding;
import com.tallavel.worktime.mvp.presenter.MainPresenter;
import com.tallavel.worktime.mvp.view.MainView;

import java.util.List;

public class MainActivity extends BaseActivity<MainView,MainPresenter,ActivityMainBinding>
        implements MainView,RadioGroup.OnCheckedChangeListener{
    /**
     * Index of the tab shown after the fragments are added; nothing here changes it, so the first
     * fragment is selected at start.
     */
    private int currentTabPosition = 0;
    /**
     * Set when a new intent is delivered to this activity, and cleared by updateData.
     */
    private boolean isNeedUpdate = false;


    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {

        setIs_need_toobal(false);

    }

    @Override
    protected void initData() {

        getPresenter().initFragmnet();

    }

    @Override
    protected void initEvent() {
        bindingView.mainRd.setOnCheckedChangeListener(this);
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public void showData(List<Fragment> mList) {
        FragmentTransaction transaction  = getSupportFragmentManager().beginTransaction();
        // Every fragment is added at once, so a later tab change only needs a new transaction to
        // pick which one shows.
        for (int i = 0;i<mList.size();i++){
            transaction.add(R.id.container_fl,mList.get(i));
        }
        transaction.commit();
        // Runs after the add transaction is committed, so the presenter switches among fragments
        // already queued into the container.
        SwitchTo(currentTabPosition);
    }


    private void SwitchTo(int currentTabPosition) {
        FragmentTransaction transaction = null;
        if (transaction == null){
            transaction = getSupportFragmentManager().beginTransaction();
        }
        getPresenter().SwitchTo(currentTabPosition,transaction);
    }


    @Override
    public void updateData() {
        isNeedUpdate = false;
    }

    @Override
    public void jiaban() {
        SwitchTo(0);
    }

    @Override
    public void qingjia() {
        SwitchTo(1);

    }

    @Override
    public void mine() {
        SwitchTo(2);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        isNeedUpdate = true;
        super.onNewIntent(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so leaving the app is left to the presenter.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            getPresenter().exit(mContext);
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        getPresenter().onCheckedChanged(checkedId);
    }


}
