/*
 * Runs the login flows through LoginActivity, BindPhoneActivity, SalarySettingActivity and
 * MainActivity against the cloud server started for each test. Login results are read back from
 * the preferences TableKey, isNumberLogin and userBean, and from the tab fragments of the main
 * screen. The static helpers build a login screen, type a number, read preferences and tab texts,
 * and store a day record in the cloud. The tourist test stores a record and a salary between two
 * logins, then checks that the second login brings back the same key, salary and records, and that
 * the user table still has one row.
 */
package com.tallavel.worktime.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.tallavel.worktime.AppHarness;
import com.tallavel.worktime.R;
import com.tallavel.worktime.api.NetWorkRequest;
import com.tallavel.worktime.api.NetWorkSubscriber;
import com.tallavel.worktime.bean.TablesBean;
import com.tallavel.worktime.util.SharedPreferencesUtil;
import com.tallavel.worktime.util.StringUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import cloud.CloudServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1-3 from the login screen: phone login, tourist login, binding a number. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private CloudServer server;

    @Before
    public void setUp() {
        server = AppHarness.startCloud();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static LoginActivity login() {
        // setup() runs the activity through create, start and resume, so its views can be found
        // and clicked.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    static void type(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.number_input)).setText(text);
    }

    static String pref(String key) {
        // Defaults to "", so an unset key reads as empty, as checked after a failed login.
        return (String) SharedPreferencesUtil.getParam(key, "");
    }

    /** Text of a view in the main screen's tab fragment at index. */
    static String tabText(Activity main, int index, int id) {
        // Fragments are indexed in tab order; the tests read today's figures from tab 0 and the
        // user name from tab 2.
        Fragment tab = ((MainActivity) main).getSupportFragmentManager().getFragments().get(index);
        return ((TextView) tab.getView().findViewById(id)).getText().toString();
    }

    /** Stores one day of 3 overtime hours today under tableKey's month, as the overtime tab does. */
    static void storeTodayRecord(String tableKey) {
        Calendar c = Calendar.getInstance();
        // One day, today, with 3 hours of overtime type 0 and no leave, stored under Base64 of
        // tableKey, year and 1-based month.
        String record = "{\"data\":[{\"dataTime\":\"" + c.get(Calendar.DAY_OF_MONTH) + "\",\"overtimeHours\":\"3\","
                + "\"overtimeType\":\"0\",\"leaveType\":\"0\",\"leaveTimeHours\":\"0\","
                + "\"overRemarksText\":\"\",\"levelRemarksText\":\"\"}]}";
        NetWorkRequest.AddDataToTable("YOUR_APP_KEY", "Attendance",
                StringUtils.string2Base64(tableKey + c.get(Calendar.YEAR) + (c.get(Calendar.MONTH) + 1)),
                StringUtils.string2Base64(record), new NetWorkSubscriber<>());
        AppHarness.settle();
    }

    @Test
    public void phoneCheckBeforeAndAtTheCloud() {
        LoginActivity activity = login();
        TextView button = activity.findViewById(R.id.login);
        type(activity, "1381234567");
        // Ten digits keep the button disabled; eleven digits enable it.
        assertFalse(button.isEnabled());
        type(activity, "12812345678");
        assertTrue(button.isEnabled());
        button.performClick();
        // A number with the 128 prefix is rejected on the device with phone_error, before any
        // server call.
        assertEquals(activity.getString(R.string.phone_error), ShadowToast.getTextOfLatestToast());

        // well formed but never registered
        type(activity, "13812345678");
        button.performClick();
        AppHarness.settle();
        // A well-formed but unregistered number gets no_message from the cloud, starts no activity
        // and leaves TableKey empty.
        assertEquals(activity.getString(R.string.no_message), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("", pref("TableKey"));
    }

    @Test
    public void registerThenLogInWithThatNumber() {
        LoginActivity first = login();
        first.findViewById(R.id.bind_phone).performClick();
        // The bind screen is started for a result; its intent is handed to the built
        // BindPhoneActivity so the result can be routed back.
        Intent toBind = shadowOf(first).getNextStartedActivityForResult().intent;
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, toBind).setup().get();
        TextView bindButton = bind.findViewById(R.id.bind_phone);
        type(bind, "1381234");
        assertFalse(bindButton.isEnabled());
        type(bind, "12812345678");
        bindButton.performClick();
        assertEquals(bind.getString(R.string.phone_error), ShadowToast.getTextOfLatestToast());
        type(bind, "19812345678");
        bindButton.performClick();
        AppHarness.settle();
        assertTrue(bind.isFinishing());
        // A valid number finishes the bind screen with result code 2, and receiveResult passes its
        // result intent to the login screen, which fills in the number.
        assertEquals(2, shadowOf(bind).getResultCode());
        shadowOf(first).receiveResult(toBind, 2, shadowOf(bind).getResultIntent());
        assertEquals("19812345678", ((EditText) first.findViewById(R.id.number_input)).getText().toString());

        // a later start of the app logs in with the number the bind screen stored in the cloud
        LoginActivity again = login();
        type(again, "19812345678");
        again.findViewById(R.id.login).performClick();
        AppHarness.settle();
        assertEquals("19812345678", pref("TableKey"));
        assertEquals(true, SharedPreferencesUtil.getParam("isNumberLogin", false));
        assertTrue(pref("userBean").contains("\"phone\":\"19812345678\""));
        Activity main = AppHarness.next(again);
        assertTrue(main instanceof MainActivity);
        // The main screen shows the phone number masked in its middle four digits.
        assertEquals("198****5678", tabText(main, 2, R.id.name));
    }

    @Test
    public void touristKeepsKeySalaryAndRecordsOnLaterLogins() {
        LoginActivity first = login();
        first.findViewById(R.id.youke_login).performClick();
        AppHarness.settle();
        String tableKey = pref("TableKey");
        // A tourist key is the youke string followed by exactly eight characters, and
        // isNumberLogin is stored as false.
        assertTrue(tableKey, tableKey.matches(first.getString(R.string.youke) + ".{8}"));
        assertEquals(false, SharedPreferencesUtil.getParam("isNumberLogin", true));
        assertEquals(tableKey, tabText(AppHarness.next(first), 2, R.id.name));
        storeTodayRecord(tableKey);
        // the salary screen rewrites the user record; a later login must read it back
        Activity salary = Robolectric.buildActivity(SalarySettingActivity.class).setup().get();
        EditText wage = salary.findViewById(R.id.all_money);
        // The wage field gets focus both on the view and as the activity's current focus before
        // the text is set.
        wage.requestFocus();
        shadowOf(salary).setCurrentFocus(wage);
        wage.setText("4350");
        salary.findViewById(R.id.time).performClick();
        salary.findViewById(R.id.sure_tv).performClick();
        AppHarness.settle();

        LoginActivity again = login();
        again.findViewById(R.id.youke_login).performClick();
        AppHarness.settle();
        assertEquals(tableKey, pref("TableKey"));
        // The second tourist login reuses the first key and reads back the wage the salary screen
        // wrote, formatted with two decimals.
        assertTrue(pref("userBean"), pref("userBean").contains("\"wave\":\"4350.00\""));
        Activity main = AppHarness.next(again);
        assertEquals("3" + main.getString(R.string.hours), tabText(main, 0, R.id.hours_tv));
        // Today's stored 3 hours come back on tab 0 and are priced at 112.50 with the salary saved
        // in between.
        assertEquals("112.50" + main.getString(R.string.yuan), tabText(main, 0, R.id.money_tv));
        final TablesBean[] users = new TablesBean[1];
        NetWorkRequest.getTables("YOUR_APP_KEY", "user", "1", "10", new NetWorkSubscriber<TablesBean>() {
            @Override
            public void onNext(TablesBean bean) {
                users[0] = bean;
            }
        });
        AppHarness.settle();
        // The user table still holds one row, so the second tourist login added no new user.
        assertEquals(1, users[0].getResult().getTotal());
    }
}
