/*
 * Binds a phone number to a user record. When started from the Mine screen, it also copies the
 * current month's attendance record to the new phone-based key. BindPhone builds a UserBean,
 * Base64-encodes its JSON and the phone, and writes them to the user table. In the Mine flow,
 * BindPhoneData then looks up the Attendance entry keyed by the stored TableKey plus year-month,
 * and LookuptableData rewrites that entry under the phone plus year-month. addDataToTable reports
 * the final outcome. The phone field carries state across these callbacks, so BindPhone must run
 * first.
 */
package com.tallavel.worktime.mvp.presenter;

import android.app.Dialog;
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
import com.tallavel.worktime.mvp.view.BindPhoneView;
import com.tallavel.worktime.util.SharedPreferencesUtil;
import com.tallavel.worktime.util.StringUtils;

import java.util.Calendar;

public class BindPhonePresenter extends BasePresenter<BindPhoneView> implements BaseDataBridge.BindPhoneData {
    /**
     * Model used for every request; created once in the constructor.
     */
    private BaseModel.BindPhone bindPhone;
    /**
     * Selects the Mine flow (migrate attendance after binding) or the home-page flow (report
     * success right after binding).
     */
    private boolean isMineToLogin = false;
    /**
     * Used only by the final AddUpdateFromTable call, with isShow true.
     */
    private Dialog dialog;

    public BindPhonePresenter(boolean isMineToLogin, Dialog dialog) {
        this.dialog = dialog;
        this.isMineToLogin = isMineToLogin;
        bindPhone = new BindPhoneModelLml();
    }

    /**
     * Only the bind_phone view id triggers anything; other ids are ignored.
     */
    public void onClick(View view, String phone) {
        switch (view.getId()) {
            case R.id.bind_phone:
                BindPhone(phone);
                break;
        }
    }

    /**
     * Set only in the Mine branch of BindPhone; LookuptableData and addDataToTable read it back
     * later.
     */
    private String phone;

    public void BindPhone(String phone) {
        if (isMineToLogin) {
            this.phone = phone;
            //从手机存储中读取数据
            String json = (String) SharedPreferencesUtil.getParam("userBean", "");
            // When no usable stored profile exists the parsed bean can be null, which selects the
            // second branch below.
            UserBean userBean = new Gson().fromJson(json, UserBean.class);
            //在我的中进行登录
            if (StringUtils.isMobileNO(phone) && userBean != null) {
                //手机存储读取的信息
                userBean.setPhone(phone);
                //base64加密json以及手机号
                String json_ = StringUtils.string2Base64(new Gson().toJson(userBean));
                Log.e("json-->", new Gson().toJson(userBean)+"---》aa");
                // The row key is the Base64 of the phone, so the same number always addresses the
                // same user entry.
                bindPhone.Bind("YOUR_APP_KEY", "user", StringUtils.string2Base64(phone), json_, this);
            } else if (StringUtils.isMobileNO(phone) && userBean == null) {
                // No stored profile: start a fresh one with each wage and overtime field set to
                // the string "0".
                UserBean userBean_frst = new UserBean();
                userBean_frst.setPhone(phone);
                userBean_frst.setWave("0");
                userBean_frst.setHourlyWage("0");
                userBean_frst.setOneTimes("0");
                userBean_frst.setTwoTimes("0");
                userBean_frst.setThreeTimes("0");
                //base64加密json以及手机号
                String json_ = StringUtils.string2Base64(new Gson().toJson(userBean_frst));
                Log.e("json-->", new Gson().toJson(userBean_frst));
                bindPhone.Bind("YOUR_APP_KEY", "user", StringUtils.string2Base64(phone), json_, this);
            } else
                getBaseView().PhoneError();
        } else {
            if (StringUtils.isMobileNO(phone)) {
                //在主页进行登录
                UserBean userBean = new UserBean();
                userBean.setPhone(phone);
                userBean.setWave("0");
                userBean.setHourlyWage("0");
                userBean.setOneTimes("0");
                userBean.setTwoTimes("0");
                userBean.setThreeTimes("0");
                //base64加密json以及手机号
                String json = StringUtils.string2Base64(new Gson().toJson(userBean));
                Log.e("json-->", new Gson().toJson(userBean));
                // The home-page flow always writes a fresh zeroed profile and ignores any stored
                // one.
                bindPhone.Bind("YOUR_APP_KEY", "user", StringUtils.string2Base64(phone), json, this);
            } else
                getBaseView().PhoneError();

        }
    }

    @Override
    public void BindPhoneData(BaseBean baseBean) {
        Log.e("message--->", baseBean.getMsg());
        // Any code other than 200 falls through to the generic bind_fail message.
        if (baseBean.getRetCode().equals("200")) {
            if (isMineToLogin) {
                //在我的中登录成功那就再次查询当前日历
                //1.得到当前日期年月
                Calendar calendar = Calendar.getInstance();
                // Calendar.MONTH is zero-based, hence +1, and the month is not zero-padded: MONTH
                // 2 yields "3", while MONTH 11 yields "12", so the key length varies.
                String requestData = calendar.get(Calendar.YEAR) + "" + (calendar.get(Calendar.MONTH) + 1);
                //base64加密
                requestData = StringUtils.string2Base64(SharedPreferencesUtil.getParam("TableKey", "") + requestData);
                bindPhone.LookUpTable("YOUR_APP_KEY", "Attendance", requestData, this);
                Log.e("messagerequestData--->", requestData + "");
            } else {
                //在主页登录成功那就再次更新页面的数据
                getBaseView().BindSucess(baseBean.getMsg());
            }
        } else
            getBaseView().BindFail(AppLication.getInstance().getString(R.string.bind_fail));
    }

    @Override
    public void error(String error) {
        // A network error in any of the three steps reaches the view as BindFail with the error
        // text.
        getBaseView().BindFail(error);
    }

    @Override
    public void LookuptableData(LookUpTablesDataBean lookUpTablesDataBean) {
        Log.e("messageaa--->", lookUpTablesDataBean.getMsg());
        // Either 200 or 20901 proceeds; a null result means nothing to migrate, so success is
        // reported at once.
        if (lookUpTablesDataBean.getRetCode().equals("200") || lookUpTablesDataBean.getRetCode().equals("20901")) {
            if (lookUpTablesDataBean.getResult() == null) {
                getBaseView().updateSuccess(phone);
                return;
            }
            //查询当前日期月份
            Calendar calendar = Calendar.getInstance();
            String requestData = calendar.get(Calendar.YEAR) + "" + (calendar.get(Calendar.MONTH) + 1);
            //base64加密
            requestData = StringUtils.string2Base64(phone + requestData);
            Log.e("aa-->", "--->" + lookUpTablesDataBean.getResult() + "--->");
            // The found value is Base64-encoded again before it is written back.
            String json = StringUtils.string2Base64(lookUpTablesDataBean.getResult().getV());
            bindPhone.AddUpdateFromTable("YOUR_APP_KEY", "Attendance", requestData, json, dialog, true, this);
        } else
            getBaseView().BindFail(AppLication.getInstance().getString(R.string.bind_fail));
    }

    @Override
    public void addDataToTable(BaseBean baseBean) {
        // Last step of the Mine flow: on 200 the bound phone is handed to the view.
        if (baseBean.getRetCode().equals("200")) {
            getBaseView().updateSuccess(phone);
        } else
            getBaseView().BindFail(AppLication.getInstance().getString(R.string.bind_fail));
    }

}
