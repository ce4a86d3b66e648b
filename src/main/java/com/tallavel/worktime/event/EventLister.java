/*
 * Gives views a set of click handlers that open the store page, feedback, the about screen,
 * settings and salary settings. Each handler does nothing when TimeUtils.isFastDoubleClick()
 * returns true. Otherwise it resolves the hosting Activity from the clicked view and passes it to
 * AndroidShareUtils or ActivityUtil.
 */
package com.tallavel.worktime.event;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.tallavel.worktime.util.ActivityUtil;
import com.tallavel.worktime.util.AndroidShareUtils;
import com.tallavel.worktime.util.TimeUtils;

public class EventLister {


    //去评论
    public void to_give_good(View view) {
        if (!TimeUtils.isFastDoubleClick()) {
            Activity activity = getActivityFromView(view);
            AndroidShareUtils.goToMarket(activity);
        }

    }

    //用户反馈
    public void to_feedBack(View view) {
        if (!TimeUtils.isFastDoubleClick()) {
            Activity activity = getActivityFromView(view);
            AndroidShareUtils.feedBack(activity);
        }
    }

    //关于我们
    public void to_about(View view) {
        if (!TimeUtils.isFastDoubleClick()) {
            Activity activity = getActivityFromView(view);
            ActivityUtil.ToAboutUs(activity);
        }
    }

    //设置
    public void to_setting(View view) {
        if (!TimeUtils.isFastDoubleClick()) {
            Activity activity = getActivityFromView(view);
            ActivityUtil.ToSetting(activity);
        }
    }

    //工资设置
    public void to_salaySeting(View view) {
        if (!TimeUtils.isFastDoubleClick()) {
            Activity activity = getActivityFromView(view);
            ActivityUtil.ToSalarySetting(activity);
        }
    }






    /**
     * A view's context may be a wrapper, such as a themed context, around the Activity. So this
     * unwraps through getBaseContext until it reaches an Activity. It returns null if the chain
     * ends at a non-wrapper context without reaching one.
     */
    public Activity getActivityFromView(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
