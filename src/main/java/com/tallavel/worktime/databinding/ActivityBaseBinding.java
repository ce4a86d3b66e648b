/*
 * Binds the activity_base layout: a root LinearLayout holding an included base_toolbar and a
 * RelativeLayout container. The static tables tell mapBindings where each view goes in a
 * three-slot array, and the constructor reads the fields out of it. The dirty-flag methods pass
 * rebind work on to the included toolbar binding. Every inflate factory ends in the tag-checked
 * bind.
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
import android.widget.RelativeLayout;

import com.tallavel.worktime.R;

public class ActivityBaseBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final BaseToolbarBinding bar;
    public final RelativeLayout container;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    static {
        // The include sits inside slot 0, the root, and its binding goes into slot 1. Size 3
        // matches the slot count passed to mapBindings.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"base_toolbar"}, new int[]{1}, new int[]{R.layout.base_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
    }

    public ActivityBaseBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observed local field, the toolbar binding, which
        // onFieldChange handles as id 0.
        super(bindingComponent, root, 1);
        // The -1 never lasts, because invalidateAll at the end of the constructor overwrites it.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.bar = (BaseToolbarBinding) bindings[1];
        setContainedBinding(this.bar);
        this.container = (RelativeLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once it has been matched, and setRootTag then records
        // this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 2 marks a full invalidation, distinct from the 1 that onChangeBar ORs in. The
            // toolbar is invalidated as well so that its views refresh too.
            this.mDirtyFlags = 2;
        }
        this.bar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, so the result is true if either
        // binding has work left to run.
        if (this.bar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBar((BaseToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeBar(BaseToolbarBinding Bar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the execution, so a change that arrives while it runs sets
            // them again instead of being lost.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.bar);
    }

    public static ActivityBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityBaseBinding) DataBindingUtil.inflate(inflater, R.layout.activity_base, root, attachToRoot, bindingComponent);
    }

    public static ActivityBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBaseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_base, null, false), bindingComponent);
    }

    public static ActivityBaseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBaseBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying the activity_base layout tag is accepted. Any other view, including
        // one with a null tag, throws.
        if ("layout/activity_base_0".equals(view.getTag())) {
            return new ActivityBaseBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
