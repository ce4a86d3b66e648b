/*
 * Draws the month held in year and month as a weekday header over six rows of seven cells, placing
 * day d at cell firstWeekday() + d - 1, and turns a tap back into a day by reversing that
 * arithmetic. changeMonth moves the shown month, and setRenwu and setLeave swap the label lists;
 * each calls invalidate so that onDraw repaints. Entries are matched by their day field alone, so
 * callers must pass entries of the month on screen.
 */
package com.tallavel.worktime;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Month grid of MainActivity: a week header and one cell per day, Sunday first. Days with an
 * overtime or leave entry show its label under the day number.
 */
public class CustomCalendar extends View {

    public interface OnDayClickListener {
        /**
         * month is 1-based; time is the unpadded "year-month-day" of the tapped day.
         */
        void onDayClick(int day, int year, int month, String time);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int WORK_COLOR = Color.parseColor("#A074FF");
    private static final int LEAVE_COLOR = Color.parseColor("#FF8C00");

    //显示的月份，月份从1开始
    private int year, month;
    private List<MainActivity.WorkEntry> workEntries = new ArrayList<>();
    private List<MainActivity.LeaveEntry> leaveEntries = new ArrayList<>();
    private OnDayClickListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels per dp; every text size and offset is given in dp and multiplied by this value.
     */
    private final float density;

    public CustomCalendar(Context context) {
        this(context, null);
    }

    public CustomCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH) + 1;
    }

    /**
     * Fixing the day at 1 stops today's day of month, say 31, from rolling a 30-day month over
     * into the next one; month 12 with count 1 then gives month 1 of the following year.
     */
    public void changeMonth(int count) {
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, 1);
        c.add(Calendar.MONTH, count);
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        invalidate();
    }

    //加班标记，列表由调用者重新填充
    public void setRenwu(List<MainActivity.WorkEntry> entries) {
        // Keeps the caller's list itself, so a later refill shows up only at the next redraw.
        workEntries = entries;
        invalidate();
    }

    //请假标记
    public void setLeave(List<MainActivity.LeaveEntry> entries) {
        leaveEntries = entries;
        invalidate();
    }

    public void setOnClickListener(OnDayClickListener listener) {
        this.listener = listener;
    }

    //本月1号是星期几，0为星期日
    private int firstWeekday() {
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting 1 gives the WEEK column of the
        // 1st.
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, 1);
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysOfMonth() {
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private float headerHeight() {
        return 24 * density;
    }

    private float cellHeight() {
        // Six rows fit any month: a 31-day month starting on a Saturday puts day 31 at cell 36,
        // which is row 5.
        return (getHeight() - headerHeight()) / 6;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float cellHeight = cellHeight();
        paint.setTextSize(13 * density);
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cellWidth * (i + 0.5f), 17 * density, paint);
        }
        int first = firstWeekday();
        for (int day = 1; day <= daysOfMonth(); day++) {
            // With the 1st on a Wednesday (first is 3), day 5 lands in cell 7, which is column 0
            // of row 1.
            int cell = first + day - 1;
            float x = cellWidth * (cell % 7 + 0.5f);
            float top = headerHeight() + cellHeight * (cell / 7);
            paint.setTextSize(15 * density);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(String.valueOf(day), x, top + cellHeight * 0.4f, paint);
            paint.setTextSize(11 * density);
            // Labels stack below the number 12 dp apart, overtime before leave, with one line for
            // each matching entry.
            float y = top + cellHeight * 0.4f + 13 * density;
            for (MainActivity.WorkEntry entry : workEntries) {
                if (entry.day == day) {
                    paint.setColor(WORK_COLOR);
                    canvas.drawText(entry.label, x, y, paint);
                    y += 12 * density;
                }
            }
            for (MainActivity.LeaveEntry entry : leaveEntries) {
                if (entry.day == day) {
                    paint.setColor(LEAVE_COLOR);
                    canvas.drawText(entry.label, x, y, paint);
                    y += 12 * density;
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && event.getY() > headerHeight()) {
            int column = (int) (event.getX() / (getWidth() / 7f));
            int row = (int) ((event.getY() - headerHeight()) / cellHeight());
            // Reverses the cell formula in onDraw: the same Wednesday start turns row 1, column 0
            // into 7 + 0 - 3 + 1 = 5. Math.min keeps a touch on the right edge, where the quotient
            // reaches 7, in column 6. Blank cells give days outside 1 to daysOfMonth, and the
            // check below drops them.
            int day = row * 7 + Math.min(column, 6) - firstWeekday() + 1;
            if (day >= 1 && day <= daysOfMonth() && listener != null) {
                listener.onDayClick(day, year, month, String.format("%d-%d-%d", year, month, day));
            }
        }
        // Returning true for ACTION_DOWN as well keeps the rest of the gesture, ACTION_UP
        // included, coming to this view.
        return true;
    }
}
