package com.tallavel.worktime.base;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tallavel.worktime.R;
import com.tallavel.worktime.databinding.ActivityBaseBinding;

/**
 * Base of every screen: the subclass layout goes into the container under the shared toolbar,
 * then the presenter is created and attached before init, initData and initEvent run in that
 * order.
 */
public abstract class BaseActivity<V extends BaseView, P extends BasePresenter<V>, B extends ViewDataBinding>
        extends AppCompatActivity implements BaseView {

    protected B bindingView;
    protected Context mContext;
    private ActivityBaseBinding baseBinding;
    private P mPresenter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        baseBinding = DataBindingUtil.setContentView(this, R.layout.activity_base);
        bindingView = DataBindingUtil.inflate(getLayoutInflater(), getContentView(), baseBinding.container, false);
        baseBinding.container.addView(bindingView.getRoot());
        mPresenter = createPresenter();
        // Subclasses implement their own view interface, so the activity itself is the view.
        mPresenter.attachView((V) this);
        init();
        initData();
        initEvent();
    }

    protected abstract int getContentView();

    protected abstract void init();

    protected abstract void initData();

    protected abstract void initEvent();

    protected abstract P createPresenter();

    public P getPresenter() {
        return mPresenter;
    }

    /**
     * The toolbar shows unless a subclass passes false.
     */
    public void setIs_need_toobal(boolean is_need_toobal) {
        baseBinding.bar.getRoot().setVisibility(is_need_toobal ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the toolbar title; the navigation icon then closes this screen.
     */
    public void setmTitle(String title) {
        baseBinding.bar.title.setText(title);
        baseBinding.bar.toolBar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        baseBinding.bar.toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Returns a loading dialog with the message, not yet shown; a network call shows it while it
     * runs.
     */
    public Dialog getLoadingDialog(String message) {
        return createLoadingDialog(this, message);
    }

    public Dialog getLoadingDialog(@StringRes int message) {
        return getLoadingDialog(getString(message));
    }

    static Dialog createLoadingDialog(Context context, String message) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView textView = new TextView(context);
        textView.setPadding(padding, 0, 0, 0);
        textView.setText(message);
        layout.addView(textView);
        dialog.setContentView(layout);
        return dialog;
    }
}
