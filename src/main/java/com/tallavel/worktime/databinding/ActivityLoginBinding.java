/*
 * Wraps the inflated activity_login tree and gives callers its four views that have ids as public
 * final fields. The static factories reach the constructor either through DataBindingUtil or
 * through bind after a tag check. The constructor asks mapBindings for five slots, casts slots 1
 * to 4 into fields, clears the root tag, registers the binding on the root and invalidates. With
 * no variables, executeBindings does no view work and only clears the dirty flag.
 */
package com.tallavel.worktime.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallavel.worktime.R;

/**
 * Binding for activity_login: the number input, the login and tourist-login buttons and the
 * reminder under them.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; the highest slot, 4, plus
     * one gives the count of 5 passed below.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView login;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    public final EditText numberInput;
    public final TextView remind;
    public final TextView youkeLogin;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; the ids take slots 1 to 4, giving 5 slots in total.
        sViewsWithIds.put(R.id.number_input, 1);
        sViewsWithIds.put(R.id.login, 2);
        sViewsWithIds.put(R.id.youke_login, 3);
        sViewsWithIds.put(R.id.remind, 4);
    }

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Fields are read by slot number, not in the order of the static block: login is slot 2,
        // youkeLogin slot 3 and remind slot 4.
        this.login = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Dropping the layout tag here means the root no longer passes the equality test in bind.
        this.mboundView0.setTag(null);
        this.numberInput = (EditText) bindings[1];
        this.remind = (TextView) bindings[4];
        this.youkeLogin = (TextView) bindings[3];
        setRootTag(root);
        // Last step of the constructor: it schedules the first rebind only after all five slots
        // are assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // No variables or child bindings, so one dirty bit is enough.
            this.mDirtyFlags = 1;
        }
        // Requested after the synchronized block, so the monitor is not held while the rebind is
        // scheduled.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, so the -1 set in the constructor and the 1 from
            // invalidateAll both report pending work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id is refused with false.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so this never asks for a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound to data, so clearing the flags is the whole rebind.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityLoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Unlike the overload with a parent, this one inflates detached with no parent and then
        // runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    public static ActivityLoginBinding bind(View view) {
        // Shortcut that supplies DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view was inflated from activity_login.
        if ("layout/activity_login_0".equals(view.getTag())) {
            return new ActivityLoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
