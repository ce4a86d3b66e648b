package com.tallavel.worktime.ui;

import android.app.Activity;
import android.widget.TextView;

import com.tallavel.worktime.AppHarness;
import com.tallavel.worktime.R;
import com.tallavel.worktime.api.NetWorkRequest;
import com.tallavel.worktime.api.NetWorkSubscriber;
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

/**
 * The statistics screen as the overtime tab opens it: day and month figures of the current month,
 * paging to a month without records and back.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    private static final Calendar NOW = Calendar.getInstance();
    private static final int TODAY = NOW.get(Calendar.DAY_OF_MONTH);
    private CloudServer server;
    private Activity statistics;

    @Before
    public void setUp() {
        server = AppHarness.startCloud();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Logs in, stores this month's records, opens the main screen and taps its statistics entry. */
    private void start(String wave, String... records) {
        SharedPreferencesUtil.setParam("TableKey", "13800138000");
        SharedPreferencesUtil.setParam("isNumberLogin", true);
        SharedPreferencesUtil.setParam("userBean", "{\"phone\":\"13800138000\",\"wave\":\"" + wave
                + "\",\"hourlyWage\":\"20\",\"oneTimes\":\"30\",\"twoTimes\":\"40\",\"threeTimes\":\"60\"}");
        String k = StringUtils.string2Base64("13800138000" + NOW.get(Calendar.YEAR) + (NOW.get(Calendar.MONTH) + 1));
        NetWorkRequest.AddDataToTable("key", "Attendance", k,
                StringUtils.string2Base64("{\"data\":[" + String.join(",", records) + "]}"), new NetWorkSubscriber<>());
        AppHarness.settle();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHarness.settle();
        main.findViewById(R.id.statis_ll).performClick();
        statistics = AppHarness.next(main);
    }

    private static String day(int day, String overType, String overHours, String leaveType, String leaveHours) {
        return "{\"dataTime\":\"" + day + "\",\"overtimeType\":\"" + overType + "\",\"overtimeHours\":\"" + overHours
                + "\",\"leaveType\":\"" + leaveType + "\",\"leaveTimeHours\":\"" + leaveHours
                + "\",\"overRemarksText\":\"\",\"levelRemarksText\":\"\"}";
    }

    private void click(int id) {
        statistics.findViewById(id).performClick();
        AppHarness.settle();
    }

    private String text(int id) {
        return ((TextView) statistics.findViewById(id)).getText().toString();
    }

    /** Income, wage, overtime pay, overtime hours, pay, leave charge, leave hours. */
    private String figures() {
        StringBuilder out = new StringBuilder();
        for (int id : new int[]{R.id.income, R.id.wave, R.id.overTimeIncome, R.id.overTimeHours, R.id.pay,
                R.id.leaveDebit, R.id.levelHours}) {
            out.append(out.length() == 0 ? "" : " ").append(text(id));
        }
        return out.toString();
    }

    // Job 9 with StatisPresenter's sums: the day nets overtime and leave into the income, the
    // month adds overtime pay to the wage and shows leave charges apart; leave types 2/3 are
    // free; a month with no record ("20901") shows zeros with the wage.
    @Test
    public void dayAndMonthFiguresAndPaging() {
        start("5000", day(TODAY, "1", "2", "1", "1"), day(TODAY % 28 + 1, "0", "2", "2", "4"));
        assertEquals("5060.00 5000 80.00 2 20.00 20.00 1", figures());

        click(R.id.now_mouth);
        assertEquals("5120.00 5000 140.00 4 20.00 20.00 5", figures());
        int month = NOW.get(Calendar.MONTH) + 1;
        int year = NOW.get(Calendar.YEAR);
        assertEquals(year + "年" + month + "月", text(R.id.data_time));

        click(R.id.last_iv);
        assertEquals((month == 1 ? year - 1 : year) + "年" + (month == 1 ? 12 : month - 1) + "月", text(R.id.data_time));
        assertEquals("0.00 5000 0.00 0 0.00 0.00 0", figures());

        click(R.id.next_iv);
        assertEquals(year + "年" + month + "月", text(R.id.data_time));
        assertEquals("5120.00 5000 140.00 4 20.00 20.00 5", figures());

        click(R.id.now_day);
        assertEquals("5060.00 5000 80.00 2 20.00 20.00 1", figures());
    }

    // Without a wage the figures are replaced by the set-salary prompt.
    @Test
    public void noWageSet() {
        start("0", day(TODAY, "0", "2", "0", "0"));
        assertEquals("请先设置工资", ShadowToast.getTextOfLatestToast());
    }
}
