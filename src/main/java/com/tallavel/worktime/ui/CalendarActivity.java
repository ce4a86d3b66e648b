/*
 * Month calendar for recording work entries. Selecting or changing a date stores the year, month
 * and day, builds an encoded month key and asks CalendarPresenter for that month's data, which
 * comes back through showData as marked dates. Date taps pass isFrist to the presenter, which
 * either calls initView to inflate the entry panel or setVisistble to slide it. Inside the panel,
 * picking an hour cell or a type updates hours and Typesof, and the presenter returns the
 * recomputed amount through setOnItemData. Clicks hand the key, day, hours, type, title and the
 * remarks field to the presenter.
 */
package com.tallavel.worktime.ui;

import android.support.annotation.IdRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.tallavel.worktime.R;
import com.tallavel.worktime.adapter.TimeAdapter;
import com.tallavel.worktime.app.AppLication;
import com.tallavel.worktime.base.BaseActivity;
import com.tallavel.worktime.base.baseadapter.OnItemClickListener;
import com.tallavel.worktime.bean.DataListBean;
import com.tallavel.worktime.bean.Timebean;
import com.tallavel.worktime.databinding.ActivityCalendarBinding;
import com.tallavel.worktime.mvp.presenter.CalendarPresenter;
import com.tallavel.worktime.mvp.view.CalendarView;
import com.tallavel.worktime.util.AnimationUtil;
import com.tallavel.worktime.util.SharedPreferencesUtil;
import com.tallavel.worktime.util.StringUtils;
import com.tallavel.worktime.util.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class CalendarActivity extends BaseActivity<CalendarView,CalendarPresenter,ActivityCalendarBinding>
        implements com.haibin.calendarview.CalendarView.OnDateSelectedListener,
        com.haibin.calendarview.CalendarView.OnDateChangeListener,CalendarView,OnItemClickListener,View.OnClickListener
        ,RadioGroup.OnCheckedChangeListener
{
    private TextView sure_tv,canel_tv,type_tv,time,jiaban_type,money_tv,ty;
    private EditText remarks;
    private ImageView del_iv;
    private RecyclerView time_rec;
    private TimeAdapter timeAdapter;
    private LinearLayout button_ll,dissmiss_ll;
    private View addButton;
    /**
     * True until initView inflates the ViewStub panel; it is passed on date taps, and it guards
     * AddDelSuccess against touching panel views that do not exist yet.
     */
    private boolean isFrist = true;
    /**
     * Month key sent to the presenter: plain year plus month after initData, then the Base64 of
     * TableKey plus year plus month once a date changes.
     */
    private String requestData ="";
    /**
     * hours and Typesof hold the current selection as strings, defaulting to "0"; setSHowData
     * parses hours with Integer.parseInt, so it must be a whole number.
     */
    private String hours="0";
    private String Typesof= "0";
    private String times = "0";
    private String title,remarksText;
    private RadioGroup wap_rd;
    /**
     * mDay stays 0 until the first onDateChange call.
     */
    private int mYear,mMouth,mDay;
    @Override
    protected int getContentView() {
        return R.layout.activity_calendar;
    }

    @Override
    protected void init() {

        setIs_need_toobal(false);

    }

    @Override
    protected void initData() {

        mYear = bindingView.calendarView.getCurYear();
        mMouth = bindingView.calendarView.getCurMonth();
        bindingView.tvMonthDay.setText(bindingView.calendarView.getCurMonth()+getString(R.string.mouth)+bindingView.calendarView.getCurDay()+getString(R.string.day));
        // Year and month are joined without padding, so 2024 and 3 give "20243", while 2024 and 12
        // give "202412".
        requestData = "" + bindingView.calendarView.getCurYear()+ bindingView.calendarView.getCurMonth();
    }

    @Override
    protected void initEvent() {

        bindingView.calendarView.setOnDateChangeListener(this);
        bindingView.calendarView.setOnDateSelectedListener(this);
        bindingView.left.setOnClickListener(this);
        bindingView.right.setOnClickListener(this);

    }

    @Override
    protected CalendarPresenter createPresenter() {
        return new CalendarPresenter(getLoadingDialog(R.string.sava_loading));
    }

    @Override
    public void onDateChange(Calendar calendar) {
        bindingView.tvMonthDay.setText(calendar.getMonth()+getString(R.string.mouth)+calendar.getDay()+getString(R.string.day));
        // This text replaces the one set on the line above, so the header ends up showing the
        // year, the month and the bare day number.
        bindingView.tvMonthDay.setText(calendar.getYear() +getString(R.string.year) + calendar.getMonth() +getString(R.string.mouth)+calendar.getDay() );
        mYear = calendar.getYear();
        mMouth = calendar.getMonth();
        mDay  = calendar.getDay();
        requestData = ""+mYear + mMouth ;
        // Prefixing the TableKey saved at login ties the encoded key to the current user as well
        // as the month.
        requestData = StringUtils.string2Base64( SharedPreferencesUtil.getParam("TableKey", "") +requestData);
        // The title joins the year, month and day with the localized year and month words, and it
        // is handed to the presenter on clicks.
        title = mYear + getString(R.string.year)+ mMouth+ getString(R.string.mouth) + mDay;

        Log.e("data-->",requestData+"--->"+StringUtils.string2Base64(requestData));

        getPresenter().requestData("YOUR_APP_KEY","Attendance",requestData,mYear,mMouth);
    }

    @Override
    public void onYearChange(int year) {

    }

    @Override
    public void onDateSelected(Calendar calendar, boolean isClick) {

        // Runs onDateChange first, so mDay, requestData and title are current before the presenter
        // reacts to the tap.
        onDateChange(calendar);
        getPresenter().onDateSelected(calendar.getDay(),isFrist,isClick);
        Log.e("day-->",""+calendar.getDay()+"-->"+calendar.getMonth()+"--->"+calendar.getYear()+"--->"+isClick);
    }

    @Override
    public void onClick(View view) {
        // One handler serves the arrows and all panel buttons; the presenter tells them apart by
        // view, and it gets the remarks EditText itself rather than its text.
        getPresenter().onClick(view,requestData,mDay,hours,Typesof,title,remarks);
    }

    @Override
    public void nextMouth() {
        bindingView.calendarView.scrollToNext();
    }

    @Override
    public void lastMouth() {
        bindingView.calendarView.scrollToPre();
    }

    @Override
    public void initView() {
        // A ViewStub can be inflated only once; isFrist is cleared below to record that the panel
        // views now exist.
        addButton = ((ViewStub)findViewById(R.id.add_button)).inflate();
        remarks = addButton.findViewById(R.id.remarks);
        dissmiss_ll = addButton.findViewById(R.id.dissmiss_ll);
        button_ll= addButton.findViewById(R.id.button_ll);
        time = addButton.findViewById(R.id.time);
        sure_tv = addButton.findViewById(R.id.sure_tv);
        canel_tv = addButton.findViewById(R.id.canel_tv);
        del_iv  = addButton.findViewById(R.id.del_iv);
        time_rec = addButton.findViewById(R.id.time_rec);
        type_tv = addButton.findViewById(R.id.type_tv);
        jiaban_type = addButton.findViewById(R.id.jiaban_type);
        ty = addButton.findViewById(R.id.ty);
        money_tv = addButton.findViewById(R.id.money_tv);
        wap_rd = addButton.findViewById(R.id.wap_rd);
        time.setText(mYear+getString(R.string.year)+mMouth+getString(R.string.mouth)+mDay+getString(R.string.day));
        button_ll.setAnimation(AnimationUtil.moveToViewLocation());
        isFrist = false;
        dissmiss_ll.setOnClickListener(this);
        sure_tv.setOnClickListener(this);
        del_iv.setOnClickListener(this);
        canel_tv.setOnClickListener(this);
        jiaban_type.setOnClickListener(this);
        wap_rd.setVisibility(View.VISIBLE);
        // The hour cells are laid out six per row.
        time_rec.setLayoutManager(new GridLayoutManager(mContext,6));
        timeAdapter = new TimeAdapter();
        time_rec.setAdapter(timeAdapter);
        timeAdapter.setOnItemClickListener(this);
        wap_rd.setOnCheckedChangeListener(this);
        jiaban_type.setOnClickListener(this);
        // Requests the hour list, which arrives in timeData and is appended to the adapter.
        getPresenter().getTime();
    }

    @Override
    public void setVisistble(int visistble, TranslateAnimation translateAnimation) {
        button_ll.setVisibility(visistble);
        button_ll.setAnimation(translateAnimation);
        time.setText(mYear+getString(R.string.year)+mMouth+getString(R.string.mouth)+mDay+getString(R.string.day));
    }

    @Override
    public void showData(List<Calendar> schemes, HashMap<Integer, DataListBean.DataBean> map) {
        // Only the scheme list is used, to mark dates; the map argument is not read here.
        bindingView.calendarView.setSchemeDate(schemes);
        Log.e("schemes--->",schemes.size()+"");
    }

    @Override
    public void error(String error) {
        ToastUtil.showToast(error);
    }

    @Override
    public void AddDelSuccess(String success) {
        ToastUtil.showToast(success);
        // The panel is hidden only if it was inflated, because button_ll is null before initView
        // runs.
        if (!isFrist){
            button_ll.setVisibility(View.GONE);
            button_ll.setAnimation(AnimationUtil.moveToViewBottom());
        }
        AppLication.getInstance().getDataChangeObservable().dataChange();
    }

    @Override
    public void DelFail(String error) {
        ToastUtil.showToast(error);
        button_ll.setVisibility(View.GONE);
        button_ll.setAnimation(AnimationUtil.moveToViewBottom());
    }

    @Override
    public void timeData(List<Timebean> mList) {
        timeAdapter.addData(mList);
    }

    @Override
    public void setSHowData(String top, String button,String typeName,String times, String hours, String Typesof,String reMarksText) {
        this.Typesof = Typesof;
        type_tv.setText(top);
        ty.setText(button);
        this.hours = hours;
        remarks.setText(reMarksText);
        jiaban_type.setText(typeName);
        // The amount is hours times the rate in times, formatted and then given the currency
        // suffix; for example "3" and "1.5" give 4.5 before formatting.
        money_tv.setText(StringUtils.decimalPlaces(""+Integer.parseInt(hours)*Float.parseFloat(times))+getString(R.string.yuan));
        timeAdapter.setType(Integer.parseInt(hours));
        timeAdapter.notifyDataSetChanged();
    }

    @Override
    public void setTypesof(String Typesof, String times,String typeName) {
        this.Typesof = Typesof;
        jiaban_type.setText(typeName);
        // The presenter recomputes the amount with the new type and the hours already selected.
        getPresenter().OnItemClick(hours,Typesof);
    }

    @Override
    public void kill() {
        finish();
    }

    @Override
    public void setOnItemData(String data) {
        money_tv.setText(data);
    }

    @Override
    public void onClick(Object item, int position) {
        Timebean timebean = (Timebean) item;
        // Keeps the tapped cell's hours so later type changes and clicks use it, marks that
        // position in the adapter and asks for a new amount.
        hours = timebean.getTime();
        timeAdapter.setType(position);
        getPresenter().OnItemClick(hours,Typesof);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
       getPresenter().onCheckedChanged(group,checkedId);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and handed to the presenter together with the panel view, which is null
        // before initView, so the presenter decides what back does.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            getPresenter().exit(mContext,addButton);
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }


}
