/*
 * Runs MainActivity under Robolectric against a cloud server that is started before each test and
 * stopped after it. The first test checks tab switching through the fragments' hidden flags, the
 * back key's exit toast, and what the mine tab's login entry opens for a phone user. The second
 * test logs in as a tourist, binds a phone from the mine tab, and checks that this month's record
 * follows the new key. Each test writes preferences before it builds the activity, because the
 * screens read who is logged in when they are created.
 */
package com.tallavel.worktime.ui;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cloud.CloudServer;

import static com.tallavel.worktime.ui.LoginTest.pref;
import static com.tallavel.worktime.ui.LoginTest.tabText;
import static com.tallavel.worktime.ui.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 4 (tabs, back) and job 11 (mine tab), with job 3's bind from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Each test replaces this server in setUp, and tearDown stops it so its threads and port do
     * not outlive the test.
     */
    private CloudServer server;

    @Before
    public void setUp() {
        server = AppHarness.startCloud();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** One mark per tab: x shown, - hidden. */
    private static String tabs(MainActivity main) {
        // Runs the queued main-thread tasks first so pending fragment transactions are applied
        // before the hidden flags are read; for example, "-x-" means only the second fragment in
        // manager order is shown.
        ShadowLooper.idleMainLooper();
        StringBuilder marks = new StringBuilder();
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            marks.append(tab.isHidden() ? "-" : "x");
        }
        return marks.toString();
    }

    private static View mineLogin(Activity main) {
        // Index 2 is the mine tab, the one the hy tab shows as "--x". Its view exists only after
        // setup and a settle, and the cast is needed because AppHarness.next hands back a plain
        // Activity.
        return ((MainActivity) main).getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.login);
    }

    @Test
    public void tabsBackAndMineTabOfAPhoneUser() {
        // These three preferences describe a phone-number user with zero wages and must be written
        // before MainActivity is built.
        SharedPreferencesUtil.setParam("TableKey", "13812345678");
        SharedPreferencesUtil.setParam("isNumberLogin", true);
        SharedPreferencesUtil.setParam("userBean", "{\"phone\":\"13812345678\",\"wave\":\"0\",\"hourlyWage\":\"0\","
                + "\"oneTimes\":\"0\",\"twoTimes\":\"0\",\"threeTimes\":\"0\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHarness.settle();
        // Only the first fragment is visible on opening, and each tab button shows only its own
        // fragment.
        assertEquals("x--", tabs(main));
        main.findViewById(R.id.sl).performClick();
        assertEquals("-x-", tabs(main));
        main.findViewById(R.id.hy).performClick();
        assertEquals("--x", tabs(main));
        // The mine tab shows the phone with its middle four digits masked.
        assertEquals("138****5678", tabText(main, 2, R.id.name));
        main.findViewById(R.id.yj).performClick();
        assertEquals("x--", tabs(main));

        // A single back press only shows the exit toast; the activity is not finishing afterwards.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // a number user taps the name to switch accounts: no tourist login there
        mineLogin(main).performClick();
        Activity login = AppHarness.next(main);
        assertEquals(View.GONE, login.findViewById(R.id.youke_login).getVisibility());
        assertEquals(login.getString(R.string.change_login), ((TextView) login.findViewById(R.id.login)).getText().toString());
    }

    @Test
    public void touristBindsFromMineTabAndKeepsThisMonth() {
        // Takes the tourist path, and settle lets the login's cloud calls finish before the
        // started main screen is taken.
        LoginActivity login = LoginTest.login();
        login.findViewById(R.id.youke_login).performClick();
        AppHarness.settle();
        Activity main = AppHarness.next(login);
        // Stores a record for today under the tourist's key, so the new main screen can only show
        // its 3 hours if binding carried the month over.
        LoginTest.storeTodayRecord(pref("TableKey"));

        mineLogin(main).performClick();
        Activity bind = AppHarness.next(main);
        assertTrue(bind instanceof BindPhoneActivity);
        type(bind, "13912345678");
        bind.findViewById(R.id.bind_phone).performClick();
        AppHarness.settle(); // three calls in a row: user record, old month, new month
        AppHarness.settle();
        // After binding, the key, the login flag and the stored user all carry the bound phone.
        assertEquals("13912345678", pref("TableKey"));
        assertEquals(true, SharedPreferencesUtil.getParam("isNumberLogin", false));
        assertTrue(pref("userBean").contains("\"phone\":\"13912345678\""));
        // the open main screen refreshed its mine tab
        assertEquals("139****5678", tabText(main, 2, R.id.name));

        // Binding also starts a new main screen, whose overtime tab (index 0) reads the carried
        // month and whose mine tab shows the masked new phone.
        Activity newMain = AppHarness.next(bind);
        assertTrue(newMain instanceof MainActivity);
        assertEquals("3" + newMain.getString(R.string.hours), tabText(newMain, 0, R.id.hours_tv));
        assertEquals("139****5678", tabText(newMain, 2, R.id.name));
    }
}
