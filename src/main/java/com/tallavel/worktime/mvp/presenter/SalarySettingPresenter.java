/*
 * Backs the salary settings screen. onClick switches between monthly and hourly mode, computes
 * rates for display, and on confirm builds a UserBean from the entered monthly and hourly values
 * with 1.5x, 2x and 3x overtime rates, keyed by the stored "TableKey". BindPhone validates it and
 * sends it through bindPhone.Bind; the model answers in BindPhoneData, which saves the bean under
 * "userBean" only on a "200" code. The userBean field carries the bean built by the confirm click
 * to that callback. initData fills the view from the saved bean.
 */
package com.tallavel.worktime.mvp.presenter;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.tallavel.worktime.R;
import com.tallavel.worktime.app.AppLication;
import com.tallavel.worktime.base.BaseDataBridge;
import com.tallavel.worktime.base.BaseModel;
import com.tallavel.worktime.base.BasePresenter;
import com.tallavel.worktime.bean.BaseBean;
import com.tallavel.worktime.bean.LookUpTablesDataBean;
import com.tallavel.worktime.bean.UserBean;
import com.tallavel.worktime.mvp.model.BindPhoneModelLml;
import com.tallavel.worktime.mvp.view.SalarySettingView;
import com.tallavel.worktime.util.SharedPreferencesUtil;
import com.tallavel.worktime.util.StringUtils;

import java.text.DecimalFormat;

public class SalarySettingPresenter extends BasePresenter<SalarySettingView> implements BaseDataBridge.BindPhoneData {

    /**
     * Set by the confirm click and read in BindPhoneData; this is the bean that gets saved.
     */
    private UserBean userBean;
    /**
     * Monthly mode until hours_money is clicked.
     */
    private boolean isAllMoney=true;
    private BaseModel.BindPhone bindPhone=new BindPhoneModelLml();

    public void onClick(View view, String money, String huors, DecimalFormat decimalFormat,String time1,String time2,String time3) {
        switch (view.getId()) {
            case R.id.all_money://月工资
                isAllMoney=true;
                break;
            case R.id.hours_money://时薪
                isAllMoney=false;
                Log.e("isAllMoney--->", isAllMoney + "");
                break;
            case R.id.time:// 点击自动计算按钮
                if (isAllMoney) {
                    if (money != null && !money.isEmpty()) {
                        // Assumes 21.75 working days a month and 8 hours a day: 4350 gives
                        // 4350/21.75 = 200, /8 = 25 per hour, then 37.5, 50 and 75; non-numeric
                        // text makes parseFloat throw.
                        getBaseView().setHuors("" + decimalFormat.format((Float.parseFloat(money) / 21.75) / 8), "" + decimalFormat.format(((Float.parseFloat(money) / 21.75) / 8) * 1.5), "" + decimalFormat.format((((Float.parseFloat(money) / 21.75) / 8) * 2)), "" + decimalFormat.format((((Float.parseFloat(money) / 21.75) / 8) * 3)));
                    }else{
                        getBaseView().setError();
                    }
                }else{
                    if (money != null && !money.isEmpty()) {
                        if (huors != null && !huors.isEmpty()) {
                            // Hourly mode needs both fields filled and only multiplies the hourly
                            // value: 20 gives 30, 40 and 60.
                            getBaseView().setBeishu( ""+decimalFormat.format((Float.parseFloat(huors) * 1.5)),decimalFormat.format((Float.parseFloat(huors)*2)),decimalFormat.format((Float.parseFloat(huors)*3)));
                        } else {
                            getBaseView().setError();
                        }
                    }else{
                        getBaseView().setError();
                    }

                }
                break;
            case R.id.sure_tv://确定修改
                // huors must not be null here, since only money is null-checked.
                if (money != null && !money.isEmpty() && !huors.isEmpty()) {
                    // Overtime rates are derived from the processed hourly value, e.g. loss "20"
                    // yields "30.0", "40.0" and "60.0" before decimalPlaces.
                    String loss=StringUtils.decimalPlaces(huors);
                    String gross=StringUtils.decimalPlaces(money);

                    userBean = new UserBean();
                    // The stored TableKey becomes the phone and, Base64-encoded, the record key in
                    // BindPhone.
                    userBean.setPhone((String) SharedPreferencesUtil.getParam("TableKey", ""));
                    userBean.setWave(gross);
                    userBean.setHourlyWage(loss);
                    userBean.setOneTimes(StringUtils.decimalPlaces("" + (Float.parseFloat(loss) * 1.5)));
                    userBean.setTwoTimes(StringUtils.decimalPlaces("" + (Float.parseFloat(loss) * 2)));
                    userBean.setThreeTimes(StringUtils.decimalPlaces("" + (Float.parseFloat(loss) * 3)));
                    BindPhone(userBean);
                } else {
                    getBaseView().setError();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Sends only when wave and hourlyWage are both non-empty, else MoenyNotNull; the plain JSON s
     * is only logged, while the Base64 form is sent.
     */
    public void BindPhone(final UserBean userBean) {
        //验证输入的格式
        if (userBean.getWave() != null && !userBean.getWave().isEmpty()) {
            if (userBean.getHourlyWage() != null && !userBean.getHourlyWage().isEmpty()) {
                String s = new Gson().toJson(userBean);
                String json = StringUtils.string2Base64(new Gson().toJson(userBean));
                Log.e("json-->", s + "-->" + SharedPreferencesUtil.getParam("TableKey", ""));
                bindPhone.Bind("YOUR_APP_KEY", "user", StringUtils.string2Base64(userBean.getPhone()), json, this);
            } else {//如果输入数据为空，提示错误信息
                getBaseView().MoenyNotNull();
            }
        } else {//如果输入数据为空，提示错误信息
            getBaseView().MoenyNotNull();
        }
    }

    @Override
    public void BindPhoneData(BaseBean baseBean) {
        if (baseBean.getRetCode().equals("200")) {
            // Saving only on success leaves the previous bean in place for initData after a failed
            // update.
            SharedPreferencesUtil.setParam("userBean", new Gson().toJson(userBean));
            getBaseView().UpdateSucess(baseBean.getMsg());
        } else {
            Log.e("error--->", baseBean.getMsg() + "--->" + baseBean.getRetCode());
            getBaseView().UpdateError(AppLication.getInstance().getString(R.string.bind_fail));
        }
    }

    @Override
    public void error(String error) {
        getBaseView().UpdateError(error);
    }

    /**
     * Required by BindPhoneData but unused here, like addDataToTable.
     */
    @Override
    public void LookuptableData(LookUpTablesDataBean lookUpTablesDataBean) {

    }

    @Override
    public void addDataToTable(BaseBean baseBean) {

    }

    public void initData() {
        UserBean userBean = new Gson().fromJson((String) SharedPreferencesUtil.getParam("userBean", ""), UserBean.class);
        // Gson yields null for the empty default, so no saved bean shows blank fields.
        if (userBean == null) {//说明是第一次登录,展示空值
            getBaseView().showData("", "", "", "", "",View.GONE);
        } else {//不是第一次登录,
            Log.e("userBean-->", userBean + "--->" + userBean.getWave());
            // A wave of "0" or "0.00" counts as unset and shows blanks with GONE; otherwise all
            // five values show with VISIBLE.
            if (userBean.getWave().equals("0") || userBean.getWave().equals("0.00")) {
                getBaseView().showData("", "", "", "", "",View.GONE);
            } else {
                getBaseView().showData(userBean.getWave(), userBean.getHourlyWage(), userBean.getOneTimes(), userBean.getTwoTimes(), userBean.getThreeTimes(),View.VISIBLE);
            }
        }
    }
}
