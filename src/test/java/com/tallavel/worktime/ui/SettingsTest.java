/*
 * Opens the settings screen from the main screen's overtime tab and the popup from its toolbar,
 * and checks what each row starts by reading the intents Robolectric records instead of launching
 * other apps. Rows are found by their visible text through a depth-first search of the view tree,
 * so the tests depend on the resource strings and not on view ids. Before each tap the tests sleep
 * so the app's double-click guard does not drop it, and the last test checks that guard directly.
 * Each test starts the cloud server and writes a logged-in phone user before building any screen.
 */
package com.tallavel.worktime.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tallavel.worktime.AppHarness;
import com.tallavel.worktime.R;
import com.tallavel.worktime.util.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cloud.CloudServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 12-14: the settings screen and its rows, the about screen, the toolbar's popup. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private CloudServer server;
    /**
     * Set only by overtimeTab, and null until it runs.
     */
    private Activity main;

    @Before
    public void setUp() {
        server = AppHarness.startCloud();
        // as LoginActivity.LoginSuccess stores a logged-in user
        SharedPreferencesUtil.setParam("TableKey", "13800000000");
        SharedPreferencesUtil.setParam("isNumberLogin", true);
        SharedPreferencesUtil.setParam("userBean", "{\"phone\":\"13800000000\",\"wave\":\"0\"}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void settingsRowsOpenTheirScreens() {
        // The overtime tab's right icon opens SettingActivity, and the screen's title text must be
        // somewhere in its view tree.
        overtimeTab().findViewById(R.id.right_icon).performClick();
        Activity settings = AppHarness.next(main);
        assertEquals(SettingActivity.class, settings.getClass());
        assertNotNull(findText(settings.getWindow().getDecorView(), str(R.string.setting)));

        assertEquals(SalarySettingActivity.class.getName(), tapRow(settings, R.string.set_money).getComponent().getClassName());
        // The feedback row asks for SENDTO with a bare mailto: address, and the rating row asks
        // for VIEW on the market details page of this package.
        Intent mail = tapRow(settings, R.string.feed_back);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        Intent market = tapRow(settings, R.string.give_good);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.tallavel.worktime", market.getDataString());

        Intent aboutUs = tapRow(settings, R.string.about_us);
        assertEquals(AboutUsActivity.class.getName(), aboutUs.getComponent().getClassName());
        // The about screen is built from the intent the row recorded, so it gets the same extras
        // the app would pass.
        Activity about = Robolectric.buildActivity(AboutUsActivity.class, aboutUs).setup().get();
        View decor = about.getWindow().getDecorView();
        assertNotNull(findText(decor, str(R.string.about_us)));
        assertNotNull(findText(decor, str(R.string.about_text)));
    }

    @Test
    public void navigationIconOpensThePopupOfTheSameRows() {
        ViewGroup toolbar = overtimeTab().findViewById(R.id.tool_bar);
        // The toolbar's navigation icon is an ImageButton child without an id, so every
        // ImageButton child is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        AppHarness.settle();
        // Robolectric remembers the latest popup on the application, which is how the toolbar's
        // popup is reached.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Waits before the row tap, because the toolbar tap just before it was a click too.
        sleepPastDoubleClick();
        findText(popup.getContentView(), str(R.string.set_money)).performClick();
        assertEquals(SalarySettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void missingAppsToastAndDoubleTapsOpenOnce() {
        // With this flag Robolectric's startActivity throws for intents that no declared activity
        // resolves, so the market and mail rows take their error paths and record no intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertNull(tapRow(settings, R.string.give_good));
        assertEquals(str(R.string.no_market), ShadowToast.getTextOfLatestToast());
        assertNull(tapRow(settings, R.string.feed_back));
        assertEquals(str(R.string.no_email), ShadowToast.getTextOfLatestToast());

        View about = findText(settings.getWindow().getDecorView(), str(R.string.about_us));
        sleepPastDoubleClick();
        // Two taps in a row start one screen: the first read finds an intent and the second finds
        // none.
        about.performClick();
        about.performClick();
        assertNotNull(shadowOf(settings).getNextStartedActivity());
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    /** Starts the main screen and returns its overtime tab. */
    private View overtimeTab() {
        // Builds the main screen and settles so the tabs' cloud loads finish; fragment 0 is the
        // overtime tab.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHarness.settle();
        return ((MainActivity) main).getSupportFragmentManager().getFragments().get(0).getView();
    }

    /** Taps the row showing the text (after the double-click guard's interval) and returns what it started. */
    private static Intent tapRow(Activity activity, int text) {
        // Returns null when the tap started nothing, which the missing-app test relies on.
        sleepPastDoubleClick();
        findText(activity.getWindow().getDecorView(), str(text)).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Matches the whole text exactly and returns the first hit in depth-first child order, or
     * null. The callers click the result directly, so a missing text fails with a
     * NullPointerException.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void sleepPastDoubleClick() {
        try {
            // This is a real pause of the test thread rather than an advance of Robolectric's
            // looper clock.
            Thread.sleep(550);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so an interrupt is not lost.
            Thread.currentThread().interrupt();
        }
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
