/*
 * Drives SalarySettingActivity under Robolectric with a cloud server running for each test. A
 * monthly wage or an hourly wage is turned into the hourly rate and three overtime rates, then
 * saved both to the cloud's user table under the Base64 of the phone and to the userBean
 * preference. Other tests cover the money_no toast for missing amounts, a decimal-comma locale,
 * and failed saves that must leave the screen and the stored user alone. The helper click settles
 * after each tap, so cloud callbacks and toasts have run before anything is asserted.
 */
package com.tallavel.worktime.ui;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tallavel.worktime.AppHarness;
import com.tallavel.worktime.R;
import com.tallavel.worktime.api.NetWorkRequest;
import com.tallavel.worktime.api.NetWorkSubscriber;
import com.tallavel.worktime.bean.LookUpTablesDataBean;
import com.tallavel.worktime.bean.UserBean;
import com.tallavel.worktime.util.SharedPreferencesUtil;
import com.tallavel.worktime.util.StringUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import cloud.CloudServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 10: salary setting, its rates, saving to the cloud user record and locally, and its error toasts. */
@RunWith(RobolectricTestRunner.class)
public class SalarySettingTest {

    private static final String PHONE = "13800000000";
    /**
     * Failure tests compare userBean with this exact string to show that nothing was written
     * locally.
     */
    private static final String NEW_USER = "{\"phone\":\"13800000000\",\"wave\":\"0\",\"hourlyWage\":\"0\"}";

    private CloudServer server;

    @Before
    public void setUp() {
        server = AppHarness.startCloud();
        // as LoginActivity.LoginSuccess stores a user who has set no wage yet
        SharedPreferencesUtil.setParam("TableKey", PHONE);
        SharedPreferencesUtil.setParam("isNumberLogin", true);
        SharedPreferencesUtil.setParam("userBean", NEW_USER);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void monthlyWageIsWorkedOutSavedAndShownAgain() {
        Activity activity = Robolectric.buildActivity(SalarySettingActivity.class).setup().get();
        // A user whose stored wage is "0" gets an empty wage field and a hidden rate row.
        assertEquals("", text(activity, R.id.all_money));
        assertEquals(View.GONE, activity.findViewById(R.id.center).getVisibility());

        type(activity, R.id.all_money, "4350");
        // The rates are worked out only when time is tapped. 4350 gives an hourly rate of 25.00
        // (4350 / 25.00 = 174), and the overtime rates are 1.5, 2 and 3 times that: 37.50, 50.00
        // and 75.00.
        click(activity, R.id.time);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.center).getVisibility());
        assertRates(activity, "25.00", "37.50", "50.00", "75.00");

        // A successful save shows she_sussecc, opens MainActivity and finishes this screen.
        click(activity, R.id.sure_tv);
        assertEquals(str(R.string.she_sussecc), ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        final UserBean[] stored = new UserBean[1];
        // Reads the record straight from the cloud, bypassing the activity, with the phone's
        // Base64 as k in the user table. The settle below lets onNext fill stored[0] before the
        // asserts.
        NetWorkRequest.getDataFromKeyToTable("YOUR_APP_KEY", "user", StringUtils.string2Base64(PHONE),
                new NetWorkSubscriber<LookUpTablesDataBean>() {
                    @Override
                    public void onNext(LookUpTablesDataBean bean) {
                        stored[0] = new Gson().fromJson(bean.getResult().getV(), UserBean.class);
                    }
                });
        AppHarness.settle();
        assertEquals(PHONE, stored[0].getPhone());
        // The amounts are stored as strings with two decimals, so the typed 4350 comes back as
        // "4350.00".
        assertEquals("4350.00", stored[0].getWave());
        assertEquals("25.00", stored[0].getHourlyWage());
        assertEquals("75.00", stored[0].getThreeTimes());

        // A fresh screen fills itself from the saved userBean and shows the rate row again without
        // a tap on time.
        Activity again = Robolectric.buildActivity(SalarySettingActivity.class).setup().get();
        assertEquals("4350.00", text(again, R.id.all_money));
        assertEquals(View.VISIBLE, again.findViewById(R.id.center).getVisibility());
        assertRates(again, "25.00", "37.50", "50.00", "75.00");
    }

    @Test
    public void hourlyWageWorksOutTheRatesUntilTheMonthlyWageIsPickedAgain() {
        Activity activity = Robolectric.buildActivity(SalarySettingActivity.class).setup().get();
        type(activity, R.id.all_money, "4350");
        click(activity, R.id.time);

        // Tapping hours_money switches to hourly mode. From 30 the rates are 45.00, 60.00 and
        // 90.00, while the hourly field keeps the typed "30" unformatted.
        click(activity, R.id.hours_money);
        type(activity, R.id.hours_money, "30");
        click(activity, R.id.time);
        assertRates(activity, "30", "45.00", "60.00", "90.00");

        // Tapping all_money switches back, and the next time tap works everything out again from
        // 4350.
        click(activity, R.id.all_money);
        click(activity, R.id.time);
        assertRates(activity, "25.00", "37.50", "50.00", "75.00");
    }

    @Test
    public void emptyAmountsToastMoneyNoAndSaveNothing() {
        Activity activity = Robolectric.buildActivity(SalarySettingActivity.class).setup().get();
        // Each ShadowToast.reset makes sure the next assertion sees a new toast rather than the
        // one left by the previous step.
        click(activity, R.id.time);
        assertEquals(str(R.string.money_no), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        click(activity, R.id.sure_tv);
        assertEquals(str(R.string.money_no), ShadowToast.getTextOfLatestToast());

        // a monthly wage whose hourly wage was never worked out
        ShadowToast.reset();
        // Typing a monthly wage alone is not enough: without a tap on time no hourly wage exists,
        // so saving is refused.
        type(activity, R.id.all_money, "4350");
        click(activity, R.id.sure_tv);
        assertEquals(str(R.string.money_no), ShadowToast.getTextOfLatestToast());

        // hourly mode with the monthly wage or the hourly wage empty
        click(activity, R.id.time);
        click(activity, R.id.hours_money);
        ShadowToast.reset();
        type(activity, R.id.hours_money, "");
        click(activity, R.id.time);
        assertEquals(str(R.string.money_no), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        type(activity, R.id.all_money, "");
        type(activity, R.id.hours_money, "30");
        click(activity, R.id.time);
        assertEquals(str(R.string.money_no), ShadowToast.getTextOfLatestToast());

        // None of the refused attempts started a screen or changed the stored user.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(NEW_USER, SharedPreferencesUtil.getParam("userBean", ""));
    }

    // A locale with a decimal comma still stores rates that read back as numbers.
    @Test
    public void commaLocaleSavesPointDecimals() {
        // The default locale is JVM-wide, so it is put back in finally to keep later tests on
        // their own locale even when an assert fails.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            Activity activity = Robolectric.buildActivity(SalarySettingActivity.class).setup().get();
            type(activity, R.id.all_money, "4350");
            click(activity, R.id.time);
            assertRates(activity, "25.00", "37.50", "50.00", "75.00");
            click(activity, R.id.sure_tv);
            assertEquals(str(R.string.she_sussecc), ShadowToast.getTextOfLatestToast());
            // Under a German default locale the stored JSON still holds "37.50" with a point.
            assertTrue(((String) SharedPreferencesUtil.getParam("userBean", "")).contains("\"oneTimes\":\"37.50\""));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void failedSavesToastAndKeepTheScreen() {
        // no TableKey: the cloud refuses the empty key
        SharedPreferencesUtil.setParam("TableKey", "");
        Activity activity = Robolectric.buildActivity(SalarySettingActivity.class).setup().get();
        type(activity, R.id.all_money, "4350");
        click(activity, R.id.time);
        click(activity, R.id.sure_tv);
        assertEquals(str(R.string.bind_fail), ShadowToast.getTextOfLatestToast());

        // cloud unreachable: the model's error reaches UpdateError
        server.stop();
        ShadowToast.reset();
        click(activity, R.id.sure_tv);
        String toast = ShadowToast.getTextOfLatestToast();
        assertNotEquals(str(R.string.she_sussecc), toast);
        // The toast carries the error's text, which here contains "Exception"; the message is
        // passed to the assert so a failure prints the actual toast.
        assertTrue(toast, toast.contains("Exception"));

        // Neither failure finishes the screen, starts MainActivity or touches the stored user.
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(NEW_USER, SharedPreferencesUtil.getParam("userBean", ""));
    }

    private static void assertRates(Activity activity, String hourly, String one, String two, String three) {
        // the rates sit in button_ll; the row around hours_money has the id center too
        View rates = activity.findViewById(R.id.button_ll);
        // The hourly value is compared as the field shows it, so a typed "30" is not padded to
        // "30.00".
        assertEquals(hourly, text(activity, R.id.hours_money));
        assertEquals(one, ((TextView) rates.findViewById(R.id.left)).getText().toString());
        assertEquals(two, ((TextView) rates.findViewById(R.id.center)).getText().toString());
        assertEquals(three, ((TextView) rates.findViewById(R.id.right)).getText().toString());
    }

    private static void type(Activity activity, int id, String text) {
        // Focuses the field both on the view and as the shadow activity's current focus before
        // setting the text, so getCurrentFocus returns this field while the text changes.
        EditText editText = activity.findViewById(id);
        editText.requestFocus();
        shadowOf(activity).setCurrentFocus(editText);
        editText.setText(text);
    }

    private static void click(Activity activity, int id) {
        // Settles after every tap so the cloud calls a tap starts, and the toasts or screens they
        // lead to, are complete before the caller asserts.
        activity.findViewById(id).performClick();
        AppHarness.settle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String str(int id) {
        // Expected texts are resolved from resources, so the tests follow the string values rather
        // than copying them.
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
