/*
 * Wraps the inflated setting_money_button tree and exposes three TextViews, left, center and
 * right, as public final fields for the caller. All factory methods reach the constructor. The
 * constructor fills a four-slot array through mapBindings and the static id map, casts slots 1 to
 * 3, clears the root's layout tag, registers itself on the root and invalidates. No variable or
 * observable exists, so the rebind cycle only flips mDirtyFlags between nonzero and zero.
 */
package com.tallavel.worktime.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallavel.worktime.R;

/**
 * Binding for setting_money_button: the three overtime rates (1.5, 2 and 3 times the hourly
 * wage) shown on the salary setting screen.
 */
public class SettingMoneyButtonBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Keyed by view id; each value is the slot that view lands in.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView center;
    public final TextView left;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    public final TextView right;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; the ids take slots 1 to 3, giving 4 slots in total.
        sViewsWithIds.put(R.id.left, 1);
        sViewsWithIds.put(R.id.center, 2);
        sViewsWithIds.put(R.id.right, 3);
    }

    public SettingMoneyButtonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Four slots: 0 for the root, 1 for left, 2 for center and 3 for right.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Fields are read by slot: center from 2, left from 1 and right from 3; all three must be
        // TextViews for the casts to pass.
        this.center = (TextView) bindings[2];
        this.left = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once cleared, the root's layout tag no longer matches, so bind on this view throws.
        this.mboundView0.setTag(null);
        this.right = (TextView) bindings[3];
        setRootTag(root);
        // Last in the constructor, so the scheduled rebind sees every field assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // No variables or child bindings, so one dirty bit is enough.
            this.mDirtyFlags = 1;
        }
        // Requested after leaving the lock.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings clears the flag; construction and invalidateAll both
            // leave it nonzero.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so this returns false whatever the id.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound to data, so clearing the flags is the whole rebind.
            this.mDirtyFlags = 0;
        }
    }

    public static SettingMoneyButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SettingMoneyButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout params and the new view stays
        // detached.
        return (SettingMoneyButtonBinding) DataBindingUtil.inflate(inflater, R.layout.setting_money_button, root, attachToRoot, bindingComponent);
    }

    public static SettingMoneyButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SettingMoneyButtonBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Null parent and not attached: the new root goes straight to bind for its tag check.
        return bind(inflater.inflate(R.layout.setting_money_button, null, false), bindingComponent);
    }

    public static SettingMoneyButtonBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SettingMoneyButtonBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view was inflated from setting_money_button.
        if ("layout/setting_money_button_0".equals(view.getTag())) {
            return new SettingMoneyButtonBinding(bindingComponent, view);
        }
        // Reached when the tag is null or belongs to another layout; the message shows the tag
        // found.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
