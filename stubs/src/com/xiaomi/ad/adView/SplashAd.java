// Stand-in for the ad SDK's splash ad: there is no ad service, so every request fails and the
// splash goes on.
package com.xiaomi.ad.adView;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.xiaomi.ad.SplashAdListener;

public class SplashAd {
    private final SplashAdListener listener;

    public SplashAd(Activity activity, ViewGroup container, int defaultImage, SplashAdListener listener) {
        this.listener = listener;
    }

    public void requestAd(String positionId) {
        // Posted so the caller's onCreate finishes before the answer arrives.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailed("no ad service");
            }
        });
    }
}
