/*
 * Broadcasts a data change. setChanged must come first, or notifyObservers fires nothing.
 */
package com.tallavel.worktime.base;

import java.util.Observable;

public class DataChangeObservable extends Observable {

    public void dataChange(){
        setChanged();
        notifyObservers();
    }
}
