/*
 * Runs the login screen: a click starts either a phone login, checked by StringUtils.isMobileNO,
 * or a tourist login whose id is the R.string.youke text plus the first 8 characters of the device
 * unique id. Both kinds call loginModel.Login with the Base64 of that id and this presenter as
 * callback, and the model answers through LoginData, TouristsLogin or error. A "200" code in
 * LoginData means a record was found; its value is parsed as a UserBean and sent to the view. In
 * tourist mode any other code registers a new record with zeroed wage fields, whose success ends
 * in the same LoginSuccess call. The isTourists field carries the mode from Login to LoginData, so
 * it must be set before the model call.
 */
package com.tallavel.worktime.mvp.presenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.tallavel.worktime.util.SharedPreferencesUtil;
import com.tallavel.worktime.R;
import com.tallavel.worktime.app.AppLication;
import com.tallavel.worktime.base.BaseDataBridge;
import com.tallavel.worktime.base.BaseModel;
import com.tallavel.worktime.base.BasePresenter;
import com.tallavel.worktime.bean.BaseBean;
import com.tallavel.worktime.bean.LookUpTablesDataBean;
import com.tallavel.worktime.bean.UserBean;
import com.tallavel.worktime.mvp.model.LoginModelLml;
import com.tallavel.worktime.mvp.view.LoginView;
import com.tallavel.worktime.util.ActivityUtil;
import com.tallavel.worktime.util.DeviceUtils;
import com.tallavel.worktime.util.StringUtils;

/**
 * 登录界面
 */

public class LoginPresenter extends BasePresenter<LoginView> implements BaseDataBridge.LoginData {
    /**
     * Written by every Login call and read in LoginData to decide whether a failed lookup creates
     * a tourist record.
     */
    private boolean isTourists = false;//是否是游客登录,默认不是
    /**
     * Overwritten from the phone length on every successful lookup before it reaches the view.
     */
    private boolean isNumberLogin = true;//默认手机号系统登录
    private BaseModel.LoginModel loginModel = new LoginModelLml();
    /**
     * Passed unchanged to every loginModel.Login call.
     */
    private Dialog dialog;

    public LoginPresenter(Dialog dialog){
        this.dialog=dialog;
    }

    /**
     * Only when opened from the Mine screen with a stored "isNumberLogin" of true does the view
     * get View.GONE; a missing value reads as false, so nothing is hidden.
     */
    public void initData(boolean isMineToLogin) {
        if (isMineToLogin) {
            if ((boolean) SharedPreferencesUtil.getParam("isNumberLogin", false)) {
                getBaseView().setData(View.GONE);
            }
        }
    }

    /**
     * 登录
     *
     * @param phone
     */
    private void Login(String phone, boolean isTourists) {
        // Both branches leave the field equal to the argument.
        if (!isTourists) {
            this.isTourists =false;
        } else {
            this.isTourists = isTourists;
        }
        //验证手机号格式
        if (isTourists) {
            //开始登录(游客登录或者手机号登录)
            loginModel.Login("YOUR_APP_KEY", "user", StringUtils.string2Base64(phone),true,dialog, this);
        } else {
            // A phone login sends no request unless the number passes isMobileNO; otherwise the
            // view shows PhoneError.
            if (StringUtils.isMobileNO(phone)) {
                //开始登录(游客登录或者手机号登录)
                loginModel.Login("YOUR_APP_KEY", "user", StringUtils.string2Base64(phone),true,dialog, this);
            } else {
                getBaseView().PhoneError();
            }
        }
    }

    /**
     * Dispatches on the clicked view's id; unknown ids do nothing.
     */
    public void onClick(View view, String phone,Context mContext) {
        switch (view.getId()) {
            case R.id.login:
                Login(phone, false);
                break;
            case R.id.youke_login:
                Log.e("uid--->", DeviceUtils.getUniqueId(view.getContext()));
                // substring(0, 8) throws if the unique id is shorter than 8 characters; the same
                // id is rebuilt in LoginData and TouristsLogin, so all three must stay in sync.
                Login(view.getContext().getString(R.string.youke) + DeviceUtils.getUniqueId(view.getContext()).substring(0, 8), true);
                break;
            case R.id.bind_phone:
                ActivityUtil.BindPhone(mContext, false);
                break;
            default:
                break;
        }
    }

    /**
     * Only request code 1 with result code 2 and non-null data is handled, by putting the returned
     * "phone" extra into the view.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (resultCode == 2) {
                    if (data != null) {
                        String phone = data.getStringExtra("phone");
                        getBaseView().setPhone(phone);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void LoginData(LookUpTablesDataBean lookUpTablesDataBean) {
        // Example: a stored phone "13812345678" has 11 characters, so isNumberLogin becomes true;
        // any other length gives false.
        if (lookUpTablesDataBean.getRetCode().equals("200")) {
            Log.e("result--->", lookUpTablesDataBean.getResult().getV());
            // The result value is UserBean JSON; it is parsed here and also passed raw to the
            // view.
            UserBean userBean = new Gson().fromJson(lookUpTablesDataBean.getResult().getV(), UserBean.class);
            if (userBean.getPhone().length() == 11) {
                isNumberLogin = true;
            }else {
                isNumberLogin=false;
            }
            Log.e("isNumberLogin--->", isNumberLogin + "");
            getBaseView().LoginSuccess(userBean.getPhone(),lookUpTablesDataBean.getResult().getV(),isNumberLogin);
        } else {
            // A failed lookup in tourist mode means no record yet: a default bean with every wage
            // field "0" is Base64-encoded and sent to TouristsLogin, keyed by the Base64 tourist
            // id.
            if (isTourists) {//开始游客登录
                UserBean userBean = new UserBean();
                userBean.setWave("0");
                userBean.setHourlyWage("0");
                userBean.setOneTimes("0");
                userBean.setTwoTimes("0");
                userBean.setThreeTimes("0");
                userBean.setPhone(AppLication.getInstance().getString(R.string.youke) + DeviceUtils.getUniqueId(AppLication.getInstance()).substring(0, 8));
                String json = StringUtils.string2Base64(new Gson().toJson(userBean));
                Log.e("userjson--->", json + "---->k" + DeviceUtils.getUniqueId(AppLication.getInstance()));
                loginModel.TouristsLogin("YOUR_APP_KEY", "user", StringUtils.string2Base64(userBean.getPhone()), json, this);
            } else {//登录失败了
                // A failed lookup in phone mode ends with the no_message error.
                getBaseView().error(AppLication.getInstance().getString(R.string.no_message));
            }
        }
    }

    @Override
    public void TouristsLogin(BaseBean baseBean) {
        if (baseBean.getRetCode().equals("200")) {
            UserBean userBean = new UserBean();
            userBean.setPhone(AppLication.getInstance().getString(R.string.youke) + DeviceUtils.getUniqueId(AppLication.getInstance()).substring(0, 8));
            userBean.setWave("0");
            userBean.setHourlyWage("0");
            userBean.setOneTimes("0");
            userBean.setTwoTimes("0");
            userBean.setThreeTimes("0");
            String userbeanJson = new Gson().toJson(userBean);
            getBaseView().LoginSuccess(userBean.getPhone(),userbeanJson,false);
        } else {
            getBaseView().error(AppLication.getInstance().getString(R.string.login_fail));
        }
    }

    @Override
    public void error(String error) {
        // Prefixing "" turns a null message into the text "null".
        getBaseView().error("" + error);
    }
}
