/*
 * Drives one day's overtime or leave screen: it loads the stored attendance list for a key, shows
 * the entry for nowTime with its pay, and writes the edited list back. requestData starts the
 * lookup through the calendar model, which calls back LookuptableData; that fills dataListBean,
 * and setData prices today and the running totals from the user's stored wage rates. Saving or
 * deleting in onClick edits dataListBean in place, serializes the whole list and sends it under
 * the key from the last requestData call, so a lookup should come first. addDataToTable then shows
 * the hours and amount that OnItemClick left in left and right, while the pickers and radio
 * buttons only map a type code to a label and a rate for the view.
 */
package com.tallavel.worktime.mvp.presenter;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.IdRes;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.gson.Gson;
import com.tallavel.worktime.util.SharedPreferencesUtil;
import com.tallavel.worktime.R;
import com.tallavel.worktime.app.AppLication;
import com.tallavel.worktime.base.BaseDataBridge;
import com.tallavel.worktime.base.BaseModel;
import com.tallavel.worktime.base.BasePresenter;
import com.tallavel.worktime.bean.BaseBean;
import com.tallavel.worktime.bean.DataListBean;
import com.tallavel.worktime.bean.LookUpTablesDataBean;
import com.tallavel.worktime.bean.Timebean;
import com.tallavel.worktime.bean.UserBean;
import com.tallavel.worktime.mvp.model.CalendarModelLml;
import com.tallavel.worktime.mvp.view.OvertimeView;
import com.tallavel.worktime.util.ActivityUtil;
import com.tallavel.worktime.util.AnimationUtil;
import com.tallavel.worktime.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the model's CalendarData callbacks, so calendarModel reports lookup and write results
 * straight back to this presenter.
 */
public class OvertimePresenter extends BasePresenter<OvertimeView> implements BaseDataBridge.CalendarData {
    /**
     * Date text of the day being edited; entries match it by comparing getDataTime with "" +
     * nowTime, so the stored text must be identical.
     */
    private String nowTime;
    /**
     * Handed to the model with every add or update; this class never shows or dismisses it itself.
     */
    private Dialog dialog;
    /**
     * Mode code from the constructor: branches that test for "0" treat it as overtime and
     * everything else as leave, while addDataToTable tests for "1" to pick the leave texts.
     */
    private String type;
    private BaseModel.CalendarModel calendarModel;
    /**
     * Record key from the latest requestData call; every save and delete reuses it, so it is null
     * until a lookup has been started.
     */
    private String requestData;
    //是否主界面已经存在当天的信息 默认为false
    private boolean isHasToday = false;
    //点击确定按钮获取的信息与服务端返回的数据是否相同 默认为false
    private boolean isSame = false;
    /**
     * Passed to setToday on each successful write; no code in this class changes it from "0".
     */
    private String overLevelType = "0";
    /**
     * In-memory copy of every entry stored under requestData; saves update the first entry for a
     * date or append one, so each date normally has one entry, and the whole list is sent back on
     * every write.
     */
    private DataListBean dataListBean;
    //是否第一次点击添加按钮显示底部popuwindow
    private boolean isFrist = true;
    /**
     * True while the bottom sheet is shown; flipped by the toggle button and cleared by each hide
     * path and by a successful lookup.
     */
    private boolean isShow = false;
    /**
     * Hours and computed amount from the last OnItemClick, read later by addDataToTable to fill
     * today's line.
     */
    private String left;
    private String right;
    /**
     * Raw profile JSON from shared preferences; with the "" default Gson returns null, which is
     * why every wage check tests userBean for null first.
     */
    private String json;
    private UserBean userBean;

    /**
     * Reads the saved profile once here; requestData reads it again, so a wage saved later applies
     * after the next lookup.
     */
    public OvertimePresenter(String nowTime, String type, Dialog dialog) {
        this.nowTime = nowTime;
        this.dialog = dialog;
        this.type = type;
        calendarModel = new CalendarModelLml();
        json = (String) SharedPreferencesUtil.getParam("userBean", "");
        userBean = new Gson().fromJson(json, UserBean.class);
    }

    /**
     * The set-money control is shown only when there is no profile or the wage is "0" or "0.00";
     * the mode parameter picks the leave or overtime background, title and three type labels, and
     * leave mode passes VISIBLE for the extra flag where overtime passes GONE.
     */
    public void initData(String type) {
        int setMoney;
        if (userBean == null || userBean.getWave().equals("0") || userBean.getWave().equals("0.00")) {
            setMoney = View.VISIBLE;
        } else {
            setMoney = View.GONE;
        }
        if ("1".equals(type))
            getBaseView().showData(R.drawable.qj_beijing, AppLication.getInstance().getString(R.string.add_level), AppLication.getInstance().getString(R.string.leavel_type), AppLication.getInstance().getString(R.string.leavel_one), AppLication.getInstance().getString(R.string.leavel_two), AppLication.getInstance().getString(R.string.leavel_three), View.VISIBLE, setMoney);
        else
            getBaseView().showData(R.drawable.jb_beijing, AppLication.getInstance().getString(R.string.add_overtime), AppLication.getInstance().getString(R.string.over_xinzi), AppLication.getInstance().getString(R.string.one), AppLication.getInstance().getString(R.string.two), AppLication.getInstance().getString(R.string.three), View.GONE, setMoney);

    }

    /**
     * Dispatches every click on the screen by view id; hours and Typesof come from the bottom
     * sheet, and remarks is read only when saving, where every branch except overtime into an
     * empty list calls getText on it, so it must be non-null there.
     */
    public void onClick(View view, String hours, String Typesof, EditText remarks) {
        // Each save or delete looks for nowTime afresh.
        isSame = false;
        switch (view.getId()) {
            //底部PopupWindow的切换开关
            case R.id.add_attenion:
                Log.e("点击了--->", isShow + "--->" + isFrist);
                // The first press only builds the sheet's view and returns without showing it, so
                // the sheet first slides in on the second press; isFrist is never set back to true
                // in this class.
                if (isFrist) {
                    getBaseView().initView();
                    isFrist = false;
                    return;
                }
                if (isShow) {
                    getBaseView().setVisistble(View.GONE, AnimationUtil.moveToViewBottom());
                    isShow = false;
                } else {
                    getBaseView().setVisistble(View.VISIBLE, AnimationUtil.moveToViewLocation());
                    isShow = true;
                }
                break;
            //底部PopupWindow中的取消按钮
            case R.id.canel_tv:
                getBaseView().setVisistble(View.GONE, AnimationUtil.moveToViewBottom());
                isShow = false;
                break;
            //底部PopupWindow中的确定按钮
            case R.id.sure_tv:
                // Today's line shows these hours and their amount once the save succeeds.
                OnItemClick(hours, Typesof);
                // Overtime mode: the chosen hours and type go into the overtime fields while the
                // leave fields get "0" placeholders, which add nothing to the totals computed in
                // setData.
                if (type.equals("0")) {
                    // With no list yet or an empty one, a new one-entry list replaces
                    // dataListBean; if the lookup has not returned, only today's entry is sent
                    // under the key.
                    if (dataListBean == null || dataListBean.getData().size() == 0) {
                        DataListBean.DataBean dataBea = new DataListBean.DataBean();
                        List<DataListBean.DataBean> dataBeanList = new ArrayList<>();
                        dataListBean = new DataListBean();
                        dataBea.setOvertimeType(Typesof);
                        dataBea.setOvertimeHours(hours);
                        dataBea.setDataTime("" + nowTime);
                        dataBea.setLeaveType("0");
                        dataBea.setLeaveTimeHours("0");
                        dataBeanList.add(dataBea);
                        if (remarks != null)
                            dataBea.setOverRemarksText(remarks.getText().toString());
                        dataBea.setLevelRemarksText("");
                        dataListBean.setData(dataBeanList);
                    } else {
                        // i starts at 0 and is only meaningful when isSame becomes true.
                        int i = 0;
                        for (int j = 0; j < dataListBean.getData().size(); j++) {
                            if (dataListBean.getData().get(j).getDataTime().equals("" + nowTime)) {
                                //如果当前日期在集合中已经存在信息
                                isSame = true;
                                i = j;
                                break;
                            }
                        }
                        // The found entry's leave fields keep their stored values; only the date,
                        // overtime hours, type and remark are replaced, so one day can hold both
                        // overtime and leave.
                        if (isSame) {
                            //如果之前已经存在信息
                            dataListBean.getData().get(i).setLeaveType(dataListBean.getData().get(i).getLeaveType());
                            dataListBean.getData().get(i).setLeaveTimeHours(dataListBean.getData().get(i).getLeaveTimeHours());
                            dataListBean.getData().get(i).setLevelRemarksText(dataListBean.getData().get(i).getLevelRemarksText());
                            dataListBean.getData().get(i).setDataTime("" + nowTime);
                            dataListBean.getData().get(i).setOvertimeHours(hours);
                            dataListBean.getData().get(i).setOvertimeType(Typesof);
                            dataListBean.getData().get(i).setOverRemarksText(remarks.getText().toString());
                        } else {
                            DataListBean.DataBean dataBea = new DataListBean.DataBean();
                            dataBea.setLeaveType("0");
                            dataBea.setLeaveTimeHours("0");
                            dataBea.setDataTime("" + nowTime);
                            dataBea.setOvertimeHours(hours);
                            dataBea.setOvertimeType(Typesof);
                            dataBea.setLevelRemarksText("");
                            dataBea.setOverRemarksText(remarks.getText().toString());
                            dataListBean.getData().add(dataBea);
                        }
                    }
                } else {
                    if (dataListBean == null || dataListBean.getData().size() == 0) {
                        DataListBean.DataBean dataBea = new DataListBean.DataBean();
                        List<DataListBean.DataBean> dataBeanList = new ArrayList<>();
                        dataListBean = new DataListBean();
                        dataBea.setLeaveType(Typesof);
                        dataBea.setLeaveTimeHours(hours);
                        dataBea.setDataTime("" + nowTime);
                        dataBea.setOvertimeType("0");
                        dataBea.setOvertimeHours("0");
                        dataBea.setOverRemarksText("");
                        dataBea.setLevelRemarksText(remarks.getText().toString());
                        dataBeanList.add(dataBea);
                        dataListBean.setData(dataBeanList);
                    } else {
                        int i = 0;
                        for (int j = 0; j < dataListBean.getData().size(); j++) {
                            if (dataListBean.getData().get(j).getDataTime().equals("" + nowTime)) {
                                isSame = true;
                                i = j;
                                break;
                            }
                        }
                        if (isSame) {
                            dataListBean.getData().get(i).setOvertimeType(dataListBean.getData().get(i).getOvertimeType());
                            dataListBean.getData().get(i).setOvertimeHours(dataListBean.getData().get(i).getOvertimeHours());
                            dataListBean.getData().get(i).setOverRemarksText(dataListBean.getData().get(i).getOverRemarksText());
                            dataListBean.getData().get(i).setDataTime("" + nowTime);
                            dataListBean.getData().get(i).setLeaveTimeHours(hours);
                            dataListBean.getData().get(i).setLeaveType(Typesof);
                            dataListBean.getData().get(i).setLevelRemarksText(remarks.getText().toString());
                        } else {
                            DataListBean.DataBean dataBea = new DataListBean.DataBean();
                            dataBea.setOvertimeType("0");
                            dataBea.setOvertimeHours("0");
                            dataBea.setDataTime("" + nowTime);
                            dataBea.setLeaveTimeHours(hours);
                            dataBea.setLeaveType(Typesof);
                            dataBea.setOverRemarksText("");
                            dataBea.setLevelRemarksText(remarks.getText().toString());
                            dataListBean.getData().add(dataBea);
                        }
                    }
                }
                // The whole list, not only today's entry, is turned into JSON, Base64-encoded and
                // sent under requestData, replacing what is stored for that key; this local json
                // shadows the profile field, which stays unchanged.
                String json = StringUtils.string2Base64(new Gson().toJson(dataListBean));
                Log.e("requestData--->", nowTime + "--->" + requestData);
                AddUpdate("YOUR_APP_KEY", "Attendance", requestData, json);
                break;
            // Deleting removes the first entry dated nowTime and sends the rest back the same way;
            // with no list or no entry for that date the view gets the failure text and no request
            // is made.
            case R.id.del_iv:
                if (dataListBean != null) {
                    int i = 0;
                    for (int j = 0; j < dataListBean.getData().size(); j++) {
                        if (dataListBean.getData().get(j).getDataTime().equals("" + nowTime)) {
                            isSame = true;
                            i = j;
                            break;
                        }
                    }
                    if (isSame) {
                        dataListBean.getData().remove(i);
                        isSame = false;
                    } else {
                        getBaseView().DelFail(view.getContext().getString(R.string.fail));
                        return;
                    }
                    String json_del = StringUtils.string2Base64(new Gson().toJson(dataListBean));
                    AddUpdate("YOUR_APP_KEY", "Attendance", requestData, json_del);
                } else {
                    getBaseView().DelFail(view.getContext().getString(R.string.fail));
                }
                break;
            // The remaining ids open other screens, hide the sheet, or open the type picker, which
            // is chosen by mode: three overtime types in workAlertShow, four leave types in level.
            case R.id.to_cadlear:
                ActivityUtil.ToCalendar(view.getContext());
                break;
            case R.id.right_icon:
                ActivityUtil.ToSetting(view.getContext());
                break;
            case R.id.statis_ll:
                ActivityUtil.ToStatisic(view.getContext(), "requestData", "nowDay", AppLication.getInstance().getString(R.string.statistics));
                break;
            case R.id.dissmiss_ll:
                getBaseView().setVisistble(View.GONE, AnimationUtil.moveToViewBottom());
                isShow = false;
                break;
            case R.id.jiaban_type:
                if (type.equals("0"))
                    workAlertShow(view.getContext());
                else
                    level(view.getContext());
                break;
            case R.id.set_money:
                ActivityUtil.ToSalarySetting(view.getContext());
                break;


        }
    }

    /**
     * Starts a load: stores the key for later saves, rereads the profile so rates edited elsewhere
     * are used, then asks the model, which answers through LookuptableData.
     */
    public void requestData(String key, String table, String k) {
        requestData = k;
        json = (String) SharedPreferencesUtil.getParam("userBean", "");
        userBean = new Gson().fromJson(json, UserBean.class);

        calendarModel.LookUpTable(key, table, k, this);
    }

    /**
     * Pass-through to the model; the shared dialog and this presenter as callback go with every
     * write.
     */
    public void AddUpdate(String key, String table, String k, String v) {
        calendarModel.AddUpdateFromTable(key, table, k, v, dialog, this);
    }

    /**
     * Builds the 24 hour choices "0" to "23" for the hours picker; each is a whole number, which
     * the Integer.parseInt calls on saved hours rely on.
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

    @Override
    public void LookuptableData(LookUpTablesDataBean lookUpTablesDataBean) {
        // Only retCode "200" counts as success: the result's V text is parsed as JSON, replacing
        // dataListBean wholesale, and setData fills the screen. Any other code zeroes today's
        // figures, keeps the set-money flag VISIBLE only when there is no wage, and shows the
        // server message.
        if (lookUpTablesDataBean.getRetCode().equals("200")) {
            Gson gson = new Gson();
            Log.e("gson-->", lookUpTablesDataBean.getResult().getV());
            dataListBean = gson.fromJson(lookUpTablesDataBean.getResult().getV(), DataListBean.class);
            setData(dataListBean);
            isShow = false;
        } else {
            if (userBean == null || userBean.getWave().equals("0") || userBean.getWave().equals("0.00")) {
                getBaseView().setTodayData("0", "0", "0", "0", "0", "0", View.GONE, View.VISIBLE, View.VISIBLE, "");
            } else {
                getBaseView().setTodayData("0", "0", "0", "0", "0", "0", View.GONE, View.VISIBLE, View.GONE, "");
            }
            getBaseView().error(lookUpTablesDataBean.getMsg());
        }
    }

    @Override
    public void addDataToTable(BaseBean baseBean) {
        // Shows the server message, then builds today's line from left and right as set by the
        // OnItemClick that ran before the save; for example 4 hours priced at 30 show 4 hours and
        // "120.0" with the currency text.
        getBaseView().AddDelSuccess(baseBean.getMsg());

        if ("1".equals(type))
            getBaseView().setToday(AppLication.getInstance().getString(R.string.leave) + left + AppLication.getInstance().getString(R.string.hours), right + AppLication.getInstance().getString(R.string.yuan), overLevelType, View.GONE, left);
        else
            getBaseView().setToday(AppLication.getInstance().getString(R.string.over_time) + left + AppLication.getInstance().getString(R.string.hours), right + AppLication.getInstance().getString(R.string.yuan), overLevelType, View.GONE, left);
    }

    @Override
    public void delDataFromTable(BaseBean baseBean) {

    }


    /**
     * Errors reported through this callback leave the view unchanged.
     */
    @Override
    public void error(String error) {
    }

    /**
     * Finds the first entry dated nowTime and reads the current mode's type, hours and remark from
     * it, pricing that day as whole hours times the rate for its type; with no profile or a zero
     * wage the day is priced at "0".
     */
    private void setData(DataListBean dataListBean) {
        String overType = "0";
        String overTime = "0";
        String remarks = "";
        String todayMoney = "0";
        isHasToday = false;
        int i;
        for (i = 0; i < dataListBean.getData().size(); i++) {
            if (dataListBean.getData().get(i).getDataTime().equals("" + nowTime)) {
                if (type.equals("0")) {
                    overType = dataListBean.getData().get(i).getOvertimeType();
                    overTime = dataListBean.getData().get(i).getOvertimeHours();
                    remarks = dataListBean.getData().get(i).getOverRemarksText();
                    if (userBean == null || userBean.getWave().equals("0") || userBean.getWave().equals("0.00")) {
                        todayMoney = "0";
                    } else {
                        // Overtime codes "0", "1" and "2" use the one, two and three times rates
                        // and any other code the first; for example 3 hours with getTwoTimes "25"
                        // give "75.0", because the int times float product is turned into text.
                        if (overType.equals("0")) {
                            float sg = Float.parseFloat(userBean.getOneTimes());
                            todayMoney = "" + Integer.parseInt(dataListBean.getData().get(i).getOvertimeHours()) * sg;
                        } else if (overType.equals("1")) {
                            float sg = Float.parseFloat(userBean.getTwoTimes());
                            todayMoney = "" + Integer.parseInt(dataListBean.getData().get(i).getOvertimeHours()) * sg;
                        } else if (overType.equals("2")) {
                            float sg = Float.parseFloat(userBean.getThreeTimes());
                            todayMoney = "" + Integer.parseInt(dataListBean.getData().get(i).getOvertimeHours()) * sg;
                        } else {
                            float sg = Float.parseFloat(userBean.getOneTimes());
                            todayMoney = "" + Integer.parseInt(dataListBean.getData().get(i).getOvertimeHours()) * sg;
                        }
                    }
                } else {
                    overType = dataListBean.getData().get(i).getLeaveType();
                    overTime = dataListBean.getData().get(i).getLeaveTimeHours();
                    remarks = dataListBean.getData().get(i).getLevelRemarksText();
                    if (userBean == null || userBean.getWave().equals("0") || userBean.getWave().equals("0.00")) {
                        todayMoney = "0";
                    } else {
                        // Leave codes "0" and "1" are priced at the hourly wage, "2" and "3" at
                        // zero, and an unknown code falls back to the hourly wage.
                        if (overType.equals("0") || overType.equals("1")) {
                            float sg = Float.parseFloat(userBean.getHourlyWage());
                            todayMoney = "" + Integer.parseInt(dataListBean.getData().get(i).getLeaveTimeHours()) * sg;
                        } else if (overType.equals("2") || overType.equals("3")) {
                            float sg = Float.parseFloat("0");
                            todayMoney = "" + Integer.parseInt(dataListBean.getData().get(i).getLeaveTimeHours()) * sg;
                        } else {
                            float sg = Float.parseFloat(userBean.getHourlyWage());
                            todayMoney = "" + Integer.parseInt(dataListBean.getData().get(i).getLeaveTimeHours()) * sg;
                        }

                    }
                }
                // isHasToday selects which visibility pair setTodayData receives, the one for a
                // filled day or the one for an empty day.
                isHasToday = true;
                break;
            }
        }
        //总计部分
        float total = 0.0f;
        float overtime = 0.0f;
        // Without a wage no totals are computed: the three summary figures are sent as "0" and the
        // set-money flag stays VISIBLE.
        if (userBean == null || userBean.getWave().equals("0") || userBean.getWave().equals("0.00")) {
            if (isHasToday)
                getBaseView().setTodayData("0", "0", "0", overType, overTime, todayMoney, View.VISIBLE, View.GONE, View.VISIBLE, remarks);
            else
                getBaseView().setTodayData("0", "0", "0", overType, overTime, todayMoney, View.GONE, View.VISIBLE, View.VISIBLE, remarks);
        } else {
            // Totals run over every entry, not only today: leave codes "0" and "1" add hours times
            // hourly wage to total, other leave codes add zero, and overtime adds hours times its
            // type's rate. Placeholder entries with "0" hours add nothing. Hours here go through
            // Float.parseFloat, unlike the Integer.parseInt used for today.
            for (i = 0; i < dataListBean.getData().size(); i++) {
                if (!dataListBean.getData().get(i).getLeaveType().equals("0") && !dataListBean.getData().get(i).getLeaveType().equals("1")) {
                    float sg = Float.parseFloat("0");
                    total += sg * Float.parseFloat(dataListBean.getData().get(i).getLeaveTimeHours());
                } else {
                    float sg = Float.parseFloat(userBean.getHourlyWage());
                    total += sg * Float.parseFloat(dataListBean.getData().get(i).getLeaveTimeHours());
                }
                if (dataListBean.getData().get(i).getOvertimeType().equals("0")) {
                    float sg = Float.parseFloat(userBean.getOneTimes());
                    overtime += sg * Float.parseFloat(dataListBean.getData().get(i).getOvertimeHours());
                } else if (dataListBean.getData().get(i).getOvertimeType().equals("1")) {
                    float sg = Float.parseFloat(userBean.getTwoTimes());
                    overtime += sg * Float.parseFloat(dataListBean.getData().get(i).getOvertimeHours());
                } else if (dataListBean.getData().get(i).getOvertimeType().equals("2")) {
                    float sg = Float.parseFloat(userBean.getThreeTimes());
                    overtime += sg * Float.parseFloat(dataListBean.getData().get(i).getOvertimeHours());
                } else {
                    float sg = Float.parseFloat(userBean.getOneTimes());
                    overtime += sg * Float.parseFloat(dataListBean.getData().get(i).getOvertimeHours());
                }
            }
            // The third figure is wage plus overtime pay minus leave deduction; for example wage
            // "3000", 2 overtime hours at "25" and 4 leave hours at "15" give 3000 + 50 - 60 =
            // "2990.0".
            if (isHasToday)
                getBaseView().setTodayData("" + overtime, "" + total, "" + (Float.parseFloat(userBean.getWave()) + overtime - total), overType, overTime, todayMoney, View.VISIBLE, View.GONE, View.GONE, remarks);
            else
                getBaseView().setTodayData("" + overtime, "" + total, "" + (Float.parseFloat(userBean.getWave()) + overtime - total), overType, overTime, todayMoney, View.GONE, View.VISIBLE, View.GONE, remarks);

        }
    }

    /**
     * Fills the type label, the income or deduction caption and the rate text for the current mode
     * and the given type code; unit stays "0" without a wage and for leave codes "2" and "3".
     */
    public void setShow(String Typesof) {
        String unit = "0";
        String hours = "0";
        Log.e("use--->", new Gson().toJson(userBean));


        if (type.equals("0")) {
            if (userBean == null || userBean.getWave().equals("0") || userBean.getWave().equals("0.00")) {
                hours = AppLication.getInstance().getString(R.string.shedin_gongz);
            } else {
                // Here any overtime code other than "0" and "1" takes the third rate, while
                // setData and OnItemClick price unknown codes at the first rate.
                if (Typesof.equals("0")) {
                    hours = AppLication.getInstance().getString(R.string.gzr) + userBean.getOneTimes() + AppLication.getInstance().getString(R.string.hours_money);
                    unit = userBean.getOneTimes();
                } else if (Typesof.equals("1")) {
                    hours = AppLication.getInstance().getString(R.string.xxr) + userBean.getTwoTimes() + AppLication.getInstance().getString(R.string.hours_money);
                    unit = userBean.getTwoTimes();
                } else {
                    hours = AppLication.getInstance().getString(R.string.jjr) + userBean.getThreeTimes() + AppLication.getInstance().getString(R.string.hours_money);
                    unit = userBean.getThreeTimes();
                }
            }
            getBaseView().setSHowData(AppLication.getInstance().getString(R.string.Overtime_type), AppLication.getInstance().getString(R.string.overtime_income), hours, unit);
        } else {
            if (userBean == null || userBean.getWave().equals("0") || userBean.getWave().equals("0.00")) {
                hours = AppLication.getInstance().getString(R.string.shedin_gongz);
            } else {
                if (Typesof.equals("0")) {
                    hours = AppLication.getInstance().getString(R.string.sj);
                    unit = userBean.getHourlyWage();
                } else if (Typesof.equals("1")) {
                    hours = AppLication.getInstance().getString(R.string.bj);
                    unit = userBean.getHourlyWage();
                } else if (Typesof.equals("2")) {
                    hours = AppLication.getInstance().getString(R.string.dxxx);
                } else {
                    hours = AppLication.getInstance().getString(R.string.tx);
                }
            }
            getBaseView().setSHowData(AppLication.getInstance().getString(R.string.Leave_type), AppLication.getInstance().getString(R.string.qingjia_koukuang), hours, unit);
        }

    }

    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
        // Rereads the profile, so a wage saved since the constructor ran is used, and uses this
        // local copy instead of the field.
        UserBean userBean = new Gson().fromJson((String) SharedPreferencesUtil.getParam("userBean", ""), UserBean.class);

        if (userBean == null || userBean.getWave().equals("0") || userBean.getWave().equals("0.00")) {
            getBaseView().error(AppLication.getInstance().getString(R.string.shedin_gongz));
        } else {
            // Maps the checked button to type code "0" to "3"; the third argument carries the
            // hourly wage only for leave codes "0" and "1" and is "0" otherwise, and the fourth is
            // the rate for that code.
            switch (i) {
                case R.id.one_radio:
                    if (type.equals("0")) {
                        getBaseView().setonCheckedChangedData("0", AppLication.getInstance().getString(R.string.gzr) + userBean.getOneTimes() + AppLication.getInstance().getString(R.string.hours_money), "0", userBean.getOneTimes());
                    } else {
                        getBaseView().setonCheckedChangedData("0", AppLication.getInstance().getString(R.string.sj), userBean.getHourlyWage(), userBean.getHourlyWage());
                    }
                    break;
                case R.id.two_radio:
                    if (type.equals("0")) {
                        getBaseView().setonCheckedChangedData("1", AppLication.getInstance().getString(R.string.xxr) + userBean.getTwoTimes() + AppLication.getInstance().getString(R.string.hours_money), "0", userBean.getTwoTimes());
                    } else {
                        getBaseView().setonCheckedChangedData("1", AppLication.getInstance().getString(R.string.bj), userBean.getHourlyWage(), userBean.getHourlyWage());
                    }
                    break;
                case R.id.three_radio:
                    if (type.equals("0")) {
                        getBaseView().setonCheckedChangedData("2", AppLication.getInstance().getString(R.string.jjr) + userBean.getThreeTimes() + AppLication.getInstance().getString(R.string.hours_money), "0", userBean.getThreeTimes());
                    } else {
                        getBaseView().setonCheckedChangedData("2", AppLication.getInstance().getString(R.string.dxxx), "0", "0");
                    }
                    break;
                // The fourth button always sends code "3" with the same label, whatever the mode.
                case R.id.four_radio:
                    getBaseView().setonCheckedChangedData("3", AppLication.getInstance().getString(R.string.tx), "0", "0");
                    break;
            }
        }
    }

    /**
     * Shows an action sheet of the overtime types from the jiaban_type array; only a null profile
     * is tested here, so a zero wage still reads the stored rates.
     */
    public void workAlertShow(final Context context) {
        new AlertView(context.getString(R.string.choose), null, context.getString(R.string.cancel), null, context.getResources().getStringArray(R.array.jiaban_type), context, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                String type;
                String times;
                String typeName;
                // Positions outside 0 to 2, such as the cancel button, leave the view unchanged.
                // With no stored profile the type is taken with the set-salary prompt.
                if (userBean == null && position >= 0) {
                    getBaseView().setTypesof("" + position, "0", AppLication.getInstance().getString(R.string.shedin_gongz));
                } else if (position == 0) {
                    type = "0";
                    times = userBean.getOneTimes();
                    typeName = AppLication.getInstance().getString(R.string.gzr) + userBean.getOneTimes() + AppLication.getInstance().getString(R.string.hours_money);
                    getBaseView().setTypesof(type, times, typeName);
                } else if (position == 1) {
                    type = "1";
                    times = userBean.getTwoTimes();
                    typeName = AppLication.getInstance().getString(R.string.xxr) + userBean.getTwoTimes() + AppLication.getInstance().getString(R.string.hours_money);
                    getBaseView().setTypesof(type, times, typeName);
                } else if (position == 2) {
                    type = "2";
                    times = userBean.getThreeTimes();
                    typeName = AppLication.getInstance().getString(R.string.jjr) + userBean.getThreeTimes() + AppLication.getInstance().getString(R.string.hours_money);
                    getBaseView().setTypesof(type, times, typeName);
                }
            }
        }).show();
    }

    /**
     * Same pattern for the four leave types from level_type: positions 0 and 1 carry the hourly
     * wage, positions 2 and 3 a rate of "0", and a null profile gives the set-salary prompt
     * instead.
     */
    public void level(final Context context) {
        new AlertView(context.getString(R.string.leave_type), null, context.getString(R.string.cancel), null, context.getResources().getStringArray(R.array.level_type), context, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                String type;
                String times;
                String typeName;
                if (userBean == null && position >= 0) {
                    getBaseView().setTypesof("" + position, "0", AppLication.getInstance().getString(R.string.shedin_gongz));
                } else if (position == 0) {
                    type = "0";
                    times = userBean.getHourlyWage();
                    typeName = AppLication.getInstance().getString(R.string.sj);
                    getBaseView().setTypesof(type, times, typeName);


                } else if (position == 1) {
                    type = "1";
                    times = userBean.getHourlyWage();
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
        }).show();
    }

    /**
     * Prices the pending entry before a save: left keeps the hours and right becomes rate times
     * whole hours, or stays "0" without a wage; the parameter type is the entry's type code while
     * this.type is the mode.
     */
    public void OnItemClick(String hours, String type) {
        String times = "0";
        left = hours;
        right = "0";
        // "0" and "0.00" count as no wage, as in the other checks in this class.
        if (userBean == null || userBean.getWave().equals("0") || userBean.getWave().equals("0.00")) {
            getBaseView().setOnItemData(AppLication.getInstance().getString(R.string.shedin_gongz));
        } else {
            if (this.type.equals("0")) {
                if (type.equals("0")) {
                    times = userBean.getOneTimes();
                } else if (type.equals("1")) {
                    times = userBean.getTwoTimes();
                } else if (type.equals("2")) {
                    times = userBean.getThreeTimes();
                } else {
                    times = userBean.getOneTimes();
                }
            } else {
                // Leave codes other than "0" and "1" keep times at "0", so they price at "0.0".
                if (type.equals("0") || type.equals("1")) {
                    times = userBean.getHourlyWage();
                }
            }

            // For example overtime code "1" with getTwoTimes "30" and hours "4" gives "120.0";
            // hours must parse as an int, otherwise Integer.parseInt throws NumberFormatException.
            right = "" + (Float.parseFloat(times) * Integer.parseInt(hours));
            getBaseView().setOnItemData(right + AppLication.getInstance().getString(R.string.yuan));

        }
    }
}
