/*
 * A FrameLayout that catches the first short, nearly stationary tap on its children. It shows a
 * toast asking for another tap and consumes that first tap. ACTION_DOWN records the time and
 * position, and ACTION_UP checks them against the duration and distance limits. Once comfirmed is
 * true, taps pass through until setComfirmed(false) turns the prompt back on.
 */
package com.cysano.common.ad.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StyleRes;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.cysano.common.Common;
import com.cysano.common.utils.ViewUtil;

/**
 * Layout that swallows the first short tap on its children and asks the user to tap again.
 */
public class TwiceLayout extends FrameLayout {
    private static final String TAG = TwiceLayout.class.getCanonicalName();
    /**
     * This flag is set only by the first qualifying tap or by setComfirmed, and it is never
     * cleared automatically.
     */
    private boolean comfirmed = false;
    /**
     * These three fields are written on ACTION_DOWN and read on the next ACTION_UP.
     */
    private long pressStartTime;
    private float pressedX;
    private float pressedY;
    private static final int MAX_CLICK_DURATION = 1000;
    /**
     * This limit is compared in dp against ViewUtil.distanceInDp, not in pixels.
     */
    private static final int MAX_CLICK_DISTANCE = 15;






    public TwiceLayout(@NonNull Context context) {
        super(context);
    }

    public TwiceLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TwiceLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TwiceLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }





    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        Log.d(TAG, "onInterceptTouchEvent:"+event);
        boolean result = false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                pressStartTime = System.currentTimeMillis();
                pressedX = event.getX();
                pressedY = event.getY();
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Example: an ACTION_UP 300 ms after the down, 5 dp away, counts as a tap. An
                // ACTION_UP after 1200 ms or 20 dp away does not, and it passes through.
                long pressDuration = System.currentTimeMillis() - pressStartTime;
                float distance = ViewUtil.distanceInDp(pressedX, pressedY, event.getX(), event.getY());

                Log.d(TAG, "press duration = " + pressDuration + ", distance = " + distance);
                Log.d(TAG, "MAX_CLICK_DURATION = " + MAX_CLICK_DURATION + ", MAX_CLICK_DISTANCE = " + MAX_CLICK_DISTANCE);

                if (pressDuration < MAX_CLICK_DURATION && distance < MAX_CLICK_DISTANCE) {
                    Log.d("tag", isComfirmed()+"");
                    if (!isComfirmed()) {
                        comfirmed = true;
                        Toast.makeText(Common.getSharedApplication(), "再次点击下载应用或打开网址", Toast.LENGTH_SHORT).show();
                        // Returning true intercepts the gesture, so the framework sends the
                        // children a cancel and their click never fires.
                        return true;
                    }

                }
                break;
            }
        }

        // Moves, long presses and taps made after confirmation all get FrameLayout's default
        // intercept decision.
        result = super.onInterceptTouchEvent(event);
        return result;


    }
    private boolean isComfirmed(){
        return comfirmed;
    }

    /**
     * Passing false turns the prompt back on for the next tap, and passing true skips it.
     */
    public void setComfirmed(boolean comfirmed) {
        this.comfirmed = comfirmed;
    }
}
