/*
 * Runs the splash screen and MainActivity's month calendar under Robolectric. Overtime and leave
 * are entered by tapping drawn day cells, the hour grid and the type sheet, then checked through
 * the five month totals and the marks drawn on the calendar. Wage and multipliers are written
 * straight into the "money" and "multiple" preference files before a screen is built. The static
 * helpers are shared with DetailTest and LocalSettingTest. Several of them force layout or run the
 * main looper, because the screens update through posted work.
 */
package com.tallavel.worktime;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Version B's splash and local calendar (jobs 16, 17): records made on the calendar, the month
 * totals and marks, the month arrows.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalCalendarTest {

    /**
     * Taken from the clock when the class loads, so each test works in the current month. MONTH is
     * 1-based, unlike Calendar.MONTH.
     */
    static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);
    static final int MONTH = Calendar.getInstance().get(Calendar.MONTH) + 1;

    @Test
    public void splashGoesOnToLocalCalendarWithWageHint() {
        Activity splash = Robolectric.buildActivity(VerticalSplashAdActivity.class).setup().get();
        // The splash moves on through work delivered on the main looper, so that work is settled
        // before its next activity is followed.
        AppHarness.settle();
        Activity main = AppHarness.next(splash);
        assertTrue(splash.isFinishing());
        assertTrue(main instanceof MainActivity);
        // No wage is stored yet, so the calendar asks for one first.
        assertEquals("请先点击设置填写工资", ShadowToast.getTextOfLatestToast());
        assertEquals(YEAR + "年" + MONTH + "月", text(main, R.id.text_1));
        assertEquals(View.VISIBLE, main.findViewById(R.id.adButton).getVisibility());
    }

    @Test
    public void recordUpdateDeleteInTwoMonthsAndKeepThem() {
        wage("3000", "20");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // overtime on day 5: 2.5 h on a rest day (x2.0) with a remark
        tapDay(main, YEAR, MONTH, 5);
        assertEquals(View.VISIBLE, main.findViewById(R.id.detail).getVisibility());
        assertEquals(YEAR + "-" + MONTH + "-5", text(main, R.id.detail_text_1));
        // Grid index 8 is 2h30m, and type item 1 is rest-day overtime at 2.0.
        pickHour(main, 8);
        assertEquals("2h30m", text(main, R.id.detail_text_4));
        pickType(main, 1);
        assertEquals("休息日加班（2.0倍）", text(main, R.id.detail_text_6));
        ((EditText) main.findViewById(R.id.detail_edit)).setText("赶工");
        main.findViewById(R.id.detail_bu_sure).performClick();
        assertEquals(View.INVISIBLE, main.findViewById(R.id.detail).getVisibility());

        // sick leave on day 6: 2 h, deducted
        tapDay(main, YEAR, MONTH, 6);
        main.findViewById(R.id.detail_bu_2).performClick();
        assertEquals("请假时长", text(main, R.id.detail_text_3));
        pickHour(main, 2);
        pickType(main, 1);
        main.findViewById(R.id.detail_bu_sure).performClick();
        // Overtime is 2.5 * 20 * 2.0 = 100.00 and sick leave deducts 2 * 20 = 40.00, so the month
        // is 3000 + 100 - 40 = 3060.00.
        assertTotals(main, "2.5", "100.00", "2.0", "40.00", "3060.00");
        // List.contains compares whole strings, so "2h" is not matched by "2.5h".
        assertTrue(marks(main).contains("2.5h") && marks(main).contains("2h"));

        // the day shows its record again; update it to 3 h
        tapDay(main, YEAR, MONTH, 5);
        assertEquals("2h30m", text(main, R.id.detail_text_4));
        assertEquals("2.5", selectedHour(main));
        assertEquals("赶工", text(main, R.id.detail_edit));
        assertEquals("休息日加班（2.0倍）", text(main, R.id.detail_text_6));
        // Index 3 is 3 h, and 3 * 20 * 2.0 = 120.00 replaces the 100.00, giving 3080.00.
        pickHour(main, 3);
        main.findViewById(R.id.detail_bu_sure).performClick();
        assertTotals(main, "3.0", "120.00", "2.0", "40.00", "3080.00");

        // a delete on the tab a day has no record for removes nothing
        tapDay(main, YEAR, MONTH, 6);
        // detail_bu_1 is the overtime tab. Day 6 holds only leave, so this delete and the
        // leave-tab delete on day 5 must both leave the totals unchanged.
        main.findViewById(R.id.detail_bu_1).performClick();
        main.findViewById(R.id.detail_delectBu).performClick();
        confirm(DialogInterface.BUTTON_POSITIVE);
        tapDay(main, YEAR, MONTH, 5);
        main.findViewById(R.id.detail_bu_2).performClick();
        main.findViewById(R.id.detail_delectBu).performClick();
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertTotals(main, "3.0", "120.00", "2.0", "40.00", "3080.00");

        // delete the leave: cancel keeps it, sure removes it
        tapDay(main, YEAR, MONTH, 6);
        // The leave record reopens with its sick-leave type.
        assertEquals("病假", text(main, R.id.detail_text_6));
        main.findViewById(R.id.detail_delectBu).performClick();
        // Cancel keeps the record, so the delete button is pressed again for the positive button.
        confirm(DialogInterface.BUTTON_NEGATIVE);
        assertTotals(main, "3.0", "120.00", "2.0", "40.00", "3080.00");
        main.findViewById(R.id.detail_delectBu).performClick();
        confirm(DialogInterface.BUTTON_POSITIVE);
        // Without the 40.00 deduction the month is 3000 + 120 = 3120.00, and the detail panel
        // hides again.
        assertTotals(main, "3.0", "120.00", "0.0", "0.00", "3120.00");
        assertEquals(View.INVISIBLE, main.findViewById(R.id.detail).getVisibility());
        assertFalse(marks(main).contains("2h"));

        // next month has its own records: 1 h workday overtime (x1.5)
        step(main, R.id.nextBu);
        // The next month has no records, so its totals are the bare wage.
        assertTotals(main, "0.0", "0.00", "0.0", "0.00", "3000.00");
        assertFalse(marks(main).contains("3h"));
        Calendar next = Calendar.getInstance();
        // Starting from the first of the current month and adding with Calendar.add turns December
        // into January of the next year.
        next.set(YEAR, MONTH - 1, 1);
        next.add(Calendar.MONTH, 1);
        tapDay(main, next.get(Calendar.YEAR), next.get(Calendar.MONTH) + 1, 10);
        pickHour(main, 1);
        main.findViewById(R.id.detail_bu_sure).performClick();
        // No type was picked, so the default workday rate of 1.5 applies: 1 * 20 * 1.5 = 30.00.
        assertTotals(main, "1.0", "30.00", "0.0", "0.00", "3030.00");
        assertTrue(marks(main).contains("1h"));
        step(main, R.id.lastBu);
        // Going back shows the first month's totals again, and the next month's record is not
        // counted there.
        assertTotals(main, "3.0", "120.00", "0.0", "0.00", "3120.00");

        // a new start of the screen reads the same records
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A second MainActivity shows the same totals and mark, so the records come from storage
        // rather than the first screen.
        assertTotals(again, "3.0", "120.00", "0.0", "0.00", "3120.00");
        assertTrue(marks(again).contains("3h"));
    }

    @Test
    public void monthTotalsUseStoredMultipliersAndDeductOnlyPersonalAndSickLeave() {
        // The hour wage is 10, and the multipliers 1.2, 2.5 and 4 are stored as strings under the
        // keys the screen reads, with "hoilday" spelled as it stands.
        wage("3000", "10");
        RuntimeEnvironment.getApplication().getSharedPreferences("multiple", 0).edit()
                .putString("work", "1.2").putString("weekend", "2.5").putString("hoilday", "4").commit();
        String ym = YEAR + "-" + MONTH;
        // One 2 h overtime record per type 0 to 2, on days 1 to 3, saved straight to storage
        // without any screen.
        for (int type = 0; type < 3; type++) {
            WorkTime w = new WorkTime();
            w.setTime(ym + "-" + (type + 1));
            w.setyAndm(ym);
            w.setDay(type + 1);
            w.setHour("2");
            w.settype(type);
            w.save();
        }
        // Four 1.5 h leave records of types 0 to 3 on days 10 to 13. Types 2 and 3 count toward
        // the 6.0 leave hours but add nothing to the deduction.
        for (int type = 0; type < 4; type++) {
            LeaveTime l = new LeaveTime();
            l.setTime(ym + "-" + (type + 10));
            l.setyAndm(ym);
            l.setDay(type + 10);
            l.setHour("1.5");
            l.settype(type);
            l.save();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 2*10*(1.2+2.5+4) = 154; leave 6 h, of which 3 h (personal, sick) cost 30
        assertTotals(main, "6.0", "154.00", "6.0", "30.00", "3124.00");
    }

    @Test
    public void hourGridIndexGivesHoursAndMinutes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapDay(main, YEAR, MONTH, 1);
        // The asserted pairs fit six cells per row, with whole hours on even rows and half hours
        // on odd rows. Index 18 is row 3, column 0, so 6 + 0 + 0.5 gives 6h30m; index 47 is row 7,
        // column 5, giving 23h30m.
        int[] index = {0, 5, 6, 11, 12, 18, 47};
        String[] shown = {"0h0m", "5h0m", "0h30m", "5h30m", "6h0m", "6h30m", "23h30m"};
        for (int i = 0; i < index.length; i++) {
            pickHour(main, index[i]);
            assertEquals(shown[i], text(main, R.id.detail_text_4));
        }
        // index 0 is no time: nothing is stored
        pickHour(main, 0);
        main.findViewById(R.id.detail_bu_sure).performClick();
        tapDay(main, YEAR, MONTH, 1);
        main.findViewById(R.id.detail_delectBu).performClick();
        // No dialog appears at all, which shows the day has no record. This relies on no earlier
        // dialog in the same test.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void arrowsWrapDecemberToJanuaryOfNextYearAndBack() {
        wage("3000", "20");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The loop runs 12 - MONTH times, zero times in December, so the title reaches December of
        // YEAR before the wrap.
        for (int m = MONTH; m < 12; m++) {
            step(main, R.id.nextBu);
        }
        assertEquals(YEAR + "年12月", text(main, R.id.text_1));
        step(main, R.id.nextBu);
        assertEquals((YEAR + 1) + "年1月", text(main, R.id.text_1));
        // the calendar turned with the summary: a day tapped now is in January of next year
        tapDay(main, YEAR + 1, 1, 31);
        assertEquals((YEAR + 1) + "-1-31", text(main, R.id.detail_text_1));
        pickHour(main, 2);
        main.findViewById(R.id.detail_bu_sure).performClick();
        // 2 h at the default workday rate is 2 * 20 * 1.5 = 60.00.
        assertTotals(main, "2.0", "60.00", "0.0", "0.00", "3060.00");
        step(main, R.id.lastBu);
        assertEquals(YEAR + "年12月", text(main, R.id.text_1));
        assertTotals(main, "0.0", "0.00", "0.0", "0.00", "3000.00");
        step(main, R.id.nextBu);
        assertTotals(main, "2.0", "60.00", "0.0", "0.00", "3060.00");
    }

    static void wage(String month, String hour) {
        // The values are strings in the "money" file. commit writes them synchronously, before the
        // next screen is built and reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("money", 0).edit()
                .putString("month", month).putString("hour", hour).commit();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Hours are shown with one decimal and money with two, each inside its label text.
     */
    static void assertTotals(Activity main, String hours, String income, String leave, String deduction, String total) {
        assertEquals("加班时长：" + hours + "小时", text(main, R.id.money_text_1));
        assertEquals("加班收入：" + income + "元", text(main, R.id.money_text_2));
        assertEquals("请假时长：" + leave + "小时", text(main, R.id.money_text_3));
        assertEquals("请假扣款：" + deduction + "元", text(main, R.id.money_text_4));
        assertEquals("本月工资：" + total + "元", text(main, R.id.money_text_5));
    }

    /** Taps the day's cell of the calendar showing that month, as a finger would. */
    static void tapDay(Activity main, int year, int month, int day) {
        // Assumes a Sunday-first grid with a 24 dp week-day header and six equal rows below it.
        View cal = main.findViewById(R.id.cal);
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, 1);
        // Columns start at Sunday because DAY_OF_WEEK is 1 for Sunday. For a month starting on a
        // Wednesday (4), day 10 is cell 3 + 9 = 12, which is row 1, column 5.
        int cell = c.get(Calendar.DAY_OF_WEEK) - 1 + day - 1;
        float header = 24 * main.getResources().getDisplayMetrics().density;
        float x = cal.getWidth() / 7f * (cell % 7 + 0.5f);
        float y = header + (cal.getHeight() - header) / 6 * (cell / 7 + 0.5f);
        // Only an ACTION_UP is dispatched, with zero times, and the tests rely on it alone to
        // select the day.
        cal.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Taps the cell at this index of the hour grid, scrolling to it first. */
    static void pickHour(Activity activity, int index) {
        // Without the forced layout, a position just scrolled to would have no view holder, and
        // findViewHolderForAdapterPosition would return null.
        RecyclerView grid = layOut(activity, index);
        grid.findViewHolderForAdapterPosition(index).itemView.performClick();
    }

    /** The label of the cell the hour grid shows as selected, among the first rows. */
    static String selectedHour(Activity activity) {
        // Only laid-out children are searched, so a selected cell outside the first rows yields
        // null.
        RecyclerView grid = layOut(activity, 0);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView cell = grid.getChildAt(i).findViewById(R.id.time_tv);
            if (cell.isSelected()) {
                return cell.getText().toString();
            }
        }
        return null;
    }

    private static RecyclerView layOut(Activity activity, int index) {
        RecyclerView grid = activity.findViewById(R.id.detial_timelistView);
        grid.scrollToPosition(index);
        // Measuring at the current size and laying out in place makes the RecyclerView apply the
        // pending scroll at once, without running the looper.
        grid.measure(View.MeasureSpec.makeMeasureSpec(grid.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(grid.getHeight(), View.MeasureSpec.EXACTLY));
        grid.layout(grid.getLeft(), grid.getTop(), grid.getRight(), grid.getBottom());
        return grid;
    }

    /** Opens the type sheet and picks the item at this position. */
    static void pickType(Activity activity, int position) {
        activity.findViewById(R.id.detail_text_6).performClick();
        // The sheet is taken to be the latest AlertDialog, and its items are chosen by position,
        // for example 1 for rest-day overtime.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(position);
    }

    static void confirm(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
        // The button's work may post to the main looper, so the looper is idled before totals are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a month arrow and waits for the summary, which changes on a posted task. */
    static void step(Activity main, int arrow) {
        String before = text(main, R.id.text_1);
        main.findViewById(arrow).performClick();
        // Gives up after 100 settles, about 50 s, since each settle sleeps 20 × 25 ms. If the
        // title never changes, it returns quietly and the following assertions fail instead.
        for (int i = 0; i < 100 && before.equals(text(main, R.id.text_1)); i++) {
            AppHarness.settle();
        }
    }

    /** The texts the calendar draws: week days, day numbers and the marks such as "2.5h". */
    static List<String> marks(Activity main) {
        View cal = main.findViewById(R.id.cal);
        final List<String> drawn = new ArrayList<>();
        // The Canvas subclass records each String drawText call instead of drawing. The bitmap
        // matches the view's size, which must not be zero.
        cal.draw(new Canvas(Bitmap.createBitmap(cal.getWidth(), cal.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        return drawn;
    }
}
