/*
 * Wraps the inflated activity_bind_phone tree and exposes its number input and bind button as
 * public final fields for callers. Every inflate and bind factory ends in the constructor. The
 * constructor gets a three-slot array from mapBindings using the static id-to-slot map, casts each
 * slot to its field, clears the root's layout tag and marks itself dirty. No variables are bound,
 * so the dirty flag only moves from set to clear.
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
 * Binding for activity_bind_phone: the number input and the bind button.
 */
public class ActivityBindPhoneBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Filled once in the static block; mapBindings uses it to place each view found by id into the
     * slot given here.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView bindPhone;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    public final EditText numberInput;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; the ids take slots 1 to 2, giving 3 slots in total.
        sViewsWithIds.put(R.id.number_input, 1);
        sViewsWithIds.put(R.id.bind_phone, 2);
    }

    public ActivityBindPhoneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Slot 1 is the EditText and slot 2 the TextView, matching the casts below; a view of
        // another type at either id would make its cast fail.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.bindPhone = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind matched, so binding this same root again fails the check
        // and throws.
        this.mboundView0.setTag(null);
        this.numberInput = (EditText) bindings[1];
        setRootTag(root);
        // Runs last, after every field is set, so the first rebind sees the complete binding.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // No variables or child bindings, so one dirty bit is enough.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, since both -1 and 1 are
            // nonzero.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound to data, so clearing the flags is the whole rebind.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityBindPhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindPhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityBindPhoneBinding) DataBindingUtil.inflate(inflater, R.layout.activity_bind_phone, root, attachToRoot, bindingComponent);
    }

    public static ActivityBindPhoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindPhoneBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and without attaching, then hands the root to bind for the
        // tag check.
        return bind(inflater.inflate(R.layout.activity_bind_phone, null, false), bindingComponent);
    }

    public static ActivityBindPhoneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindPhoneBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view was inflated from activity_bind_phone.
        if ("layout/activity_bind_phone_0".equals(view.getTag())) {
            return new ActivityBindPhoneBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
