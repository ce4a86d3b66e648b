/*
 * Tests the wage screen SettingActivity and the multiplier screen MultipleActivity, each reached
 * from the calendar or built alone, and how their saved values change the month totals. A finished
 * screen's result code and intent are handed to its starter by hand, so the starter recomputes as
 * it would in use. Most conversions happen when a field loses focus, so the tests move focus with
 * requestFocus before reading the converted field.
 */
package com.tallavel.worktime;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.tallavel.worktime.LocalCalendarTest.MONTH;
import static com.tallavel.worktime.LocalCalendarTest.YEAR;
import static com.tallavel.worktime.LocalCalendarTest.assertTotals;
import static com.tallavel.worktime.LocalCalendarTest.pickHour;
import static com.tallavel.worktime.LocalCalendarTest.tapDay;
import static com.tallavel.worktime.LocalCalendarTest.text;
import static com.tallavel.worktime.LocalCalendarTest.wage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Version B's wage setting and overtime multipliers (jobs 18, 19) and their effect on the month
 * totals of the local calendar.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalSettingTest {

    @Test
    public void wageAndMultipliersChangeTheTotals() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapDay(main, YEAR, MONTH, 3);
        pickHour(main, 2);
        main.findViewById(R.id.detail_bu_sure).performClick();
        // With no wage stored, the 2 h still counts, but income and total are 0.00.
        assertTotals(main, "2.0", "0.00", "0.0", "0.00", "0.00");

        // wage: 4350 a month fills in 25.00 an hour
        main.findViewById(R.id.text_2).performClick();
        // text_2 opens the wage screen. The started intent is kept so the result can later be
        // matched to it.
        Intent toSetting = shadowOf(main).getNextStartedActivity();
        Activity setting = Robolectric.buildActivity(SettingActivity.class, toSetting).setup().get();
        EditText month = setting.findViewById(R.id.setting_editMonth);
        EditText hour = setting.findViewById(R.id.setting_edithour);
        month.requestFocus();
        month.setText("4350");
        // Moving focus off the month field fills in the hour wage: 4350 gives 25.00.
        hour.requestFocus();
        assertEquals("25.00", hour.getText().toString());
        setting.findViewById(R.id.setting_bu_sure).performClick();
        assertTrue(setting.isFinishing());
        returnResult(setting, main, toSetting);
        // 2 * 25 * 1.5 = 75.00 of overtime on the 4350 wage makes 4425.00.
        assertTotals(main, "2.0", "75.00", "0.0", "0.00", "4425.00");

        // workday multiplier 2 through the multiplier screen, then back out of the setting
        main.findViewById(R.id.text_2).performClick();
        toSetting = shadowOf(main).getNextStartedActivity();
        setting = Robolectric.buildActivity(SettingActivity.class, toSetting).setup().get();
        assertEquals("4350", text(setting, R.id.setting_editMonth));
        assertEquals("1.5", text(setting, R.id.setting_overeditBu));
        setting.findViewById(R.id.setting_overeditBu).performClick();
        Intent toMultiple = shadowOf(setting).getNextStartedActivity();
        Activity multiple = Robolectric.buildActivity(MultipleActivity.class, toMultiple).setup().get();
        // The amount is the hour wage times the multiplier, 25.00 * 1.5 = 37.50. Once the
        // multiplier is 2 and focus leaves the field, it becomes 50.00.
        assertEquals("37.50", text(multiple, R.id.work_money));
        EditText work = multiple.findViewById(R.id.work_multiple);
        work.requestFocus();
        work.setText("2");
        multiple.findViewById(R.id.weekend_multiple).requestFocus();
        assertEquals("50.00", text(multiple, R.id.work_money));
        multiple.findViewById(R.id.saveButton).performClick();
        returnResult(multiple, setting, toMultiple);
        // After receiving the result, the wage screen shows the saved multiplier with one decimal.
        assertEquals("2.0", text(setting, R.id.setting_overeditBu));
        setting.findViewById(R.id.setting_backText).performClick();
        // Leaving by the back text still hands a result to the calendar, which recomputes: 2 * 25
        // * 2.0 = 100.00, for a total of 4450.00.
        returnResult(setting, main, toSetting);
        assertTotals(main, "2.0", "100.00", "0.0", "0.00", "4450.00");
        tapDay(main, YEAR, MONTH, 3);
        // The type label also reads the stored workday multiplier.
        assertEquals("工作日加班（2.0倍）", text(main, R.id.detail_text_6));
    }

    @Test
    public void wageValidationToasts() {
        Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Each row holds month, hour and the expected toast. The cases are both empty, one empty,
        // or text that is not a number ("3千", and "2o" with a letter o).
        String[][] cases = {
                {"", "", "月薪和时薪不能为空"},
                {"", "20", "请正确填写月薪"},
                {"3000", "", "请正确填写时薪"},
                {"3千", "20", "请正确填写月薪"},
                {"3000", "2o", "请正确填写时薪"}};
        for (String[] c : cases) {
            ((EditText) setting.findViewById(R.id.setting_editMonth)).setText(c[0]);
            ((EditText) setting.findViewById(R.id.setting_edithour)).setText(c[1]);
            setting.findViewById(R.id.setting_bu_sure).performClick();
            assertEquals(c[0] + "/" + c[1], c[2], ShadowToast.getTextOfLatestToast());
        }
        // No invalid pair lets the screen close.
        assertFalse(setting.isFinishing());
        // leaving the month field with a non-number asks for digits
        EditText month = setting.findViewById(R.id.setting_editMonth);
        month.requestFocus();
        month.setText("abc");
        setting.findViewById(R.id.setting_edithour).requestFocus();
        assertEquals("月薪只能填写数字", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storedHourWageIsKeptOnFirstVisitThenRecomputed() {
        wage("3000", "30");
        Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        EditText month = setting.findViewById(R.id.setting_editMonth);
        EditText hour = setting.findViewById(R.id.setting_edithour);
        month.requestFocus();
        month.setText("4350");
        hour.requestFocus();
        // A stored hour wage survives the first focus change, so 30 stays.
        assertEquals("30", hour.getText().toString());
        month.requestFocus();
        hour.requestFocus();
        // A second pass off the month field recomputes the hour wage from 4350.
        assertEquals("25.00", hour.getText().toString());
    }

    @Test
    public void multiplierAmountsConvertAndOnlyNumbersAreSaved() {
        wage("3000", "20");
        Activity multiple = Robolectric.buildActivity(MultipleActivity.class).setup().get();
        // The defaults at 20 an hour are a workday rate of 1.50, giving 20 * 1.5 = 30.00.
        assertEquals("1.50", text(multiple, R.id.work_multiple));
        assertEquals("30.00", text(multiple, R.id.work_money));
        EditText workMoney = multiple.findViewById(R.id.work_money);
        workMoney.requestFocus();
        workMoney.setText("50");
        EditText holidayMoney = multiple.findViewById(R.id.holdier_money);
        holidayMoney.requestFocus();
        // Leaving the amount field converts it back to a multiplier: 50 / 20 = 2.50.
        assertEquals("2.50", text(multiple, R.id.work_multiple));
        // an emptied field converts nothing
        EditText weekendMultiple = multiple.findViewById(R.id.weekend_multiple);
        weekendMultiple.requestFocus();
        weekendMultiple.setText("");
        workMoney.requestFocus();
        workMoney.setText("");
        holidayMoney.requestFocus();
        // Emptied fields convert nothing, so the weekend amount stays at 20 * 2.0 = 40.00 and the
        // workday multiplier at 2.50.
        assertEquals("40.00", text(multiple, R.id.weekend_money));
        assertEquals("2.50", text(multiple, R.id.work_multiple));
        // an amount still being edited is converted on save
        holidayMoney.setText("100");
        ((EditText) multiple.findViewById(R.id.weekend_multiple)).setText("abc");
        // Save converts the holiday amount still being edited (100 / 20 = 5.00) and drops the
        // non-numeric weekend multiplier.
        multiple.findViewById(R.id.saveButton).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(multiple).getResultCode());
        assertEquals("true", shadowOf(multiple).getResultIntent().getStringExtra("Change"));

        Activity again = Robolectric.buildActivity(MultipleActivity.class).setup().get();
        assertEquals("2.50", text(again, R.id.work_multiple));
        // The weekend multiplier kept its earlier 2.00, so "abc" was not saved.
        assertEquals("2.00", text(again, R.id.weekend_multiple));
        assertEquals("5.00", text(again, R.id.holdier_multiple));
        assertEquals("100.00", text(again, R.id.holdier_money));

        // so is the weekend amount
        EditText weekendMoney = again.findViewById(R.id.weekend_money);
        weekendMoney.requestFocus();
        weekendMoney.setText("80");
        again.findViewById(R.id.saveButton).performClick();
        // 80 / 20 = 4.00, read back from a third, fresh instance.
        assertEquals("4.00", text(Robolectric.buildActivity(MultipleActivity.class).setup().get(), R.id.weekend_multiple));
    }

    /** Hands the finished screen's result back to the screen that started it. */
    private static void returnResult(Activity from, Activity to, Intent started) {
        // Delivers the result as onActivityResult would see it, matched to the intent that started
        // the finished screen.
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }
}
