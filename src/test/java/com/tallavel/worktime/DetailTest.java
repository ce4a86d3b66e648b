/*
 * Drives the single-date editor, DetailActivity, started with the extras a calendar date carries.
 * It checks what the editor stores through the month totals of a freshly built MainActivity. The
 * hour grid, type sheet, dialog buttons and totals assertion all come from LocalCalendarTest, so
 * the same grid indices and labels hold here. Each save or confirmed delete is expected to finish
 * the editor with RESULT_OK and an isChange extra of "true".
 */
package com.tallavel.worktime;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.tallavel.worktime.LocalCalendarTest.MONTH;
import static com.tallavel.worktime.LocalCalendarTest.YEAR;
import static com.tallavel.worktime.LocalCalendarTest.assertTotals;
import static com.tallavel.worktime.LocalCalendarTest.confirm;
import static com.tallavel.worktime.LocalCalendarTest.pickHour;
import static com.tallavel.worktime.LocalCalendarTest.pickType;
import static com.tallavel.worktime.LocalCalendarTest.selectedHour;
import static com.tallavel.worktime.LocalCalendarTest.text;
import static com.tallavel.worktime.LocalCalendarTest.wage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Version B's one-day editor (job 20), started with a date's extras; the local calendar reads what
 * it stores.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    @Test
    public void recordsEditsAndDeletesTheDatesOvertime() {
        // The wage is 3000 a month and 20 an hour, so every amount below is hours times 20 times
        // the type's rate.
        wage("3000", "20");
        Activity detail = open(7);
        assertEquals(YEAR + "-" + MONTH + "-7", text(detail, R.id.detail_text_1));
        // Index 8 of the hour grid is 2h30m, and type item 2 is holiday overtime at 3.0, as the
        // reopened editor later shows.
        pickHour(detail, 8);
        pickType(detail, 2);
        ((EditText) detail.findViewById(R.id.detail_edit)).setText("值班");
        detail.findViewById(R.id.detail_bu_sure).performClick();
        assertChanged(detail);
        // 2.5 * 20 * 3.0 = 150.00, so the month becomes 3000 + 150 = 3150.00.
        assertTotals(main(), "2.5", "150.00", "0.0", "0.00", "3150.00");

        // Reopening the same date loads the stored record: its hour text, the selected grid cell,
        // the remark and the type all come back.
        detail = open(7);
        assertEquals("2h30m", text(detail, R.id.detail_text_4));
        assertEquals("2.5", selectedHour(detail));
        assertEquals("值班", text(detail, R.id.detail_edit));
        assertEquals("节假日加班（3.0倍）", text(detail, R.id.detail_text_6));
        // Index 2 is 2 h, giving 2 * 20 * 3.0 = 120.00. Hours stay at 2.0, so the update replaces
        // the record rather than adding a second one.
        pickHour(detail, 2);
        detail.findViewById(R.id.detail_bu_sure).performClick();
        assertChanged(detail);
        assertTotals(main(), "2.0", "120.00", "0.0", "0.00", "3120.00");

        detail = open(7);
        detail.findViewById(R.id.detail_delectBu).performClick();
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertChanged(detail);
        assertTotals(main(), "0.0", "0.00", "0.0", "0.00", "3000.00");
        // Once the record is deleted, the reopened date falls back to the workday type at 1.5 and
        // an empty remark.
        detail = open(7);
        assertEquals("工作日加班（1.5倍）", text(detail, R.id.detail_text_6));
        assertEquals("", text(detail, R.id.detail_edit));
    }

    @Test
    public void recordsAndDeletesTheDatesLeave() {
        wage("3000", "20");
        Activity detail = open(8);
        // detail_bu_2 switches to leave. Index 7 is 1h30m and type item 0 is personal leave, which
        // deducts 1.5 * 20 = 30.00.
        detail.findViewById(R.id.detail_bu_2).performClick();
        pickHour(detail, 7);
        pickType(detail, 0);
        detail.findViewById(R.id.detail_bu_sure).performClick();
        assertTotals(main(), "0.0", "0.00", "1.5", "30.00", "2970.00");

        // the date has no overtime: deleting in overtime mode removes nothing
        detail = open(8);
        // detail_bu_1 returns to the overtime tab, where the date has no record.
        detail.findViewById(R.id.detail_bu_1).performClick();
        detail.findViewById(R.id.detail_delectBu).performClick();
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertTotals(main(), "0.0", "0.00", "1.5", "30.00", "2970.00");

        // With only leave stored, the editor reopens on the leave tab without a click, as the 请假时长
        // label shows.
        detail = open(8);
        assertEquals("请假时长", text(detail, R.id.detail_text_3));
        assertEquals("1h30m", text(detail, R.id.detail_text_4));
        assertEquals("事假", text(detail, R.id.detail_text_6));
        detail.findViewById(R.id.detail_delectBu).performClick();
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertChanged(detail);
        assertTotals(main(), "0.0", "0.00", "0.0", "0.00", "3000.00");
    }

    private static Activity open(int day) {
        // The date string has no zero padding and uses the 1-based MONTH. It is sent with year,
        // month, day and a year-month key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("date", YEAR + "-" + MONTH + "-" + day).putExtra("year", YEAR)
                .putExtra("month", MONTH).putExtra("day", day).putExtra("yAndm", YEAR + "-" + MONTH);
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    private static Activity main() {
        // A new MainActivity shares no state with the editor, so its totals show only what was
        // stored.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void assertChanged(Activity detail) {
        // isFinishing shows the editor closed itself, and the result code and extra are what its
        // starter would receive.
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals("true", shadowOf(detail).getResultIntent().getStringExtra("isChange"));
    }
}
