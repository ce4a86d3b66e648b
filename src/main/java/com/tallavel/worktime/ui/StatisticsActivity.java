/*
 * Statistics screen for income, overtime and leave figures, in either single-record mode or
 * month-browsing mode. initData reads the launch extras and passes the "requestData" extra to the
 * presenter's isDeati. The presenter then calls back Detail, which queries that record directly,
 * or NotDeatil, which builds a month key from the calendar. In month mode the key is the stored
 * "TableKey" preference followed by year and month, Base64-encoded with the padding removed. Month
 * changes from the calendar or from onClick rebuild this key and query again. Results come back
 * through setData or error.
 */
package com.tallavel.worktime.ui;

import android.util.Log;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.tallavel.worktime.R;
import com.tallavel.worktime.base.BaseActivity;
import com.tallavel.worktime.databinding.ActivityStatisticsBinding;
import com.tallavel.worktime.mvp.presenter.StatisPresenter;
import com.tallavel.worktime.mvp.view.StatisView;
import com.tallavel.worktime.util.SharedPreferencesUtil;
import com.tallavel.worktime.util.StringUtils;
import com.tallavel.worktime.util.ToastUtil;

public class StatisticsActivity extends BaseActivity<StatisView, StatisPresenter, ActivityStatisticsBinding>
        implements StatisView, CalendarView.OnDateChangeListener {

    private boolean isNeedQuest = false;
    private String requestData;
    /**
     * Request key taken from the launch extras; it is only used in Detail mode.
     */
    private String detail = "";
    private String nowDay = "";

    /**
     * Day of month captured once in NotDeatil and reused for every later month's query.
     */
    private int mDay;
    private int mMouth;
    private int mYear;
    private CalendarView calendarView;

    @Override
    protected int getContentView() {
        return R.layout.activity_statistics;
    }

    @Override
    protected void init() {
        setmTitle(getIntent().getStringExtra("tilte"));
    }

    @Override
    protected void initData() {
        // The calendar is built in code rather than bound from the layout. Here it supplies the
        // current date and performs month scrolling.
        calendarView = new CalendarView(mContext);

        detail = getIntent().getStringExtra("requestData");
        nowDay = getIntent().getStringExtra("nowDay");
        Log.e("nowDay-->", nowDay);
        getPresenter().isDeati(detail);

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected StatisPresenter createPresenter() {
        return new StatisPresenter();
    }


    public void onClick(View view) {
        // The presenter gets the currently shown year and month and may respond with setLastMouth
        // or setNextMouth.
        getPresenter().onClick(view, mYear, mMouth);
    }

    @Override
    public void NowDay() {
        bindingView.left.setVisibility(View.VISIBLE);
        bindingView.right.setVisibility(View.GONE);
        bindingView.dataTimeLl.setVisibility(View.GONE);
    }

    @Override
    public void NowMouth() {
        bindingView.left.setVisibility(View.GONE);
        bindingView.right.setVisibility(View.VISIBLE);
        bindingView.dataTimeLl.setVisibility(View.VISIBLE);

    }

    /**
     * The four money values are formatted to two decimals with a point separator; hours and wave
     * are shown unchanged.
     */
    @Override
    public void setData(String income, String overTimeIncome, String overTimeHours,
                        String pay, String leaveDebit, String levelHours, String wave) {
        bindingView.income.setText(StringUtils.decimalPlaces(income));
        bindingView.wave.setText(wave);
        bindingView.overTimeIncome.setText(StringUtils.decimalPlaces(overTimeIncome));
        bindingView.overTimeHours.setText(overTimeHours);
        bindingView.pay.setText(StringUtils.decimalPlaces(pay));
        bindingView.leaveDebit.setText(StringUtils.decimalPlaces(leaveDebit));
        bindingView.levelHours.setText(levelHours);
    }

    @Override
    public void error(String error) {
        ToastUtil.showToast(error);
    }

    @Override
    public void setLastMouth(int mDay) {
        calendarView.scrollToPre();
    }

    @Override
    public void setNextMouth(int mDay) {
        calendarView.scrollToNext();
    }

    @Override
    public void NotDeatil() {
        mYear = calendarView.getCurYear();
        mMouth = calendarView.getCurMonth();
        mDay = calendarView.getCurDay();
        // Year and month are joined with no padding or separator: month 5 appends "5" and month 11
        // appends "11". The combined string is then prefixed with the stored table key and
        // Base64-encoded with "=" padding stripped.
        requestData = "" + mYear + mMouth;
        requestData = StringUtils.string2Base64(SharedPreferencesUtil.getParam("TableKey", "") + requestData);
        getPresenter().LookUpToday(requestData, "" + mDay);
        bindingView.top.setVisibility(View.VISIBLE);
        bindingView.dataTime.setVisibility(View.VISIBLE);
        bindingView.dataTime.setText(mYear + getString(R.string.year) + mMouth + getString(R.string.mouth));
        // The listener is registered only in month mode, so Detail mode never reacts to calendar
        // changes.
        calendarView.setOnDateChangeListener(this);
    }

    @Override
    public void Detail() {
        getPresenter().LookUpToday(detail, nowDay);
        bindingView.top.setVisibility(View.GONE);
        bindingView.dataTimeLl.setVisibility(View.GONE);
    }

    @Override
    public void onDateChange(Calendar calendar) {

        Log.e("calendar-->", calendar.getYear() + "-->" + calendar.getMonth() + "--->" + mDay + "--->");
        mYear = calendar.getYear();
        mMouth = calendar.getMonth();
        requestData = "" + mYear + mMouth;
        requestData = StringUtils.string2Base64(SharedPreferencesUtil.getParam("TableKey", "") + requestData);
        bindingView.dataTime.setText(mYear + getString(R.string.year) + mMouth + getString(R.string.mouth));
        getPresenter().LookUpToday(requestData, "" + mDay);
    }

    @Override
    public void onYearChange(int year) {

    }


}
