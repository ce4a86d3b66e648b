package com.tallavel.worktime.fragment;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tallavel.worktime.AppHarness;
import com.tallavel.worktime.R;
import com.tallavel.worktime.api.NetWorkRequest;
import com.tallavel.worktime.api.NetWorkSubscriber;
import com.tallavel.worktime.ui.MainActivity;
import com.tallavel.worktime.util.SharedPreferencesUtil;
import com.tallavel.worktime.util.StringUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import cloud.CloudServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tabs 0 (overtime) and 1 (leave) of the main screen: recording and deleting today's record, and
 * the pay sums of the summary and today's line.
 */
@RunWith(RobolectricTestRunner.class)
public class OvertimeLeaveTest {

    private static final int TODAY = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    private CloudServer server;
    private MainActivity main;

    @Before
    public void setUp() {
        server = AppHarness.startCloud();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Logged in as LoginActivity.LoginSuccess leaves it; hourly wage 20, rates 30/40/60. */
    private void login(String wave) {
        SharedPreferencesUtil.setParam("TableKey", "13800138000");
        SharedPreferencesUtil.setParam("isNumberLogin", true);
        SharedPreferencesUtil.setParam("userBean", "{\"phone\":\"13800138000\",\"wave\":\"" + wave
                + "\",\"hourlyWage\":\"20\",\"oneTimes\":\"30\",\"twoTimes\":\"40\",\"threeTimes\":\"60\"}");
    }

    /** Stores this month's records in the cloud, then opens the main screen. */
    private void start(String... records) {
        if (records.length > 0) {
            Calendar c = Calendar.getInstance();
            String k = StringUtils.string2Base64("13800138000" + c.get(Calendar.YEAR) + (c.get(Calendar.MONTH) + 1));
            NetWorkRequest.AddDataToTable("key", "Attendance", k,
                    StringUtils.string2Base64("{\"data\":[" + String.join(",", records) + "]}"), new NetWorkSubscriber<>());
            AppHarness.settle();
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
    }

    private static String day(int day, String overType, String overHours, String leaveType, String leaveHours) {
        return "{\"dataTime\":\"" + day + "\",\"overtimeType\":\"" + overType + "\",\"overtimeHours\":\"" + overHours
                + "\",\"leaveType\":\"" + leaveType + "\",\"leaveTimeHours\":\"" + leaveHours
                + "\",\"overRemarksText\":\"\",\"levelRemarksText\":\"\"}";
    }

    /** A day of this month other than today. */
    private static int other(int n) {
        return (TODAY - 1 + n) % 28 + 1;
    }

    /** Also lets the summary figures finish counting. */
    private static void settle() {
        AppHarness.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Shows tab i through the radio group and returns its view. */
    private View tab(int i) {
        main.findViewById(new int[]{R.id.yj, R.id.sl, R.id.hy}[i]).performClick();
        return main.getSupportFragmentManager().getFragments().get(i).getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        settle();
    }

    /** Opens the add panel of a tab (the first tap builds it) and returns it. */
    private static View panel(View tab) {
        click(tab, R.id.add_attenion);
        if (tab.findViewById(R.id.button_ll).getVisibility() != View.VISIBLE) {
            click(tab, R.id.add_attenion);
        }
        return tab.findViewById(R.id.button_ll);
    }

    private static void hour(View panel, int hour) {
        ((RecyclerView) panel.findViewById(R.id.time_rec)).findViewHolderForAdapterPosition(hour).itemView.performClick();
    }

    /** The hour the grid shows selected. */
    private static int selectedHour(View panel) {
        RecyclerView grid = panel.findViewById(R.id.time_rec);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildAt(i).isSelected()) {
                return grid.getChildAdapterPosition(grid.getChildAt(i));
            }
        }
        return -1;
    }

    private static void sheet(View panel, int item) {
        click(panel, R.id.jiaban_type);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    /** Month overtime pay, month leave charge, balance, today's hours and today's amount. */
    private void assertSummary(View tab, String income, String leave, String balance, String hours, String money) {
        assertEquals(income, text(tab, R.id.income_tv));
        assertEquals(leave, text(tab, R.id.changebanck_tv));
        assertEquals(balance, text(tab, R.id.last_money_tv));
        assertEquals(hours, tab.findViewById(R.id.hours_tv).getVisibility() == View.VISIBLE ? text(tab, R.id.hours_tv) : "");
        assertEquals(money, tab.findViewById(R.id.money_tv).getVisibility() == View.VISIBLE ? text(tab, R.id.money_tv) : "");
    }

    // Job 5: hour grid, type sheet, remarks, save; both tabs read the stored record back.
    @Test
    public void recordTodaysOvertime() {
        login("5000");
        start();
        View panel = panel(tab(0));
        hour(panel, 3);
        assertEquals("90.0元", text(panel, R.id.money_tv));
        sheet(panel, 1);
        assertEquals("休息日40元/小时", text(panel, R.id.jiaban_type));
        assertEquals("120.0元", text(panel, R.id.money_tv));
        // reopened without touching the radio group, the panel shows the picked type
        click(panel, R.id.canel_tv);
        panel = panel(tab(0));
        assertEquals("休息日40元/小时", text(panel, R.id.jiaban_type));
        ((EditText) panel.findViewById(R.id.remarks)).setText("赶工");
        final List<String> shown = new ArrayList<>();
        ((TextView) tab(0).findViewById(R.id.hours_tv)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                shown.add(s.toString());
            }

            public void afterTextChanged(Editable s) {
            }
        });
        click(panel, R.id.sure_tv);
        assertEquals("加班3小时", shown.get(0));

        assertEquals(View.GONE, panel.getVisibility());
        assertSummary(tab(0), "120.00", "0.00", "5120.00", "3小时", "120.00元");
        assertEquals("5120.00", text(tab(1), R.id.last_money_tv));
        panel = panel(tab(0));
        assertEquals("赶工", text(panel, R.id.remarks));
        assertEquals(3, selectedHour(panel));
    }

    // Job 6: leave on tab 1 keeps today's overtime; paid leave is free, personal leave charged.
    @Test
    public void recordTodaysLeave() {
        login("5000");
        start(day(TODAY, "0", "3", "0", "0"));
        View panel = panel(tab(1));
        hour(panel, 4);
        sheet(panel, 2);
        assertEquals("带薪休假", text(panel, R.id.jiaban_type));
        assertEquals("0.0元", text(panel, R.id.money_tv));
        sheet(panel, 0);
        assertEquals("80.0元", text(panel, R.id.money_tv));
        click(panel, R.id.sure_tv);

        assertSummary(tab(1), "90.00", "80.00", "5010.00", "4小时", "80.00元");
        assertSummary(tab(0), "90.00", "80.00", "5010.00", "3小时", "90.00元");
    }

    // Job 7: deleting today's record leaves the other days in the month.
    @Test
    public void deleteTodaysRecord() {
        login("5000");
        start(day(other(1), "0", "2", "0", "0"), day(TODAY, "0", "3", "0", "0"));
        assertSummary(tab(0), "150.00", "0.00", "5150.00", "3小时", "90.00元");
        click(panel(tab(0)), R.id.del_iv);
        assertSummary(tab(0), "60.00", "0.00", "5060.00", "", "");
        assertEquals(View.VISIBLE, tab(0).findViewById(R.id.center_ll).getVisibility());
    }

    // OvertimePresenter.setData: overtime types 0/1/2 at the three rates, leave types 0/1 at the
    // hourly wage, 2/3 free; balance = wage + overtime - leave.
    @Test
    public void monthSumsByType() {
        login("5000");
        start(day(TODAY, "2", "3", "3", "2"), day(other(1), "0", "2", "0", "2"),
                day(other(2), "1", "1", "1", "1"), day(other(3), "0", "0", "2", "5"));
        assertSummary(tab(0), "280.00", "60.00", "5220.00", "3小时", "180.00元");
        assertSummary(tab(1), "280.00", "60.00", "5220.00", "2小时", "0.00元");
    }

    // No wage set: zero sums, the set-salary entry, and the prompt instead of amounts.
    @Test
    public void noWageSet() {
        login("0");
        start(day(TODAY, "1", "3", "0", "0"));
        assertEquals(View.VISIBLE, tab(0).findViewById(R.id.set_money).getVisibility());
        assertSummary(tab(0), "0.00", "0.00", "0.00", "3小时", "0.00元");
        View panel = panel(tab(0));
        assertEquals("请先设置工资", text(panel, R.id.jiaban_type));
        hour(panel, 2);
        assertEquals("请先设置工资", text(panel, R.id.money_tv));
    }

    // A save after today's record was deleted on the other tab must not overwrite another day.
    @Test
    public void saveAfterDeleteOnOtherTabKeepsOtherDays() {
        login("5000");
        start(day(other(1), "0", "2", "0", "0"), day(TODAY, "0", "3", "0", "0"));
        click(panel(tab(0)), R.id.sure_tv);
        click(panel(tab(1)), R.id.del_iv);
        View panel = panel(tab(0));
        hour(panel, 1);
        click(panel, R.id.sure_tv);
        assertSummary(tab(0), "90.00", "0.00", "5090.00", "1小时", "30.00元");
    }
}
