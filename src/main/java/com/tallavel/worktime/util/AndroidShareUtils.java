package com.tallavel.worktime.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tallavel.worktime.R;

public class AndroidShareUtils {

    /**
     * Opens this app's page in an app market; a toast tells the user when no market is installed.
     */
    public static void goToMarket(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(context.getString(R.string.no_market));
        }
    }

    /**
     * Opens a mail app to write feedback; a toast tells the user when no mail app is installed.
     */
    public static void feedBack(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) + context.getString(R.string.feed_back));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(context.getString(R.string.no_email));
        }
    }
}
