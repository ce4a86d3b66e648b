package com.tallavel.worktime.base;

/**
 * Holds the view the activity or fragment attaches; presenters report to it through getBaseView.
 */
public class BasePresenter<V extends BaseView> {

    private V baseView;

    public void attachView(V baseView) {
        this.baseView = baseView;
    }

    public V getBaseView() {
        return baseView;
    }
}
