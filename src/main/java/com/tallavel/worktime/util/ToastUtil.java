package com.tallavel.worktime.util;

import android.widget.Toast;

import com.tallavel.worktime.app.AppLication;

public class ToastUtil {

    /**
     * Shows a short toast on the application context, so it can be called from any screen.
     */
    public static void showToast(String text) {
        Toast.makeText(AppLication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
