/*
 * Declares how a presenter registers RxJava subscriptions and cancels them.
 */
package com.tallavel.worktime.base;

import rx.Observable;
import rx.Subscriber;

public interface IBasePresenter {


    void unSubscribe();
    void addSubscription(Observable o, Subscriber subscriber);
}
