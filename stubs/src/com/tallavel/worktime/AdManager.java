// Stand-in for the app's ad service wrapper: there is no ad service, so these calls show nothing.
package com.tallavel.worktime;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class AdManager {
    private static AdManager instance;

    public static AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void init(Activity activity, View view) {
    }

    public void showAd(Activity activity, View view) {
    }

    public void attach(Activity activity) {
    }
}
