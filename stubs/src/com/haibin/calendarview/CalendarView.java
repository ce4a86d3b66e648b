// Stand-in for the calendar library's CalendarView: a month grid (week header, day numbers, today
// in blue, the selected day ringed, scheme days with a small coloured circle holding the scheme
// text), paged with scrollToPre/scrollToNext; a tap selects a day.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's CalendarView, a FrameLayout that pages months in a ViewPager and draws them
 * through month view classes chosen by XML attributes, this stub is one View with a fixed look; it
 * reads no attributes, has no swipe, and changes month at once, without animation, only through
 * scrollToPre and scrollToNext.
 */
public class CalendarView extends View {

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    public interface OnDateChangeListener {
        void onDateChange(Calendar calendar);

        void onYearChange(int year);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final int curYear, curMonth, curDay;
    /**
     * Shown month (1-12) and the selected day in it.
     */
    private int year, month, day;
    private final List<Calendar> schemes = new ArrayList<>();
    private OnDateSelectedListener onDateSelectedListener;
    private OnDateChangeListener onDateChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        curDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        year = curYear;
        month = curMonth;
        day = curDay;
        density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public void setOnDateChangeListener(OnDateChangeListener listener) {
        onDateChangeListener = listener;
    }

    /**
     * Reports the selected day at once, with isClick false.
     */
    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        onDateSelectedListener = listener;
        if (listener != null) {
            listener.onDateSelected(selected(), false);
        }
    }

    public void scrollToPre() {
        if (month == 1) {
            showMonth(year - 1, 12);
        } else {
            showMonth(year, month - 1);
        }
    }

    public void scrollToNext() {
        if (month == 12) {
            showMonth(year + 1, 1);
        } else {
            showMonth(year, month + 1);
        }
    }

    public void setSchemeDate(List<Calendar> schemeDate) {
        schemes.clear();
        if (schemeDate != null) {
            schemes.addAll(schemeDate);
        }
        invalidate();
    }

    /**
     * Selects today in the current month, otherwise the 1st, and reports the new month.
     */
    private void showMonth(int newYear, int newMonth) {
        boolean yearChanged = newYear != year;
        year = newYear;
        month = newMonth;
        day = year == curYear && month == curMonth ? curDay : 1;
        invalidate();
        if (onDateChangeListener != null) {
            if (yearChanged) {
                onDateChangeListener.onYearChange(year);
            }
            onDateChangeListener.onDateChange(selected());
        }
    }

    private Calendar selected() {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private java.util.Calendar firstOfMonth() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        return first;
    }

    private float headerHeight() {
        return 32 * density;
    }

    private float cellHeight() {
        return 52 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (7 * 48 * density), widthMeasureSpec);
        // Six week rows fit every month.
        int height = resolveSize((int) (headerHeight() + 6 * cellHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float cellHeight = cellHeight();
        float top = headerHeight();

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(13 * density);
        paint.setColor(0xff888888);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cellWidth * (i + 0.5f), top * 0.65f, paint);
        }

        java.util.Calendar first = firstOfMonth();
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++) {
            int cell = offset + d - 1;
            float cx = cellWidth * (cell % 7 + 0.5f);
            float cy = top + cellHeight * (cell / 7 + 0.5f);

            if (d == day) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(1.5f * density);
                paint.setColor(0xff3f8cff);
                canvas.drawCircle(cx, cy, Math.min(cellWidth, cellHeight) * 0.42f, paint);
                paint.setStyle(Paint.Style.FILL);
            }

            paint.setTextSize(16 * density);
            paint.setColor(year == curYear && month == curMonth && d == curDay ? 0xff3f8cff : 0xff333333);
            canvas.drawText(String.valueOf(d), cx, cy + 6 * density, paint);

            Calendar scheme = schemeOf(d);
            if (scheme != null) {
                float r = 8 * density;
                float sx = cx + cellWidth * 0.3f;
                float sy = cy - cellHeight * 0.3f;
                paint.setColor(scheme.getSchemeColor());
                canvas.drawCircle(sx, sy, r, paint);
                if (scheme.getScheme() != null) {
                    paint.setTextSize(9 * density);
                    paint.setColor(0xffffffff);
                    canvas.drawText(scheme.getScheme(), sx, sy + 3 * density, paint);
                }
            }
        }
    }

    private Calendar schemeOf(int d) {
        for (Calendar calendar : schemes) {
            if (calendar.getYear() == year && calendar.getMonth() == month && calendar.getDay() == d) {
                return calendar;
            }
        }
        return null;
    }

    /**
     * Only a tap's ACTION_UP selects a day here; horizontal swipes, which page months in the
     * library, do nothing.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float y = event.getY() - headerHeight();
            if (y >= 0) {
                int column = (int) (event.getX() / (getWidth() / 7f));
                int row = (int) (y / cellHeight());
                java.util.Calendar first = firstOfMonth();
                int d = row * 7 + Math.min(column, 6) - (first.get(java.util.Calendar.DAY_OF_WEEK) - 1) + 1;
                if (d >= 1 && d <= first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)) {
                    day = d;
                    invalidate();
                    if (onDateSelectedListener != null) {
                        onDateSelectedListener.onDateSelected(selected(), true);
                    }
                }
            }
        }
        return true;
    }
}
