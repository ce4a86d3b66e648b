/*
 * Salary settings screen: the user enters a total amount and an hourly amount, and the presenter
 * turns them into an hourly wage and three multiplier labels. Taps go through onClick to
 * SalarySettingPresenter together with the current field text and the two-decimal formatter. The
 * presenter answers through the SalarySettingView callbacks, which either refresh the fields, show
 * a toast, or save and return to the main screen. A layout listener measures the soft keyboard's
 * height and keeps a confirm bar floating just above it. decimalFormat is created in initData and
 * must exist before onClick hands it to the presenter.
 */
package com.tallavel.worktime.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import com.tallavel.worktime.R;
import com.tallavel.worktime.app.AppLication;
import com.tallavel.worktime.base.BaseActivity;
import com.tallavel.worktime.databinding.ActivitySalarySettingBinding;
import com.tallavel.worktime.mvp.presenter.SalarySettingPresenter;
import com.tallavel.worktime.mvp.view.SalarySettingView;
import com.tallavel.worktime.util.ActivityUtil;
import com.tallavel.worktime.util.ToastUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class SalarySettingActivity extends BaseActivity<SalarySettingView, SalarySettingPresenter, ActivitySalarySettingBinding>
        implements SalarySettingView {

    private DecimalFormat decimalFormat;


    @Override
    protected int getContentView() {
        return R.layout.activity_salary_setting;
    }

    @Override
    protected void init() {
        setmTitle(getString(R.string.set_money));
    }

    @Override
    protected void initData() {
        // Pattern ".00" always prints two decimals but drops the leading zero, so 0.5 formats as
        // ".50" and 12.345 as "12.35" (half-even rounding), always with a point.
        decimalFormat = new DecimalFormat(".00", DecimalFormatSymbols.getInstance(Locale.US));
        getPresenter().initData();
    }

    @Override
    protected void initEvent() {
        // Global layout fires on every layout pass of the window, so the keyboard height is
        // re-measured whenever the keyboard opens, closes or resizes. The difference is the root
        // height minus the visible frame's bottom: a 1920 px root with the frame ending at 1200
        // gives 720, the keyboard's height. When the frame reaches the bottom, the difference is 0
        // and the bar is hidden.
        bindingView.allMoney.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                int heightDifference = screenHeight - (r.bottom);
                showAViewOverKeyBoard(heightDifference);
            }
        });
    }

    @Override
    protected SalarySettingPresenter createPresenter() {
        return new SalarySettingPresenter();
    }

    /**
     * Floating bar placed above the keyboard; it stays null until the first positive height is
     * measured.
     */
    private View view;

    /**
     * 设置一个View跟随在键盘之上
     */
    private void showAViewOverKeyBoard(int heightDifference) {
        // A value of zero or less means no keyboard is showing; the bar is then hidden but kept
        // for reuse.
        if (heightDifference > 0) {
            // The bar is inflated and added only once; a later keyboard height updates its
            // bottomMargin.
            if (view == null) {
                view = View.inflate(this, R.layout.sure_item, null);
                RelativeLayout.LayoutParams loginlayoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                loginlayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM); //底部
                loginlayoutParams.bottomMargin = heightDifference; //调整高度刚好在键盘上方
                bindingView.top.addView(view, loginlayoutParams);
            }
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            // The layout params are only reassigned when the height changes, which avoids
            // requesting a new layout on every pass of the global layout listener.
            if (params.bottomMargin != heightDifference) {
                params.bottomMargin = heightDifference;
                view.setLayoutParams(params);
            }
            view.setVisibility(View.VISIBLE);
        } else {
            if (view != null)
                view.setVisibility(View.GONE);
        }

    }


    /**
     * The parameter shadows the view field, so here it is the tapped view. The presenter receives
     * the raw text, which may be empty, and picks which callback runs next.
     */
    public void onClick(View view) {
        getPresenter().onClick(view, bindingView.allMoney.getText().toString(),
                bindingView.hoursMoney.getText().toString(), decimalFormat,
                bindingView.button.left.getText().toString(),
                bindingView.button.center.getText().toString(),
                bindingView.button.right.getText().toString());
    }

    @Override
    public void setHuors(String hourlyWage, String oneTimes, String twoTimes, String threeTimes) {
        //隐藏调键盘
        InputMethodManager inputMethodManager = (InputMethodManager) bindingView.allMoney.getContext()
                .getSystemService(INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS closes the keyboard unless it was opened explicitly with a forced show.
        inputMethodManager.hideSoftInputFromWindow(
                getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        bindingView.hoursMoney.setText(hourlyWage);
        bindingView.button.left.setText(oneTimes);
        bindingView.button.center.setText(twoTimes);
        bindingView.button.right.setText(threeTimes);
        // The result section is revealed the first time an hourly wage is computed. Later calls
        // leave it visible.
        if (bindingView.center.getVisibility() == View.GONE)
            bindingView.center.setVisibility(View.VISIBLE);
    }

    @Override
    public void setBeishu(String oneTimes, String twoTimes, String threeTimes) {
        //隐藏调键盘
        InputMethodManager inputMethodManager = (InputMethodManager) bindingView.hoursMoney.getContext()
                .getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        bindingView.button.left.setText(oneTimes);
        bindingView.button.center.setText(twoTimes);
        bindingView.button.right.setText(threeTimes);
    }

    @Override
    public void setError() {
        ToastUtil.showToast(getString(R.string.money_no));
    }

    @Override
    public void UpdateError(String error) {
        ToastUtil.showToast(error);
    }

    @Override
    public void UpdateSucess(String success) {
        ToastUtil.showToast(getString(R.string.she_sussecc));
        AppLication.getInstance().getDataChangeObservable().dataChange();  //  数据更新完成后发布通知

        ActivityUtil.ToMain(mContext);
        finish();
    }

    @Override
    public void MoenyNotNull() {
        ToastUtil.showToast(getString(R.string.money_no));
    }

    @Override
    public void showData(String allMoney, String hoursMoney, String left, String center, String right, int vis) {
        bindingView.allMoney.setText(allMoney);
        bindingView.hoursMoney.setText(hoursMoney);
        bindingView.button.left.setText(left);
        bindingView.button.center.setText(center);
        bindingView.button.right.setText(right);
        bindingView.center.setVisibility(vis);
    }


}
