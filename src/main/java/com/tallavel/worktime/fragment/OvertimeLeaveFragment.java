/*
 * Records a day's overtime or leave hours for the mode passed in as mParam1. The presenter is
 * built with today's day of month, mParam1 and a loading dialog. initData then asks it to set up
 * the mode and to request this month's Attendance data for a Base64 key. The presenter answers
 * through the OvertimeView callbacks. These fill the header totals, cache hours, Typesof and
 * remarksText, and inflate the add panel from a ViewStub. Clicks, radio changes and hour-grid
 * picks go back to the presenter with that cached state. After an add or delete succeeds,
 * dataChange on the shared observable leads to update, which requests the month's data again.
 */
package com.tallavel.worktime.fragment;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tallavel.worktime.Popupwindow.ChosePicPopupWindow;
import com.tallavel.worktime.R;
import com.tallavel.worktime.adapter.TimeAdapter;
import com.tallavel.worktime.app.AppLication;
import com.tallavel.worktime.base.BaseFragment;
import com.tallavel.worktime.base.baseadapter.OnItemClickListener;
import com.tallavel.worktime.bean.Timebean;
import com.tallavel.worktime.databinding.FragmentOvertimeLeaveBinding;
import com.tallavel.worktime.mvp.presenter.OvertimePresenter;
import com.tallavel.worktime.mvp.view.OvertimeView;
import com.tallavel.worktime.util.AnimationUtil;
import com.tallavel.worktime.util.SharedPreferencesUtil;
import com.tallavel.worktime.util.StringUtils;
import com.tallavel.worktime.util.ToastUtil;

import java.util.Calendar;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class OvertimeLeaveFragment extends BaseFragment<OvertimeView, OvertimePresenter, FragmentOvertimeLeaveBinding> implements OvertimeView, View.OnClickListener, OnItemClickListener, RadioGroup.OnCheckedChangeListener, Observer {


    /**
     * Bundle key under which newInstance stores the mode string read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";

    private int mDay;


    private String mParam1;
    private int mYear;
    /**
     * Calendar months start at 0, so one is added and this holds 1 to 12.
     */
    private int mMouth;
    /**
     * First holds year and month concatenated without zero padding, so month 3 adds "3" and month
     * 11 adds "11". It is then replaced by the Base64 of TableKey followed by that text.
     */
    private String requestData;

    private View addButton;
    private TextView sure_tv, ty;
    private ImageView del_iv;

    private TextView canel_tv;
    private EditText remarks;
    private LinearLayout button_ll;

    private RecyclerView time_rec;
    private TextView time;
    private LinearLayout dissmiss_ll;
    private TextView type_tv, jiaban_type;

    /**
     * isFrist stays true until initView inflates the panel; button_ll is assigned only there, so
     * AddDelSuccess checks it before touching button_ll.
     */
    private boolean isFrist = true, isShow = false;
    /**
     * Hour count kept as a string; setSHowData parses it with Integer.parseInt.
     */
    private String hours = "0";
    /**
     * Type code from "0" to "3", matched to the four radio buttons by setCkeck.
     */
    private String Typesof = "0";
    private String typeHours = "0", Times, HourlyWage;
    private boolean isTypeChange = false;
    private String Fristhour;
    private TimeAdapter timeAdapter;
    private String remarksText;
    private TextView money_tv;
    private String Allmoney;
    private String firtType;

    public static OvertimeLeaveFragment newInstance(String param1) {
        OvertimeLeaveFragment fragment = new OvertimeLeaveFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLication.getInstance().getDataChangeObservable().addObserver(this);

        // Arguments are null when the fragment is created without newInstance, leaving mParam1
        // null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);

        }
    }

    @Override
    protected OvertimePresenter createPresenter() {
        // Uses the day of month as text, such as "5", and mParam1, which holds the argument only
        // once onCreate has read it.
        return new OvertimePresenter(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + "", mParam1, getLoadingDialog(getString(R.string.sava_loading)));
    }

    @Override
    protected int getContenLayoutView() {
        return R.layout.fragment_overtime_leave;
    }

    @Override
    protected void inint() {

        ((AppCompatActivity) getActivity()).setSupportActionBar(bindingView.bar.toolBar);
        // Requires the host to be an AppCompatActivity; any other activity makes the cast above
        // fail.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);// 去掉标题栏
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.hua);
            // The navigation icon opens ChosePicPopupWindow centred over the fragment's root view.
            bindingView.bar.toolBar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChosePicPopupWindow chosePicPopupWindow = new ChosePicPopupWindow(OvertimeLeaveFragment.this.view.getContext());
                    chosePicPopupWindow.showAtLocation(OvertimeLeaveFragment.this.view, Gravity.CENTER, 0, 0);
                }
            });

        }
        bindingView.bar.rightIcon.setImageResource(R.drawable.shezhi);

    }

    @Override
    protected void initData() {
        getPresenter().initData(mParam1);
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR); // 获取当前年份
        mMouth = c.get(Calendar.MONTH) + 1;// 获取当前月份
        mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当日期
        // The same date, key and request steps are repeated in update so a data change reloads the
        // month.
        requestData = c.get(Calendar.YEAR) + "" + (c.get(Calendar.MONTH) + 1);
        bindingView.time.setText(c.get(Calendar.YEAR) + getString(R.string.year) + (c.get(Calendar.MONTH) + 1) + getString(R.string.mouth) + c.get(Calendar.DAY_OF_MONTH));
        Log.e("requestData-->", requestData);
        requestData = StringUtils.string2Base64(SharedPreferencesUtil.getParam("TableKey", "") + requestData);
        getPresenter().requestData("23e8283fded00", "Attendance", requestData);

    }

    @Override
    protected void initEvent() {
        bindingView.toCadlear.setOnClickListener(this);
        bindingView.addAttenion.setOnClickListener(this);
        bindingView.bar.rightIcon.setOnClickListener(this);
        bindingView.setMoney.setOnClickListener(this);
        bindingView.button.radioRg.setOnCheckedChangeListener(this);
        bindingView.statisLl.setOnClickListener(this);

    }


    /**
     * The presenter supplies per-mode images and labels, and decides whether the fourth radio and
     * the setMoney view are visible.
     */
    @Override
    public void showData(int res, String addType, String type, String one, String two, String three, int vis, int setMoney) {
        bindingView.bjIv.setImageResource(res);
        bindingView.addType.setText(addType);
        bindingView.button.type.setText(type);
        bindingView.button.oneRadio.setText(one);
        bindingView.button.twoRadio.setText(two);
        bindingView.button.threeRadio.setText(three);
        bindingView.button.fourRadio.setVisibility(vis);
        bindingView.setMoney.setVisibility(setMoney);


    }

    @Override
    public void error(String error) {
        Log.e("error-->", error);


    }

    @Override
    public void initView() {
        //  实例化View
        addButton = ((ViewStub) view.findViewById(R.id.add_button)).inflate();

        //背景
        dissmiss_ll = addButton.findViewById(R.id.dissmiss_ll);
        //备注
        remarks = addButton.findViewById(R.id.remarks);
        button_ll = addButton.findViewById(R.id.button_ll);
        time = addButton.findViewById(R.id.time);
        sure_tv = addButton.findViewById(R.id.sure_tv);
        canel_tv = addButton.findViewById(R.id.canel_tv);
        del_iv = addButton.findViewById(R.id.del_iv);
        time_rec = addButton.findViewById(R.id.time_rec);
        type_tv = addButton.findViewById(R.id.type_tv);
        jiaban_type = addButton.findViewById(R.id.jiaban_type);
        ty = addButton.findViewById(R.id.ty);
        money_tv = addButton.findViewById(R.id.money_tv);

        time.setText(mYear + getString(R.string.year) + mMouth + getString(R.string.mouth) + mDay + getString(R.string.day));
        button_ll.setAnimation(AnimationUtil.moveToViewLocation());
//        初始化监听器
        dissmiss_ll.setOnClickListener(this);
        sure_tv.setOnClickListener(this);
        del_iv.setOnClickListener(this);
        canel_tv.setOnClickListener(this);
        time.setVisibility(View.VISIBLE);
        jiaban_type.setOnClickListener(this);
        isFrist = false;

        // The hour choices appear six per row, with items supplied by getTime through timeData.
        time_rec.setLayoutManager(new GridLayoutManager(getContext(), 6));
        timeAdapter = new TimeAdapter();
        time_rec.setAdapter(timeAdapter);
        timeAdapter.setOnItemClickListener(this);
        // Passes the current type before the hour list is loaded, so the panel texts match the
        // selected radio.
        getPresenter().setShow(Typesof);
        getPresenter().getTime();


    }

    @Override
    public void setVisistble(int visistble, TranslateAnimation translateAnimation) {


        button_ll.setVisibility(visistble);
        button_ll.setAnimation(translateAnimation);
        // Each time the panel is shown, the presenter is asked again for the current type so its
        // texts are refreshed.
        if (visistble == View.VISIBLE) {
            getPresenter().setShow(Typesof);
        }
    }

    @Override
    public void timeData(List<Timebean> mList) {
        timeAdapter.addData(mList);

    }

    /**
     * Stores the hours in both typeHours and hours; later clicks and setSHowData use that value.
     */
    @Override
    public void setToday(String time, String money, String type, int vis, String hours) {

        bindingView.centerLl.setVisibility(vis);
        bindingView.hoursTv.setText(time);
        bindingView.moneyTv.setText(money);
        Allmoney = money;
        typeHours = hours;
        this.hours = hours;


    }

    @Override
    public void AddDelSuccess(String success) {
        if (!isFrist) {

            button_ll.setVisibility(View.GONE);
            button_ll.setAnimation(AnimationUtil.moveToViewBottom());
        }
        // This fragment also observes this observable, so update follows and reloads the month.
        AppLication.getInstance().getDataChangeObservable().dataChange();
    }

    @Override
    public void setSHowData(String top, String button, String typeName, String times) {

        type_tv.setText(top);
        ty.setText(button);
        remarks.setText(remarksText);
        jiaban_type.setText(typeName);
        if (hours != null && times != null) {
            // Money is hours times the rate. For example, hours "3" and times "1.5" give 4.5,
            // which is formatted and followed by the yuan string.
            money_tv.setText(StringUtils.decimalPlaces("" + Integer.parseInt(hours) * Float.parseFloat(times)) + getString(R.string.yuan));
        }
        timeAdapter.setType(Integer.parseInt(hours));
        timeAdapter.notifyDataSetChanged();


    }

    @Override
    public void setonCheckedChangedData(String Typesof, String text, String hourlyWage, String times) {
        this.Typesof = Typesof;
        this.Times = times;
        this.HourlyWage = hourlyWage;

        Log.e("this.Typesof--->", this.Typesof);


    }

    /**
     * On failure the three totals show "0" and the empty-state area is made visible.
     */
    @Override
    public void DelFail(String error) {
        bindingView.centerLl.setVisibility(View.VISIBLE);
        bindingView.incomeTv.setText("0");
        bindingView.changebanckTv.setText("0");
        bindingView.lastMoneyTv.setText("0");

    }

    @Override
    public void ToastError(String error) {
        ToastUtil.showToast(error);

    }

    /**
     * Fills the three totals and the hours and money lines, then caches type, remarks and hours
     * for the next click or panel opening.
     */
    @Override
    public void setTodayData(String income, String pay, String lastMoney, String type, String time, String timeMoney, int vis, int visCenter, int setMoney, String remarks) {

        bindingView.incomeTv.setNumberString(StringUtils.decimalPlaces(income));
        bindingView.changebanckTv.setNumberString(StringUtils.decimalPlaces(pay));
        bindingView.lastMoneyTv.setNumberString(StringUtils.decimalPlaces(lastMoney));
        bindingView.centerLl.setVisibility(visCenter);
        bindingView.hoursTv.setText(time + getString(R.string.hours));
        bindingView.moneyTv.setText(StringUtils.decimalPlaces(timeMoney) + getString(R.string.yuan));
        bindingView.hoursTv.setVisibility(vis);
        bindingView.moneyTv.setVisibility(vis);
        bindingView.setMoney.setVisibility(setMoney);
        // Checking a radio inside the group can fire onCheckedChanged. Typesof is assigned after
        // this call, so it ends up as type either way.
        setCkeck(type);
        Typesof = type;
        remarksText = remarks;
        hours = time;
        // A recorded time of "0" hides the hours and money lines and shows centerLl, overriding
        // the vis and visCenter arguments.
        if (time.equals("0")) {
            bindingView.hoursTv.setVisibility(View.GONE);
            bindingView.moneyTv.setVisibility(View.GONE);
            bindingView.centerLl.setVisibility(View.VISIBLE);

        }


    }

    @Override
    public void onClick(View view) {
        // The remarks EditText is still null until initView has inflated the panel.
        getPresenter().onClick(view, hours, Typesof, remarks);
    }

    @Override
    public void onClick(Object o, int position) {
        // Highlights the grid by position. The hour string is then read from the clicked Timebean
        // and re-priced with the current type.
        timeAdapter.setType(position);
        Timebean timebean = (Timebean) o;
        hours = timebean.getTime();
        getPresenter().OnItemClick(hours, Typesof);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
        isTypeChange = true;
        getPresenter().onCheckedChanged(radioGroup, i);
    }

    @Override
    public void update(Observable observable, Object o) {
        Log.e("update--->", mParam1 + "--->" + SharedPreferencesUtil.getParam("userBean", ""));
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR); // 获取当前年份
        mMouth = c.get(Calendar.MONTH) + 1;// 获取当前月份
        mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当日期
        requestData = c.get(Calendar.YEAR) + "" + (c.get(Calendar.MONTH) + 1);
        bindingView.time.setText(c.get(Calendar.YEAR) + getString(R.string.year) + (c.get(Calendar.MONTH) + 1) + getString(R.string.mouth) + c.get(Calendar.DAY_OF_MONTH));
        Log.e("requestData-->", requestData);
        requestData = StringUtils.string2Base64(SharedPreferencesUtil.getParam("TableKey", "") + requestData);
        getPresenter().requestData("23e8283fded00", "Attendance", requestData);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLication.getInstance().getDataChangeObservable().deleteObserver(this);
    }

    /**
     * Values other than "0" to "3" leave the current selection unchanged.
     */
    public void setCkeck(String type) {
        if (type.equals("0")) {
            bindingView.button.oneRadio.setChecked(true);
        } else if (type.equals("1")) {
            bindingView.button.twoRadio.setChecked(true);
        } else if (type.equals("2")) {
            bindingView.button.threeRadio.setChecked(true);
        } else if (type.equals("3")) {
            bindingView.button.fourRadio.setChecked(true);
        }
    }

    @Override
    public void setTypesof(String Typesof, String times, String typeName) {
        this.Typesof = Typesof;
        jiaban_type.setText(typeName);
        getPresenter().OnItemClick(hours, Typesof);
    }

    @Override
    public void setOnItemData(String data) {
        money_tv.setText(data);
    }


}
