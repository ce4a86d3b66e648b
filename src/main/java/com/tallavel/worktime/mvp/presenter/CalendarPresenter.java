/*
 * Presents a month calendar of per-day overtime and leave entries and lets the user edit them.
 * requestData stores the year and month and asks CalendarModelLml for the month's record.
 * LookuptableData parses the returned JSON into dataListBean and a day-keyed map, and setData
 * turns them into calendar marks for the view. Day picks and the radio group choose which entry
 * and which mode ("0" overtime, "1" leave) fill the detail panel. Saving or deleting edits
 * dataListBean in place, then serializes the whole list to Base64 JSON and writes it back through
 * AddUpdate; answers return through the BaseDataBridge.CalendarData callbacks.
 */
package com.tallavel.worktime.mvp.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.tallavel.worktime.R;
import com.tallavel.worktime.app.AppLication;
import com.tallavel.worktime.base.BaseDataBridge;
import com.tallavel.worktime.base.BaseModel;
import com.tallavel.worktime.base.BasePresenter;
import com.tallavel.worktime.bean.BaseBean;
import com.tallavel.worktime.bean.DataListBean;
import com.tallavel.worktime.bean.DataListBean.DataBean;
import com.tallavel.worktime.bean.LookUpTablesDataBean;
import com.tallavel.worktime.bean.Timebean;
import com.tallavel.worktime.bean.UserBean;
import com.tallavel.worktime.mvp.model.CalendarModelLml;
import com.tallavel.worktime.mvp.view.CalendarView;
import com.tallavel.worktime.util.ActivityUtil;
import com.tallavel.worktime.util.AnimationUtil;
import com.tallavel.worktime.util.SharedPreferencesUtil;
import com.tallavel.worktime.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the model's callback, since this is passed to every model call, so server answers land
 * in LookuptableData, addDataToTable, delDataFromTable or error.
 */
public class CalendarPresenter extends BasePresenter<CalendarView> implements BaseDataBridge.CalendarData {

    /**
     * mYear and mMouth are stored by requestData and stamped on every mark setData builds; postion
     * is the picked day of month and the key into map.
     */
    private int mYear, mMouth, postion;
    /**
     * Cached month record; null until a lookup succeeds or the first save builds one, and set back
     * to null on a failed lookup.
     */
    private DataListBean dataListBean;
    /**
     * Maps day of month (parsed from getDataTime) to its entry and is rebuilt by setData; while
     * null, day picks and mode switches skip the panel refresh.
     */
    private HashMap<Integer, DataListBean.DataBean> map;
    /**
     * Set when the search over dataListBean finds an entry for the given day.
     */
    private boolean isSame = false;
    /**
     * Editing mode from the radio group: "0" reads and writes the overtime half of an entry, "1"
     * the leave half.
     */
    private String type = "0";
    /**
     * Handed unchanged to the model on each add/update call.
     */
    private Dialog dialog;
    private BaseModel.CalendarModel calendarModel;
    private UserBean userbean;
    private com.haibin.calendarview.CalendarView calendarView;


    public CalendarPresenter(Dialog dialog) {
        this.dialog = dialog;

        calendarModel = new CalendarModelLml();

        // Restores the user stored as JSON under "userBean"; it may be null, and the rate lookups
        // below check for that before reading rates.
        userbean = new Gson().fromJson((String) SharedPreferencesUtil.getParam("userBean", ""), UserBean.class);

    }

    /**
     * Switches mode and redraws the panel for the currently picked day from map, so the same day
     * shows its overtime or leave half; a day without an entry gets null from map, which
     * setData(DataBean) shows as defaults.
     */
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

        switch (checkedId) {
            case R.id.btn_0:
                type = "0";
                if (map != null) {
                    DataBean dataBean = map.get(postion);

                    setData(dataBean);
                }

                break;
            case R.id.btn_1:
                type = "1";
                if (map != null) {
                    DataBean dataBean = map.get(postion);

                    setData(dataBean);
                }
                break;
            default:
                break;
        }


    }

    /**
     * Dispatches every click by view id; mDay is the picked day of month, requestData the key name
     * sent with writes, and hours, Typesof and remarks come from the panel.
     */
    public void onClick(View view, String requestData, int mDay, String hours, String Typesof, String title, EditText remarks) {
        // Each save or delete looks for mDay afresh.
        isSame = false;
        switch (view.getId()) {
            case R.id.left:
                getBaseView().lastMouth();
                break;
            case R.id.right:
                getBaseView().nextMouth();
                break;
            case R.id.back:

                getBaseView().kill();

                break;
            case R.id.see_detail:

                Log.e("mDay-->", mDay + "");
                ActivityUtil.ToStatisic(view.getContext(), requestData, mDay + "", title);

                break;
            case R.id.sure_tv:

                // Saving writes the overtime half of the day's entry in mode "0" and the leave
                // half in mode "1"; a new entry gets type and hours "0" and an empty remark for
                // the other half, which keeps setData's "0" checks working.
                if (type.equals("0")) {

                    // With no list or an empty one a fresh single-entry list is started. Example:
                    // a first save of 3 overtime hours on day 12 gives data [{dataTime "12",
                    // overtimeHours "3", leaveType "0", leaveTimeHours "0"}].
                    if (dataListBean == null || dataListBean.getData().size() == 0) {
                        DataBean dataBea = new DataBean();
                        List<DataBean> mList = new ArrayList<>();
                        dataListBean = new DataListBean();

                        dataBea.setOvertimeType(Typesof);
                        dataBea.setOvertimeHours(hours);
                        dataBea.setDataTime(mDay + "");
                        dataBea.setLevelRemarksText("");
                        dataBea.setOverRemarksText(remarks.getText().toString());
                        dataBea.setLeaveType("0");
                        dataBea.setLeaveTimeHours("0");

                        mList.add(dataBea);
                        dataListBean.setData(mList);

                    } else {

                        int i = 0;

                        // Linear search by day string; the first match wins, so one entry per day
                        // is expected.
                        for (int i1 = 0; i1 < dataListBean.getData().size(); i1++) {

                            if (dataListBean.getData().get(i1).getDataTime().equals(mDay + "")) {
                                isSame = true;
                                i = i1;
                                break;
                            }

                        }
                        // When found, the leave fields keep their values and only the overtime
                        // type, hours and remark are replaced; otherwise a new entry is appended.
                        // Example: with day 12 present, saving hours "5" changes overtimeHours
                        // from "3" to "5".
                        if (isSame) {
                            dataListBean.getData().get(i).setLeaveType(dataListBean.getData().get(i).getLeaveType());
                            dataListBean.getData().get(i).setLeaveTimeHours(dataListBean.getData().get(i).getLeaveTimeHours());
                            dataListBean.getData().get(i).setLevelRemarksText(dataListBean.getData().get(i).getLevelRemarksText());

                            dataListBean.getData().get(i).setDataTime(mDay + "");
                            dataListBean.getData().get(i).setOvertimeHours(hours);
                            dataListBean.getData().get(i).setOvertimeType(Typesof);
                            dataListBean.getData().get(i).setOverRemarksText(remarks.getText().toString());

                        } else {

                            DataBean dataBea = new DataBean();
                            dataBea.setLeaveType("0");
                            dataBea.setLeaveTimeHours("0");
                            dataBea.setDataTime(mDay + "");
                            dataBea.setOvertimeHours(hours);
                            dataBea.setLevelRemarksText("");
                            dataBea.setOverRemarksText(remarks.getText().toString());
                            dataBea.setOvertimeType(Typesof);

                            dataListBean.getData().add(dataBea);

                        }
                    }


                } else {

                    // Leave mode mirrors the overtime branch with the two halves swapped.
                    if (dataListBean == null || dataListBean.getData().size() == 0) {
                        DataBean dataBea = new DataBean();
                        List<DataBean> mList = new ArrayList<>();
                        dataListBean = new DataListBean();
                        dataBea.setLeaveType(Typesof);
                        dataBea.setLeaveTimeHours(hours);
                        dataBea.setLevelRemarksText(remarks.getText().toString());
                        dataBea.setOverRemarksText("");
                        dataBea.setDataTime(mDay + "");
                        dataBea.setOvertimeType("0");
                        dataBea.setOvertimeHours("0");
                        mList.add(dataBea);

                        dataListBean.setData(mList);

                    } else {

                        int i = 0;

                        for (int i1 = 0; i1 < dataListBean.getData().size(); i1++) {

                            if (dataListBean.getData().get(i1).getDataTime().equals(mDay + "")) {
                                isSame = true;
                                i = i1;
                                break;
                            }

                        }

                        // When found, the overtime fields stay and the leave type, hours and
                        // remark are replaced.
                        if (isSame) {
                            dataListBean.getData().get(i).setOvertimeType(dataListBean.getData().get(i).getOvertimeType());
                            dataListBean.getData().get(i).setOvertimeHours(dataListBean.getData().get(i).getOvertimeHours());
                            dataListBean.getData().get(i).setOverRemarksText(dataListBean.getData().get(i).getOverRemarksText());
                            dataListBean.getData().get(i).setDataTime(mDay + "");
                            dataListBean.getData().get(i).setLeaveTimeHours(hours);
                            dataListBean.getData().get(i).setLeaveType(Typesof);
                            dataListBean.getData().get(i).setLevelRemarksText(remarks.getText().toString());
                        } else {

                            DataBean dataBea = new DataBean();
                            dataBea.setOvertimeType("0");
                            dataBea.setOvertimeHours("0");
                            dataBea.setDataTime(mDay + "");
                            dataBea.setLeaveTimeHours(hours);
                            dataBea.setLeaveType(Typesof);
                            dataBea.setOverRemarksText("");
                            dataBea.setLevelRemarksText(remarks.getText().toString());

                            dataListBean.getData().add(dataBea);

                        }

                    }

                }
                // The whole month list, not just the edited day, is serialized and Base64-encoded,
                // so each write carries every day of the month.
                String json = new Gson().toJson(dataListBean);

                String media = StringUtils.string2Base64(json);

                Log.e("requestData--->", mDay + "--->" + requestData);

                // The answer arrives in addDataToTable or error; the list was already changed in
                // memory before this call.
                AddUpdate("23e8283fded00", "Attendance", requestData, media);

                break;
            case R.id.dissmiss_ll:

                getBaseView().setVisistble(View.GONE, AnimationUtil.moveToViewBottom());

                break;

            // Delete removes the day's entry from the cached list and writes the shortened list
            // back with AddUpdate, so success is reported through addDataToTable; no matching
            // entry or no list reports R.string.fail instead.
            case R.id.del_iv:


                if (dataListBean != null) {
                    int i = 0;
                    for (int i1 = 0; i1 < dataListBean.getData().size(); i1++) {
                        if (dataListBean.getData().get(i1).getDataTime().equals(mDay + "")) {
                            isSame = true;
                            i = i1;
                            break;
                        }

                    }
                    if (isSame) {

                        dataListBean.getData().remove(i);

                        // Cleared so a later search starts from false.
                        isSame = false;

                        String jsonString = new Gson().toJson(dataListBean);

                        String json_del = StringUtils.string2Base64(jsonString);

                        AddUpdate("23e8283fded00", "Attendance", requestData, json_del);

                    } else {

                        getBaseView().DelFail(view.getContext().getString(R.string.fail));

                    }
                } else {

                    getBaseView().DelFail(view.getContext().getString(R.string.fail));

                }
                break;
            // Opens the overtime or the leave type picker depending on the mode.
            case R.id.jiaban_type:

                if (type.equals("0")) {

                    workAlertShow(view.getContext());
                } else  {

                    level(view.getContext());
                }
                break;
            case R.id.canel_tv:
                getBaseView().setVisistble(View.GONE, AnimationUtil.moveToViewBottom());
                break;
            default:
                break;
        }

    }


    /**
     * Records the picked day; only clicks (isClick) change the panel. The first click calls
     * initView instead of sliding the panel up, and the panel is then filled from map once a
     * lookup has answered.
     */
    public void onDateSelected(int postion, boolean isFrist, boolean isClick) {

        this.postion = postion;

        if (isClick) {


            if (isFrist) {
                getBaseView().initView();
            } else {
                getBaseView().setVisistble(View.VISIBLE, AnimationUtil.moveToViewLocation());
            }

            if (map != null) {

                DataListBean.DataBean dataBean = map.get(postion);

                setData(dataBean);

            }

        }
    }

    /**
     * Year and month are stored first because setData stamps them on the marks built from the
     * answer; the lookup reports back through LookuptableData or error.
     */
    public void requestData(String key, String table, String k, int mYear, int mMouth) {

        this.mYear = mYear;
        this.mMouth = mMouth;

        calendarModel.LookUpTable(key, table, k, this);
    }

    /**
     * Sends the encoded month list under keyName, with dialog handed to the model alongside it.
     */
    public void AddUpdate(String key, String tablesName, String keyName, String media) {
        calendarModel.AddUpdateFromTable(key, tablesName, keyName, media, dialog, this);
    }

    public void DelData(String key, String tablesName, String keyName) {
        calendarModel.DelFromTable(key, tablesName, keyName, this);
    }

    @Override
    public void LookuptableData(LookUpTablesDataBean data) {
        // Only retCode "200" counts as success; on any other code the cached list and days are
        // dropped, so a picked day shows empty and the next save starts a fresh single-entry list
        // instead of merging into stale data.
        if (data.getRetCode().equals("200")) {
            Gson gson = new Gson();
            Log.e("gson-->", data.getResult().getV());

            // The record's value string is itself JSON for a DataListBean; the parsed list
            // replaces the cache and is drawn at once.
            DataListBean dataListBean = gson.fromJson(data.getResult().getV(), DataListBean.class);

            this.dataListBean = dataListBean;
            setData(dataListBean);
        } else {

            if (dataListBean != null) {
                dataListBean = null;
            }
            map = new HashMap<>();

            getBaseView().error(data.getMsg());

        }
    }

    /**
     * Add and delete answers both reach the view through AddDelSuccess with the server message.
     */
    @Override
    public void addDataToTable(BaseBean data) {

        getBaseView().AddDelSuccess(data.getMsg());

    }

    @Override
    public void delDataFromTable(BaseBean data) {
        getBaseView().AddDelSuccess(data.getMsg());
    }

    /**
     * Failures from any model call are passed on as text to the view.
     */
    @Override
    public void error(String data) {

        getBaseView().error("" + data);

    }

    /**
     * Builds one mark per day that has hours and maps every entry by day. Overtime hours other
     * than "0" take the mark; leave hours are marked, in the jiejiari colour, only when overtime
     * is "0". Example: {dataTime "7", overtimeHours "0", leaveTimeHours "4"} gives a mark on day 7
     * with text "4". An entry with both at "0" gets no mark but still goes into map. getDataTime
     * must be an integer string or parseInt throws.
     */
    private void setData(DataListBean data) {

        List<Calendar> schemes = new ArrayList<>();

        map = new HashMap<>();

        int year = mYear;
        int month = mMouth;

        for (DataListBean.DataBean dataBean : data.getData()) {

            if (!dataBean.getOvertimeHours().equals("0")) {

                schemes.add(getSchemeCalendar(year, month, Integer.parseInt(dataBean.getDataTime()), 0xff40db25, dataBean.getOvertimeHours()));
            } else {

                if (!dataBean.getLeaveTimeHours().equals("0")) {

                    schemes.add(getSchemeCalendar(year, month, Integer.parseInt(dataBean.getDataTime()), getColor(AppLication.getInstance(), R.color.jiejiari), dataBean.getLeaveTimeHours()));

                }

            }
            // A later entry for the same day overwrites the earlier one in map, while both may
            // have added a mark.
            map.put(Integer.parseInt(dataBean.getDataTime()), dataBean);

        }


        getBaseView().showData(schemes, map);
    }

    /**
     * Builds a calendar-library day carrying the mark colour and text.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * Hands the view 24 choices, "0" through "23".
     */
    public void getTime() {

        List<Timebean> mList = new ArrayList<>();

        for (int i = 0; i < 24; i++) {

            Timebean timebean = new Timebean();

            timebean.setTime(i + "");

            mList.add(timebean);
        }

        getBaseView().timeData(mList);
    }

    /**
     * Fills the detail panel for one entry in the current mode; with a null entry the type and
     * hours are "0" and the remark empty. When userbean is null or getWave is "0" or "0.00", the
     * rate becomes "0" and the label R.string.shedin_gongz.
     */
    private void setData(DataBean dataBean) {
        String totalType;
        String totalName;
        String totalTime;
        String remarksText;

        String Typesof = "0";
        String time = "0";
        String remark = "";
        if (dataBean != null) {
            if (type.equals("0")) {
                Typesof = dataBean.getOvertimeType();
                time = dataBean.getOvertimeHours();
                remark = dataBean.getOverRemarksText();
            } else {
                Typesof = dataBean.getLeaveType();
                time = dataBean.getLeaveTimeHours();
                remark = dataBean.getLevelRemarksText();
            }

        }
        if (type.equals("0")) {

            remarksText = AppLication.getInstance().getString(R.string.overtime_income);

            if (userbean == null || userbean.getWave().equals("0") || userbean.getWave().equals("0.00")) {

                totalType = "0";
                totalName = AppLication.getInstance().getString(R.string.shedin_gongz);

            } else {
                // Overtime types "0" and "1" pick getOneTimes and getTwoTimes, and any other type
                // falls to getThreeTimes; the label joins the matching string, the rate and
                // R.string.hours_money.
                if (Typesof.equals("0")) {

                    totalType = userbean.getOneTimes();
                    totalName = AppLication.getInstance().getString(R.string.gzr) + userbean.getOneTimes() + AppLication.getInstance().getString(R.string.hours_money);

                } else if (Typesof.equals("1")) {

                    totalType = userbean.getTwoTimes();
                    totalName = AppLication.getInstance().getString(R.string.xxr) + userbean.getTwoTimes() + AppLication.getInstance().getString(R.string.hours_money);

                } else {
                    totalType = userbean.getThreeTimes();
                    totalName = AppLication.getInstance().getString(R.string.jjr) + userbean.getThreeTimes() + AppLication.getInstance().getString(R.string.hours_money);

                }
            }

            Log.e("reMarksText--->", remark + "---->ov");

            getBaseView().setSHowData(AppLication.getInstance().getString(R.string.Overtime_type), remarksText, totalName, totalType, time, Typesof, remark);

        } else {

            remarksText = AppLication.getInstance().getString(R.string.qingjia_koukuang);

            if (userbean == null || userbean.getWave().equals("0") || userbean.getWave().equals("0.00")) {

                totalName = AppLication.getInstance().getString(R.string.shedin_gongz);
                totalTime = "0";

            } else {

                // Leave types "0" and "1" use getHourlyWage; "2" and any other type use rate "0".
                if (Typesof.equals("0")) {
                    totalName = AppLication.getInstance().getString(R.string.sj);
                    totalTime = userbean.getHourlyWage();


                } else if (Typesof.equals("1")) {
                    totalName = AppLication.getInstance().getString(R.string.bj);
                    totalTime = userbean.getHourlyWage();

                } else if (Typesof.equals("2")) {
                    totalName = AppLication.getInstance().getString(R.string.dxxx);
                    totalTime = "0";
                } else {
                    totalName = AppLication.getInstance().getString(R.string.tx);
                    totalTime = "0";
                }

            }

            Log.e("reMarksText--->", remark + "-->lf");

            getBaseView().setSHowData(AppLication.getInstance().getString(R.string.Leave_type), remarksText, totalName, totalTime, time, Typesof, remark);

        }
    }

    /**
     * Shows the R.array.jiaban_type action sheet; a picked row becomes type "0", "1" or "2" with
     * its rate and label. Without userbean the row index is passed through as the type with rate
     * "0"; rows beyond 2 do nothing.
     */
    public void workAlertShow(final Context mContext) {


        AlertView alertov = new AlertView(mContext.getString(R.string.choose), null, mContext.getString(R.string.cancel), null, mContext.getResources().getStringArray(R.array.jiaban_type), mContext, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                String type;
                String times;
                String typeName;

                if (userbean == null && position >= 0) {
                    getBaseView().setTypesof("" + position, "0", AppLication.getInstance().getString(R.string.shedin_gongz));
                } else if (position == 0) {

                    type = "0";
                    times = userbean.getOneTimes();
                    typeName = AppLication.getInstance().getString(R.string.gzr) + userbean.getOneTimes() + AppLication.getInstance().getString(R.string.hours_money);
                    getBaseView().setTypesof(type, times, typeName);


                } else if (position == 1) {

                    type = "1";
                    times = userbean.getTwoTimes();
                    typeName = AppLication.getInstance().getString(R.string.xxr) + userbean.getTwoTimes() + AppLication.getInstance().getString(R.string.hours_money);
                    getBaseView().setTypesof(type, times, typeName);


                } else if (position == 2) {

                    type = "2";
                    times = userbean.getThreeTimes();
                    typeName = AppLication.getInstance().getString(R.string.jjr) + userbean.getThreeTimes() + AppLication.getInstance().getString(R.string.hours_money);
                    getBaseView().setTypesof(type, times, typeName);


                }


            }
        });

        alertov.show();
    }

    /**
     * Leave picker: rows 0 and 1 carry getHourlyWage, rows 2 and 3 rate "0", and without userbean
     * the row index becomes the type with rate "0".
     */
    public void level(Context mContext) {


        AlertView alertov = new AlertView(mContext.getString(R.string.leave_type), null, mContext.getString(R.string.cancel), null, mContext.getResources().getStringArray(R.array.level_type), mContext, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                String type;
                String times;
                String typeName;

                if (userbean == null && position >= 0) {
                    getBaseView().setTypesof("" + position, "0", AppLication.getInstance().getString(R.string.shedin_gongz));
                } else if (position == 0) {

                    type = "0";
                    times = userbean.getHourlyWage();
                    typeName = AppLication.getInstance().getString(R.string.sj);
                    getBaseView().setTypesof(type, times, typeName);


                } else if (position == 1) {

                    type = "1";
                    times = userbean.getHourlyWage();
                    typeName = AppLication.getInstance().getString(R.string.bj);
                    getBaseView().setTypesof(type, times, typeName);


                } else if (position == 2) {

                    type = "2";
                    times = "0";
                    typeName = AppLication.getInstance().getString(R.string.dxxx);
                    getBaseView().setTypesof(type, times, typeName);

                } else if (position == 3) {

                    type = "3";
                    times = "0";
                    typeName = AppLication.getInstance().getString(R.string.tx);
                    getBaseView().setTypesof(type, times, typeName);


                }


            }
        });

        alertov.show();
    }

    /**
     * From API 23 (M) ContextCompat resolves the colour; older versions use Resources.getColor.
     */
    private int getColor(Context mContext, int ids) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? ContextCompat.getColor(mContext, ids) : mContext.getResources().getColor(ids);
    }

    /**
     * Back handling: a visible panel is hidden with the slide-down animation first; otherwise, or
     * with no view, the activity finishes, so mContext must be an Activity.
     */
    public void exit(Context mContext, View view) {
        /**
         * 退出程序
         */
        if (view != null) {
            if (view.getVisibility() == View.VISIBLE) {
                view.setVisibility(View.GONE);
                view.setAnimation(AnimationUtil.moveToViewBottom());
            } else {
                ((Activity) mContext).finish();
            }
        } else {
            ((Activity) mContext).finish();
        }
    }

    /**
     * Computes the amount for the chosen hours: the field this.type picks the mode, the parameter
     * type picks the rate, and rate times hours is formatted by decimalPlaces and followed by
     * R.string.yuan. Example: overtime mode, type "1", getTwoTimes "1.5" and hours "4" give 6.0
     * before formatting. times must parse as a float and hours as an int, or NumberFormatException
     * is thrown.
     */
    public void OnItemClick(String hours, String type) {
        String times;

        // As in setData, "0" and "0.00" are treated as no wage.
        if (userbean == null || userbean.getWave().equals("0") || userbean.getWave().equals("0.00")) {

            getBaseView().setOnItemData(AppLication.getInstance().getString(R.string.shedin_gongz));

        } else {
            if (this.type.equals("0")) {
                if (type.equals("0")) {
                    times = userbean.getOneTimes();
                } else if (type.equals("1")) {
                    times = userbean.getTwoTimes();
                } else if (type.equals("2")) {
                    times = userbean.getThreeTimes();
                } else {
                    // Unknown overtime types fall back to the first rate.
                    times = userbean.getOneTimes();
                }

            } else {
                if (type.equals("0") || type.equals("1")) {
                    times = userbean.getHourlyWage();
                } else {
                    times = "0";
                }
            }

            getBaseView().setOnItemData(StringUtils.decimalPlaces(Float.parseFloat(times) * Integer.parseInt(hours) + "") + AppLication.getInstance().getString(R.string.yuan));
        }
    }
}
