package com.tallavel.worktime.base;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tallavel.worktime.R;
import com.tallavel.worktime.databinding.FragmentBaseBinding;

/**
 * Base of the tab fragments: the subclass layout goes into the fragment_base container, and the
 * presenter is created in onCreateView, so arguments read in onCreate are already there.
 */
public abstract class BaseFragment<V extends BaseView, P extends BasePresenter<V>, B extends ViewDataBinding>
        extends Fragment implements BaseView {

    protected B bindingView;
    /**
     * The fragment's root view, the one onCreateView returns.
     */
    protected View view;
    private P mPresenter;

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentBaseBinding baseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_base, container, false);
        bindingView = DataBindingUtil.inflate(inflater, getContenLayoutView(), baseBinding.container, false);
        baseBinding.container.addView(bindingView.getRoot());
        view = baseBinding.getRoot();
        mPresenter = createPresenter();
        mPresenter.attachView((V) this);
        inint();
        initData();
        initEvent();
        return view;
    }

    protected abstract int getContenLayoutView();

    protected abstract void inint();

    protected abstract void initData();

    protected abstract void initEvent();

    protected abstract P createPresenter();

    public P getPresenter() {
        return mPresenter;
    }

    /**
     * Same loading dialog as BaseActivity.getLoadingDialog, on the hosting activity.
     */
    public Dialog getLoadingDialog(String message) {
        return BaseActivity.createLoadingDialog(getActivity(), message);
    }
}
