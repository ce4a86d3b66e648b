/*
 * Tests CalendarActivity against the cloud server, with a logged-in phone user set up in setUp:
 * wage 5000, hourly wage 20 and overtime rates 30, 40 and 60. start() stores one month of day
 * records under the key built from the phone, year and month, then opens the activity. Days are
 * picked by calling onDateSelected directly, and the drawn marks are read by reflection from the
 * calendar view. Every step that talks to the server is followed by AppHarness.settle(), so
 * answers arrive before the assertions run.
 */
package com.tallavel.worktime.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;
import java.util.TreeMap;

import cloud.CloudServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The calendar screen: marks of the month, editing, saving and deleting a picked day, paging,
 * and "see detail".
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    private static final Calendar NOW = Calendar.getInstance();
    private static final int TODAY = NOW.get(Calendar.DAY_OF_MONTH);
    /**
     * A day that exists in every month and never equals TODAY: 10 gives 11, 28 gives 1, 31 gives
     * 31 % 28 + 1 = 4.
     */
    private static final int OTHER = TODAY % 28 + 1;
    private CloudServer server;
    private CalendarActivity calendar;

    @Before
    public void setUp() {
        server = AppHarness.startCloud();
        // The same preferences the login screen leaves behind; records are stored and read under
        // this phone number.
        SharedPreferencesUtil.setParam("TableKey", "13800138000");
        SharedPreferencesUtil.setParam("isNumberLogin", true);
        SharedPreferencesUtil.setParam("userBean", "{\"phone\":\"13800138000\",\"wave\":\"5000\","
                + "\"hourlyWage\":\"20\",\"oneTimes\":\"30\",\"twoTimes\":\"40\",\"threeTimes\":\"60\"}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Stores this month's records in the cloud, then opens the calendar. */
    private void start(String... records) {
        // Base64 of phone, year and 1-based month, since Calendar.MONTH counts from 0; this
        // matches the key the calendar reads for the current month.
        String k = StringUtils.string2Base64("13800138000" + NOW.get(Calendar.YEAR) + (NOW.get(Calendar.MONTH) + 1));
        NetWorkRequest.AddDataToTable("key", "Attendance", k,
                StringUtils.string2Base64("{\"data\":[" + String.join(",", records) + "]}"), new NetWorkSubscriber<>());
        // Settled before the activity is built, so the record is already stored when the calendar
        // loads the month.
        AppHarness.settle();
        calendar = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        AppHarness.settle();
    }

    private static String day(int day, String overType, String overHours, String leaveType, String leaveHours) {
        return "{\"dataTime\":\"" + day + "\",\"overtimeType\":\"" + overType + "\",\"overtimeHours\":\"" + overHours
                + "\",\"leaveType\":\"" + leaveType + "\",\"leaveTimeHours\":\"" + leaveHours
                + "\",\"overRemarksText\":\"\",\"levelRemarksText\":\"\"}";
    }

    private View pick(int day) {
        return pick(0, day);
    }

    /** Picks a day as the calendar reports a tap, in this or an earlier month; returns the edit panel. */
    private View pick(int monthsBack, int day) {
        // Cloned because NOW is shared, static, and also fixes TODAY and OTHER.
        Calendar month = (Calendar) NOW.clone();
        month.add(Calendar.MONTH, -monthsBack);
        com.haibin.calendarview.Calendar picked = new com.haibin.calendarview.Calendar();
        picked.setYear(month.get(Calendar.YEAR));
        // The calendar library's month is 1-based, unlike java.util.Calendar.
        picked.setMonth(month.get(Calendar.MONTH) + 1);
        picked.setDay(day);
        calendar.onDateSelected(picked, true);
        AppHarness.settle();
        return calendar.findViewById(R.id.button_ll);
    }

    private void click(int id) {
        calendar.findViewById(id).performClick();
        AppHarness.settle();
    }

    private String text(int id) {
        return ((TextView) calendar.findViewById(id)).getText().toString();
    }

    /** The marks the calendar draws, day -> text, after picking today (which reloads the month). */
    @SuppressWarnings("unchecked")
    private String marks() throws Exception {
        pick(TODAY);
        Field field = com.haibin.calendarview.CalendarView.class.getDeclaredField("schemes");
        field.setAccessible(true);
        TreeMap<Integer, String> marks = new TreeMap<>();
        for (com.haibin.calendarview.Calendar c : (List<com.haibin.calendarview.Calendar>) field.get(calendar.findViewById(R.id.calendarView))) {
            // Each drawn mark becomes day -> scheme text plus " overtime" if its colour is
            // 0xff40db25, or " leave" for any other colour; the TreeMap sorts by day so the string
            // matches expect().
            marks.put(c.getDay(), c.getScheme() + (c.getSchemeColor() == 0xff40db25 ? " overtime" : " leave"));
        }
        return marks.toString();
    }

    /** Expected marks from day, text pairs, in the form marks() gives. */
    private static String expect(Object... dayText) {
        // Builds the same sorted map form, e.g. expect(5, "2 overtime") gives {5=2 overtime}.
        TreeMap<Integer, Object> marks = new TreeMap<>();
        for (int i = 0; i < dayText.length; i += 2) {
            marks.put((Integer) dayText[i], dayText[i + 1]);
        }
        return marks.toString();
    }

    /**
     * The grid position is the number of hours: picking position 5 prices 5 hours.
     */
    private void hour(int hour) {
        ((RecyclerView) calendar.findViewById(R.id.time_rec))
                .findViewHolderForAdapterPosition(hour).itemView.performClick();
    }

    // Job 8: marks, pick a day, switch to leave, edit and save, delete, page months, see detail.
    @Test
    public void marksEditDeletePagingAndDetail() throws Exception {
        start(day(TODAY, "0", "2", "0", "0"), day(OTHER, "0", "0", "0", "3"));
        // Today carries 2 overtime hours and OTHER 3 leave hours, so each shows its hours with its
        // kind.
        assertEquals(expect(TODAY, "2 overtime", OTHER, "3 leave"), marks());

        pick(OTHER);
        // OTHER has no overtime hours, so the overtime amount is zero.
        assertEquals("0.00元", text(R.id.money_tv));
        click(R.id.btn_1);
        assertEquals("事假", text(R.id.jiaban_type));
        // Switched to leave, the 3 stored leave hours cost 3 × 20 = 60.00; picking 5 hours gives 5
        // × 20 = 100.00.
        assertEquals("60.00元", text(R.id.money_tv));
        hour(5);
        assertEquals("100.00元", text(R.id.money_tv));
        ((EditText) calendar.findViewById(R.id.remarks)).setText("看病");
        click(R.id.sure_tv);
        assertEquals("success", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, calendar.findViewById(R.id.button_ll).getVisibility());

        pick(TODAY);
        click(R.id.del_iv);
        // Deleting today's record leaves only OTHER, now with the 5 leave hours just saved.
        assertEquals(expect(OTHER, "5 leave"), marks());

        int month = NOW.get(Calendar.MONTH) + 1;
        int year = NOW.get(Calendar.YEAR);
        click(R.id.left);
        // Paging back shows the first day of the previous month; January wraps to December of the
        // year before.
        assertEquals((month == 1 ? year - 1 : year) + "年" + (month == 1 ? 12 : month - 1) + "月1", text(R.id.tv_month_day));
        click(R.id.right);
        assertEquals(year + "年" + month + "月" + TODAY, text(R.id.tv_month_day));

        // The remarks come back after paging away and returning.
        assertEquals("看病", ((TextView) pick(OTHER).findViewById(R.id.remarks)).getText().toString());
        click(R.id.see_detail);
        StatisticsActivity statistics = (StatisticsActivity) AppHarness.next(calendar);
        // With today's overtime deleted, income is 5000 − 5 × 20 = 4900.00 and leave hours are 5.
        assertEquals("4900.00", ((TextView) statistics.findViewById(R.id.income)).getText().toString());
        assertEquals("5", ((TextView) statistics.findViewById(R.id.levelHours)).getText().toString());
    }

    // Saving a new day after editing another must add it, not overwrite the edited day.
    @Test
    public void saveNewDayAfterEditKeepsEditedDay() throws Exception {
        // Today is edited to 4 hours and saved, then OTHER gets 1 hour of type 2 at rate 60, shown
        // as 60.00.
        start(day(TODAY, "0", "2", "0", "0"));
        pick(TODAY);
        hour(4);
        click(R.id.sure_tv);
        pick(OTHER);
        hour(1);
        click(R.id.jiaban_type);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("60.00元", text(R.id.money_tv));
        click(R.id.sure_tv);
        // Both days are marked, so the second save added OTHER instead of replacing today.
        assertEquals(expect(TODAY, "4 overtime", OTHER, "1 overtime"), marks());
    }

    // A month without records ("20901") shows a picked day empty, not that day of the month before.
    @Test
    public void dayOfEmptyMonthShowsNoRecord() {
        start(day(OTHER, "0", "2", "0", "0"));
        // 2 hours of type 0 at rate 30 give 60.00.
        assertEquals("60.00元", ((TextView) pick(OTHER).findViewById(R.id.money_tv)).getText().toString());
        click(R.id.left);
        assertEquals("no data", ShadowToast.getTextOfLatestToast());
        // The month before has no records, so the same day there must show 0.00 and not the amount
        // from the month just left.
        assertEquals("0.00元", ((TextView) pick(1, OTHER).findViewById(R.id.money_tv)).getText().toString());
    }
}
