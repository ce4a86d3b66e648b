/*
 * Lets the user enter a phone number to bind. Typing enables the bind button only once the field
 * holds 11 or more characters, and clicks hand the current text to BindPhonePresenter. The
 * presenter is built with the isMineToLogin intent extra and a loading dialog, and it reports back
 * through BindSucess, BindFail, PhoneError or updateSuccess. BindSucess returns the number to the
 * caller, while updateSuccess writes it into the stored login state and opens the main screen.
 */
package com.tallavel.worktime.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.tallavel.worktime.R;
import com.tallavel.worktime.app.AppLication;
import com.tallavel.worktime.base.BaseActivity;
import com.tallavel.worktime.bean.UserBean;
import com.tallavel.worktime.databinding.ActivityBindPhoneBinding;
import com.tallavel.worktime.mvp.presenter.BindPhonePresenter;
import com.tallavel.worktime.mvp.view.BindPhoneView;
import com.tallavel.worktime.util.ActivityUtil;
import com.tallavel.worktime.util.SharedPreferencesUtil;
import com.tallavel.worktime.util.ToastUtil;

public class BindPhoneActivity extends BaseActivity<BindPhoneView, BindPhonePresenter, ActivityBindPhoneBinding>
        implements BindPhoneView,TextWatcher{
    @Override
    protected int getContentView() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void init() {
        setIs_need_toobal(false);

    }

    @Override
    protected void initData() {
        // The button starts disabled because the field starts empty; afterTextChanged turns it on
        // once enough characters are typed.
        bindingView.bindPhone.setEnabled(false);
    }

    @Override
    protected void initEvent() {
    bindingView.numberInput.addTextChangedListener(this);
    }

    @Override
    protected BindPhonePresenter createPresenter() {
        return new BindPhonePresenter(getIntent().getBooleanExtra("isMineToLogin",false),
                getLoadingDialog(getString(R.string.bind_loading)));
    }
    @Override
    public void BindSucess(String success) {
        Intent intent = getIntent();
        // Result code 2, with the typed number under "phone", lets the launching activity read the
        // bound number in its onActivityResult.
        setResult(2,intent.putExtra("phone",bindingView.numberInput.getText().toString()));
        finish();
    }

    @Override
    public void BindFail(String error) {
        ToastUtil.showToast(error);
    }

    @Override
    public void PhoneError() {
        ToastUtil.showToast(getString(R.string.phone_error));
    }

    @Override
    public void updateSuccess(String phone) {
        Log.e("phone--->",phone);
        SharedPreferencesUtil.setParam("TableKey",bindingView.numberInput.getText().toString());
        SharedPreferencesUtil.setParam("isNumberLogin",true);
        // Reads the user JSON saved under userBean, replaces its phone with the typed number and
        // saves it back, so the stored profile matches the new TableKey.
        UserBean userBean = new Gson().fromJson((String)SharedPreferencesUtil.getParam("userBean",""),UserBean.class);
        userBean.setPhone(bindingView.numberInput.getText().toString());
        SharedPreferencesUtil.setParam("userBean",new Gson().toJson(userBean));
        // The main screen is started before this one finishes, and data-change observers are
        // notified last so other screens reload for the new key.
        ActivityUtil.ToMain(mContext);
        finish();
        AppLication.getInstance().getDataChangeObservable().dataChange();
    }

    public void onClick(View view){
        getPresenter().onClick(view,bindingView.numberInput.getText().toString());
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // This checks only the length, not whether the characters are digits: 10 characters keep
        // the button off, and 11 or more turn it on.
        if(bindingView.numberInput.getText().toString().length() < 11){
            bindingView.bindPhone.setClickable(false);
            bindingView.bindPhone.setEnabled(false);
        }else {
            bindingView.bindPhone.setClickable(true);
            bindingView.bindPhone.setEnabled(true);
        }
    }
}
