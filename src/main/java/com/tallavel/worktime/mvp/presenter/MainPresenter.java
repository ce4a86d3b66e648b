/*
 * Hosts the main screen's three tabs and its back-press handling. initFragmnet builds the fragment
 * list (two OvertimeLeaveFragment with "0" and "1", then MineFragment) and hands it to the view;
 * SwitchTo then shows one entry by index and hides the other two. onCheckedChanged maps tab ids to
 * view callbacks, and exit needs two presses within 2000 ms to close. initFragmnet must run before
 * SwitchTo, which indexes the list.
 */
package com.tallavel.worktime.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.tallavel.worktime.R;
import com.tallavel.worktime.base.BasePresenter;
import com.tallavel.worktime.fragment.MineFragment;
import com.tallavel.worktime.fragment.OvertimeLeaveFragment;
import com.tallavel.worktime.mvp.view.MainView;
import com.tallavel.worktime.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MainPresenter extends BasePresenter<MainView> {

    /**
     * SwitchTo relies on this order; calling initFragmnet again appends three more entries that
     * SwitchTo never touches.
     */
    private List<Fragment> fragmentList=new ArrayList<>();
    /**
     * Starting at 0 makes the first press always show the toast.
     */
    private long exitTime=0;

    public void initFragmnet() {
        fragmentList.add(OvertimeLeaveFragment.newInstance("0"));
        fragmentList.add(OvertimeLeaveFragment.newInstance("1"));
        fragmentList.add(MineFragment.newInstance());
        getBaseView().showData(fragmentList);
    }

    public void exit(Context mContext) {
        // Example: a press at time t toasts and stores t; a second press by t+2000 finishes, while
        // one at t+2001 toasts again and restarts the window.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtil.showToast(mContext.getString(R.string.exit));
            exitTime = System.currentTimeMillis();
        } else {
            // finishAfterTransition is available only from API 21 (Lollipop) on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ((Activity)mContext).finishAfterTransition();
            } else {
                ((Activity)mContext).finish();
            }
            // Ends the whole process right after the finish request.
            System.exit(0);
        }
    }

    public void onCheckedChanged(int res) {
        // Ids other than the three tabs do nothing.
        switch (res) {
            case R.id.yj://加班
                getBaseView().jiaban();
                break;
            case R.id.sl://请假
                getBaseView().qingjia();
                break;
            case R.id.hy://我的
                getBaseView().mine();
                break;
        }
    }

    /**
     * Positions outside 0 to 2 neither change nor commit the transaction; commitAllowingStateLoss
     * lets a commit happen after state is saved, at the cost of possibly losing it.
     */
    public void SwitchTo(int currentTabPosition, FragmentTransaction transaction) {
        switch (currentTabPosition) {
            case 0:
                transaction.hide(fragmentList.get(1));
                transaction.hide(fragmentList.get(2));
                transaction.show(fragmentList.get(0));
                transaction.commitAllowingStateLoss();
                break;
            case 1:
                transaction.hide(fragmentList.get(0));
                transaction.hide(fragmentList.get(2));
                transaction.show(fragmentList.get(1));
                transaction.commitAllowingStateLoss();
                break;
            case 2:
                transaction.hide(fragmentList.get(0));
                transaction.hide(fragmentList.get(1));
                transaction.show(fragmentList.get(2));
                transaction.commitAllowingStateLoss();
                break;
        }
    }
}
