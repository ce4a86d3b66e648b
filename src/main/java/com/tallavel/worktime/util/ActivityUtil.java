/*
 * Static navigation helpers. Each one builds an explicit Intent for a single screen and starts it
 * from the given context. Some helpers attach extras that the target screen reads back by key:
 * "isMineToLogin" for the phone-binding and login screens, and "requestData", "nowDay" and "tilte"
 * for StatisticsActivity.
 */
package com.tallavel.worktime.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tallavel.worktime.ui.AboutUsActivity;
import com.tallavel.worktime.ui.BindPhoneActivity;
import com.tallavel.worktime.ui.CalendarActivity;
import com.tallavel.worktime.ui.LoginActivity;
import com.tallavel.worktime.ui.MainActivity;
import com.tallavel.worktime.ui.SalarySettingActivity;
import com.tallavel.worktime.ui.SettingActivity;
import com.tallavel.worktime.ui.StatisticsActivity;

public class ActivityUtil {


    public static void ToCalendar(Context mContext) {
        Intent intent = new Intent(mContext, CalendarActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * When isMineToLogin is false the context is cast to Activity, so it must be one. The result
     * then returns to the caller's onActivityResult with request code 1. When it is true the
     * screen is started normally and no result is delivered.
     */
    public static void BindPhone(Context mContext, boolean isMineToLogin) {
        Intent intent = new Intent(mContext, BindPhoneActivity.class);
        intent.putExtra("isMineToLogin", isMineToLogin);
        if (isMineToLogin)
            mContext.startActivity(intent);
        else {
            ((Activity) mContext).startActivityForResult(intent, 1);
        }
    }

    public static void Login(Context mContext, boolean isMineToLogin) {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("isMineToLogin", isMineToLogin);
        mContext.startActivity(intent);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP finishes every activity above an existing MainActivity in the task
     * instead of stacking a new copy on top.
     */
    public static void ToMain(Context mContext) {
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(intent);
    }

    public static void ToSetting(Context mContext) {
        Intent intent = new Intent(mContext, SettingActivity.class);
        mContext.startActivity(intent);
    }
    public static void ToSalarySetting(Context mContext) {
        Intent intent = new Intent(mContext, SalarySettingActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * These extra keys, including the spelling "tilte", must match the keys StatisticsActivity
     * reads in init and initData.
     */
    public static void ToStatisic(Context mContext,String requestData,String nowDay,String tilte) {
        Intent intent = new Intent(mContext, StatisticsActivity.class);
        intent.putExtra("requestData",requestData);
        intent.putExtra("nowDay",nowDay);
        intent.putExtra("tilte",tilte);
        mContext.startActivity(intent);
    }

    public static void ToAboutUs(Context mContext) {
        Intent intent = new Intent(mContext, AboutUsActivity.class);

        mContext.startActivity(intent);
    }





}
