/*
 * Shows a splash ad through the SplashAd view inside the splash_ad_container layout, passing the
 * qidong drawable along, and moves on to MainActivity once the ad is dismissed or fails to load.
 * The back key is swallowed while the container is visible, so the user cannot leave during the
 * ad.
 */
package com.tallavel.worktime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.SplashAdListener;
import com.xiaomi.ad.adView.SplashAd;

public class VerticalSplashAdActivity extends Activity {
    private ViewGroup adContainer;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is handled normally once the container is hidden or gone.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && adContainer.getVisibility() == View.VISIBLE) {
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashad);
        adContainer = findViewById(R.id.splash_ad_container);
        SplashAd splashAD = new SplashAd(this, adContainer,R.drawable.qidong, new SplashAdListener(){
            @Override
            public void onAdClick() {
                Log.d("VerticalSplash", "onAdClick");
            }

            @Override
            public void onAdDismissed() {
                // Dismissal and failure both start MainActivity and finish this activity, so the
                // main screen is reached whichever way the ad ends.
                Intent  intent = new Intent(VerticalSplashAdActivity.this,MainActivity.class);
                startActivity(intent);
                VerticalSplashAdActivity.this.finish();
                Log.d("VerticalSplash", "onAdDismissed");
            }

            @Override
            public void onAdFailed(String s) {
                Log.d("VerticalSplash","onAdFailed, message: " +s);
                Intent  intent = new Intent(VerticalSplashAdActivity.this,MainActivity.class);
                startActivity(intent);
                VerticalSplashAdActivity.this.finish();
            }

            @Override
            public void onAdPresent() {
                Log.d("VerticalSplash", "onAdPresent");
            }
        });
        // The listener is attached before the request, so its callbacks drive the navigation.
        splashAD.requestAd("YOUR_SPLASH_AD_POSITION_ID");
    }
}
