package com.tallavel.worktime;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallavel.worktime.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import cloud.CloudServer;

/**
 * Starts the app here, with Robolectric standing in for the device: the cloud stand-in runs on the
 * port of the base_url setting, a launcher activity starts (LoginActivity, or the version B splash
 * with -Dstart=splash), every activity it starts is followed, and the last screen's texts are
 * printed and drawn to target/screen.png. Run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        CloudServer server = AppHarness.startCloud();
        try {
            Class<? extends Activity> launcher = "splash".equals(System.getProperty("start"))
                    ? VerticalSplashAdActivity.class : LoginActivity.class;
            Activity activity = Robolectric.buildActivity(launcher).setup().get();
            AppHarness.settle();
            for (Activity next; (next = AppHarness.next(activity)) != null; ) {
                activity = next;
            }
            View decor = activity.getWindow().getDecorView();
            System.out.println("== " + activity.getClass().getName());
            printTexts(decor);
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File("target/screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
