/*
 * Handles the Mine screen: clicks open the store rating page, feedback, salary settings, or, for
 * the login entry, the login screen for phone accounts and the bind-phone screen otherwise.
 * IsNumberLogin reads the saved "userBean" JSON and shows its phone masked with the member icon
 * for phone accounts, or unmasked with the tourist icon.
 */
package com.tallavel.worktime.mvp.presenter;

import android.view.View;

import com.google.gson.Gson;
import com.tallavel.worktime.R;
import com.tallavel.worktime.base.BasePresenter;
import com.tallavel.worktime.bean.UserBean;
import com.tallavel.worktime.mvp.view.MineView;
import com.tallavel.worktime.util.ActivityUtil;
import com.tallavel.worktime.util.AndroidShareUtils;
import com.tallavel.worktime.util.SharedPreferencesUtil;

/**
 * 我的界面
 */

public class MinePresenter extends BasePresenter<MineView>{
    public void onClick(View view,boolean isNumberLogin) {
        switch (view.getId()) {
            case R.id.give_good:
                AndroidShareUtils.goToMarket(view.getContext());
                break;
            case R.id.feed_back:
                AndroidShareUtils.feedBack(view.getContext());
                break;
            case R.id.money_set:
                ActivityUtil.ToSalarySetting(view.getContext());
                break;
            case R.id.login:
                if (isNumberLogin) {
                    ActivityUtil.Login(view.getContext(), true);
                }else {
                    ActivityUtil.BindPhone(view.getContext(),true);
                }
                break;
            default:
                break;
        }
    }

    public void IsNumberLogin(boolean isNumberLogin){
        // Requires a saved "userBean" entry; without one getPhone is called on a null bean.
        UserBean userBean = new Gson().fromJson((String) SharedPreferencesUtil.getParam("userBean", ""), UserBean.class);
        String name = userBean.getPhone();
        if (isNumberLogin) {
            // Each digit with 3 digits before and 4 after becomes "*": "13812345678" turns into
            // "138****5678".
            name = name.replaceAll("(?<=[\\d]{3})\\d(?=[\\d]{4})", "*");
            getBaseView().setPic(R.drawable.huiyuan, name);
        } else {
            getBaseView().setPic(R.drawable.youke, name);
        }
    }
}
