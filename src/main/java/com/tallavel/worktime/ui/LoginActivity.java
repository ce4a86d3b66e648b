/*
 * Login screen. The number field enables the login button once it holds 11 or more characters, and
 * clicks pass the text and context to LoginPresenter. initData hands the isMineToLogin extra to
 * the presenter, which can prefill the number through setPhone or adjust the screen through
 * setData. On LoginSuccess the table key, login kind and user JSON are stored in shared
 * preferences, the main screen opens and observers are told the data changed.
 */
package com.tallavel.worktime.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.tallavel.worktime.R;
import com.tallavel.worktime.app.AppLication;
import com.tallavel.worktime.base.BaseActivity;
import com.tallavel.worktime.databinding.ActivityLoginBinding;
import com.tallavel.worktime.mvp.presenter.LoginPresenter;
import com.tallavel.worktime.mvp.view.LoginView;
import com.tallavel.worktime.util.ActivityUtil;
import com.tallavel.worktime.util.SharedPreferencesUtil;
import com.tallavel.worktime.util.ToastUtil;

public class LoginActivity extends BaseActivity<LoginView,LoginPresenter,ActivityLoginBinding>
            implements LoginView,TextWatcher{
    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {

        setIs_need_toobal(false);

    }

    @Override
    protected void initData() {
        // The button starts disabled while the field is empty; afterTextChanged enables it later.
        bindingView.login.setEnabled(false);
        getPresenter().initData(getIntent().getBooleanExtra("isMineToLogin",false));

    }

    @Override
    protected void initEvent() {
        bindingView.numberInput.addTextChangedListener(this);
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(getLoadingDialog(getString(R.string.login_loading)));
    }

    @Override
    public void error(String error) {
        ToastUtil.showToast(error);
    }

    @Override
    public void LoginSuccess(String tableKey,String userBean,boolean isNumberLogin) {
        Log.e("success-->",""+tableKey.length());
        // The TableKey stored here is read back by CalendarActivity, which prefixes it to its
        // month key before Base64 encoding.
        SharedPreferencesUtil.setParam("TableKey",tableKey);
        SharedPreferencesUtil.setParam("isNumberLogin",isNumberLogin);
        SharedPreferencesUtil.setParam("userBean",userBean);
        ActivityUtil.ToMain(mContext);
        finish();
        // Observers are notified after the main screen is started, so screens already alive reload
        // for the new user.
        AppLication.getInstance().getDataChangeObservable().dataChange();
    }

    @Override
    public void PhoneError() {
        ToastUtil.showToast(getString(R.string.phone_error));
    }

    @Override
    public void setPhone(String phone) {
        bindingView.numberInput.setText(phone);
    }

    @Override
    public void setData(int vis) {
        // The same visibility is applied to both the guest login entry and the reminder text, and
        // the button label switches to the change-login text whatever vis is.
        bindingView.youkeLogin.setVisibility(vis);
        bindingView.remind.setVisibility(vis);
        bindingView.login.setText(getString(R.string.change_login));
    }

    public void onClick(View view){
        getPresenter().onClick(view,bindingView.numberInput.getText().toString(),mContext);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter sees the result before the base class handles it.
        getPresenter().onActivityResult(requestCode,resultCode,data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only the length is checked: fewer than 11 characters disables the button, and 11 or more
        // enables it.
        if(bindingView.numberInput.getText().toString().length() < 11){
            bindingView.login.setClickable(false);
            bindingView.login.setEnabled(false);
        }else {
            bindingView.login.setClickable(true);
            bindingView.login.setEnabled(true);
        }
    }
}
