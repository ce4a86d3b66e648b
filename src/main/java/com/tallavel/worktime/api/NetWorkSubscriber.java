/*
 * Shows the dialog when the request is subscribed and dismisses it on completion or error, only
 * when isShow is true. onNext ignores results, so subclasses override it.
 */
package com.tallavel.worktime.api;

import android.app.Dialog;

import rx.Subscriber;

/**
 * 网络请求的订阅者, 可在请求期间显示加载框
 */
public class NetWorkSubscriber<T> extends Subscriber<T> {
    private Dialog dialog;
    private boolean isShow = false;

    public NetWorkSubscriber() {
    }

    public NetWorkSubscriber(Dialog dialog, boolean isShow) {
        this.dialog = dialog;
        this.isShow = isShow;
    }

    /**
     * RxJava calls onStart on the subscribing thread, before the work moves to the io scheduler.
     */
    @Override
    public void onStart() {
        //请求开始时显示加载框
        if (isShow) {
            dialog.show();
        }
    }

    @Override
    public void onCompleted() {
        dismiss();
    }

    @Override
    public void onError(Throwable e) {
        //错误已由子类回调给presenter, 这里只关闭加载框
        e.printStackTrace();
        dismiss();
    }

    @Override
    public void onNext(T t) {
    }

    private void dismiss() {
        if (isShow) {
            dialog.dismiss();
        }
    }
}
