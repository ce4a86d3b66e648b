/*
 * Single-method callback interface whose implementer is notified through onCancel.
 */
package com.tallavel.worktime.interfaces;

public interface DialogCancelListener{
    public void onCancel();
}
