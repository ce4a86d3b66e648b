/*
 * Wraps one inflated item_time view and exposes its single TextView with an id as timeTv. Each
 * inflate or bind factory ends in the constructor. The constructor fills a two-slot array from
 * mapBindings, keeps the root and the TextView, clears the root's layout tag and invalidates. No
 * variables are bound, so executeBindings makes no view changes and only clears the dirty flag.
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
 * Binding for item_time, one cell of the hour grid.
 */
public class ItemTimeBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    public final TextView timeTv;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; the ids take slots 1 to 1, giving 2 slots in total.
        sViewsWithIds.put(R.id.time_tv, 1);
    }

    public ItemTimeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Two slots, one for the root and one for time_tv; the count must cover the highest slot
        // in the map.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the layout tag means bind rejects this root afterwards.
        this.mboundView0.setTag(null);
        // The only view exposed to callers.
        this.timeTv = (TextView) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind once the fields are ready.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // No variables or child bindings, so one dirty bit is enough.
            this.mDirtyFlags = 1;
        }
        // Issued after the lock is released; the rebind it schedules ends in executeBindings.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction until the first executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // item_time declares no variables, so every id is refused.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observables, so a field change never causes a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound to data, so clearing the flags is the whole rebind.
            this.mDirtyFlags = 0;
        }
    }

    public static ItemTimeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTimeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Attaches to root when attachToRoot is true; otherwise root only supplies layout params.
        return (ItemTimeBinding) DataBindingUtil.inflate(inflater, R.layout.item_time, root, attachToRoot, bindingComponent);
    }

    public static ItemTimeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTimeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.item_time, null, false), bindingComponent);
    }

    public static ItemTimeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTimeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view was inflated from item_time.
        if ("layout/item_time_0".equals(view.getTag())) {
            return new ItemTimeBinding(bindingComponent, view);
        }
        // Thrown for a missing or wrong tag, including a root this class has already bound.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
