/*
 * Holds references into the inflated activity_main tree: a FrameLayout and a RadioGroup, both
 * public for callers. Each factory method, whether it inflates or binds an existing view, finishes
 * in the constructor. The constructor fills a three-slot array through mapBindings and the static
 * id map, casts the slots into fields and ends with invalidateAll. Because nothing is data-bound,
 * executeBindings touches no view and the rebind cycle only sets and clears mDirtyFlags.
 */
package com.tallavel.worktime.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.tallavel.worktime.R;

/**
 * Binding for activity_main: the fragment container and the tab radio group below it.
 */
public class ActivityMainBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Filled once in the static block before any instance exists, and read by mapBindings on every
     * construction.
     */
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout containerFl;
    private long mDirtyFlags;
    public final RadioGroup mainRd;
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; the ids take slots 1 to 2, giving 3 slots in total.
        sViewsWithIds.put(R.id.container_fl, 1);
        sViewsWithIds.put(R.id.main_rd, 2);
    }

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 3 is one slot for the root plus the two mapped ids; a smaller count would leave no room
        // for slot 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Slot numbers come from the static map: container_fl is at 1 and main_rd at 2.
        this.containerFl = (FrameLayout) bindings[1];
        this.mainRd = (RadioGroup) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared after it was matched, so bind rejects this root from
        // now on.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must follow the field assignments, because it schedules the rebind for this binding.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // No variables or child bindings, so one dirty bit is enough.
            this.mDirtyFlags = 1;
        }
        // Requested outside the lock; the pending rebind later calls executeBindings, which resets
        // the flag to 0.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true between construction or invalidateAll and the next executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are known here, so false is returned for all of them.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change never triggers a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound to data, so clearing the flags is the whole rebind.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMainBinding) DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching; the result goes through bind and its tag
        // test.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }

    public static ActivityMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view was inflated from activity_main.
        if ("layout/activity_main_0".equals(view.getTag())) {
            return new ActivityMainBinding(bindingComponent, view);
        }
        // Reached when the tag is null or names another layout, including a root already bound
        // here.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
