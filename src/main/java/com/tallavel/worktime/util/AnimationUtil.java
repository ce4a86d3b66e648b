/*
 * Builds two vertical slide animations of 300 ms each. Distances are measured as fractions of the
 * animated view's own height, and the X offset stays 0. moveToViewBottom moves from the resting
 * position (Y 0) down by one full height (Y 1.0), and moveToViewLocation runs the same path in
 * reverse.
 */
package com.tallavel.worktime.util;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 动画管理类
 */
public class AnimationUtil {

    private static final String TAG = AnimationUtil.class.getSimpleName();



    /**
     * 从控件所在位置移动到控件的底部
     */
    public static TranslateAnimation moveToViewBottom() {
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction.setDuration(300);
        return mHiddenAction;
    }

    /**
     * 从控件的底部移动到控件所在位置
     */
    public static TranslateAnimation moveToViewLocation() {
        TranslateAnimation mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(300);
        return mShowAction;
    }






}
