/*
 * Gives typed access to the base_toolbar tree through three public final fields: a support
 * Toolbar, a TextView and an ImageView. The constructor is reached from every inflate or bind
 * factory. It fills a four-slot array with mapBindings, casts the slots into those fields, clears
 * the root's layout tag, stores the binding on the root and invalidates. The layout has no
 * variables, so setVariable refuses all ids and the dirty-flag cycle carries no view updates.
 */
package com.tallavel.worktime.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallavel.worktime.R;

/**
 * Binding for base_toolbar, the shared title bar that other layouts include: the toolbar, its
 * centred title and the icon on the right.
 */
public class BaseToolbarBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no other bound layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    public final ImageView rightIcon;
    public final TextView title;
    public final Toolbar toolBar;

    static {
        // Shared by all instances and filled before the first constructor runs.
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; the ids take slots 1 to 3, giving 4 slots in total.
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.right_icon, 3);
    }

    public BaseToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Four slots: the root at 0, tool_bar at 1, title at 2 and right_icon at 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // After this the root's plain tag is null, so bind on the same view throws.
        this.mboundView0.setTag(null);
        this.rightIcon = (ImageView) bindings[3];
        this.title = (TextView) bindings[2];
        // Slot 1 must hold the support-library Toolbar class for this cast to succeed.
        this.toolBar = (Toolbar) bindings[1];
        setRootTag(root);
        // Runs once the fields are set and the root tag holds the binding.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // No variables or child bindings, so one dirty bit is enough.
            this.mDirtyFlags = 1;
        }
        // Called outside the synchronized block, so requestRebind does not run under this
        // binding's lock.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // -1 from the constructor and 1 from invalidateAll are both nonzero, so pending stays
            // true until executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, since there are no variables to set.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound to data, so clearing the flags is the whole rebind.
            this.mDirtyFlags = 0;
        }
    }

    public static BaseToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BaseToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (BaseToolbarBinding) DataBindingUtil.inflate(inflater, R.layout.base_toolbar, root, attachToRoot, bindingComponent);
    }

    public static BaseToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BaseToolbarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and detached, so the root's layout_ attributes are not applied,
        // then checks the tag through bind.
        return bind(inflater.inflate(R.layout.base_toolbar, null, false), bindingComponent);
    }

    public static BaseToolbarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BaseToolbarBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view was inflated from base_toolbar.
        if ("layout/base_toolbar_0".equals(view.getTag())) {
            return new BaseToolbarBinding(bindingComponent, view);
        }
        // The message carries the tag actually found, which is null for a root already bound here.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
