/*
 * Binds the overtime button layout, a label plus a radio group of four options. It gives typed
 * access to those views after mapBindings places them into a seven-slot array. It has no includes,
 * variables or observed fields, so its rebind cycle only sets and clears a dirty flag. The
 * overtime/leave screen includes it and drives its invalidation and binding passes alongside its
 * own. It can also be created alone through inflate or bind, which check the root tag.
 */
package com.tallavel.worktime.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallavel.worktime.R;

public class OvertimeButtonBinding extends ViewDataBinding {
    /**
     * No layouts are included, so mapBindings gets no include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.type, 1);
        sViewsWithIds.put(R.id.radio_rg, 2);
        sViewsWithIds.put(R.id.one_radio, 3);
        sViewsWithIds.put(R.id.two_radio, 4);
        sViewsWithIds.put(R.id.three_radio, 5);
        sViewsWithIds.put(R.id.four_radio, 6);
    }

    public final RadioButton fourRadio;
    /**
     * Starts with every bit set (-1). invalidateAll replaces it with 1, the only bit this binding
     * uses.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;
    public final RadioButton oneRadio;
    public final RadioGroup radioRg;
    public final RadioButton threeRadio;
    public final RadioButton twoRadio;
    public final TextView type;

    public OvertimeButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which is why onFieldChange never reacts.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.fourRadio = (RadioButton) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings before setRootTag stores the
        // binding.
        this.mboundView0.setTag(null);
        this.oneRadio = (RadioButton) bindings[3];
        this.radioRg = (RadioGroup) bindings[2];
        this.threeRadio = (RadioButton) bindings[5];
        this.twoRadio = (RadioButton) bindings[4];
        this.type = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 1 marks a full invalidation. requestRebind then schedules the pass.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no included bindings, pending work depends only on whether the flag is
            // non-zero.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change notification can mark anything dirty.
        return false;
    }

    protected void executeBindings() {
        // A pass only resets the flag to 0, since no view here is driven by an expression.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static OvertimeButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Without a component argument the default component from DataBindingUtil is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OvertimeButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (OvertimeButtonBinding) DataBindingUtil.inflate(inflater, R.layout.overtime_button, root, attachToRoot, bindingComponent);
    }

    public static OvertimeButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OvertimeButtonBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.overtime_button, null, false), bindingComponent);
    }

    public static OvertimeButtonBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static OvertimeButtonBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's root tag is bound. Any other tag, or null, throws
        // a RuntimeException naming the tag.
        if ("layout/overtime_button_0".equals(view.getTag())) {
            return new OvertimeButtonBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
