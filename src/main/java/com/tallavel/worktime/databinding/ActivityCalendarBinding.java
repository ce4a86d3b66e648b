/*
 * Binds the activity_calendar layout, which has no includes and no observed fields. The
 * constructor maps eleven slots from the id table into public view fields, with slot 0 as the root
 * RelativeLayout. It exposes the toolbar buttons, the calendar views, a banner container, a detail
 * text and a ViewStub for the add button directly. Rebinding has work to do only for the stub, and
 * only after it has been inflated.
 */
package com.tallavel.worktime.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.tallavel.worktime.R;

public class ActivityCalendarBinding extends ViewDataBinding {
    /**
     * With no includes the table is null, so every view other than the root is found through
     * sViewsWithIds alone.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ViewStubProxy addButton;
    public final ImageView back;
    public final LinearLayout bannerViewContainer;
    public final CalendarLayout calendarLayout;
    public final CalendarView calendarView;
    public final ImageView left;
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;
    public final ImageView right;
    public final TextView seeDetail;
    public final Toolbar toolBar;
    public final TextView tvMonthDay;

    static {
        // Slot numbers 1 to 10 must match the bindings indexes read in the constructor. Slot 0 is
        // kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.left, 3);
        sViewsWithIds.put(R.id.tv_month_day, 4);
        sViewsWithIds.put(R.id.right, 5);
        sViewsWithIds.put(R.id.calendarLayout, 6);
        sViewsWithIds.put(R.id.calendarView, 7);
        sViewsWithIds.put(R.id.banner_view_container, 8);
        sViewsWithIds.put(R.id.see_detail, 9);
        sViewsWithIds.put(R.id.add_button, 10);
    }

    public ActivityCalendarBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which is why onFieldChange returns false for everything.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // Wrapping the stub in a ViewStubProxy lets the add button view and its binding be reached
        // after inflation. setContainingBinding ties that later binding to this one.
        this.addButton = new ViewStubProxy((ViewStub) bindings[10]);
        this.addButton.setContainingBinding(this);
        this.back = (ImageView) bindings[2];
        this.bannerViewContainer = (LinearLayout) bindings[8];
        this.calendarLayout = (CalendarLayout) bindings[6];
        this.calendarView = (CalendarView) bindings[7];
        this.left = (ImageView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's layout tag is dropped once it has been matched, and setRootTag stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.right = (ImageView) bindings[5];
        this.seeDetail = (TextView) bindings[9];
        this.toolBar = (Toolbar) bindings[1];
        this.tvMonthDay = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This is the only nonzero dirty value this binding ever sets.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // getBinding stays null until the stub is inflated, so there is nothing to execute before
        // then. After inflation, the stub's pending bindings run along with this binding's.
        if (this.addButton.getBinding() != null) {
            executeBindingsOn(this.addButton.getBinding());
        }
    }

    public static ActivityCalendarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCalendarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCalendarBinding) DataBindingUtil.inflate(inflater, R.layout.activity_calendar, root, attachToRoot, bindingComponent);
    }

    public static ActivityCalendarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCalendarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent leaves the view detached, and bind still checks its tag.
        return bind(inflater.inflate(R.layout.activity_calendar, null, false), bindingComponent);
    }

    public static ActivityCalendarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCalendarBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, ends in a RuntimeException that names the tag found.
        if ("layout/activity_calendar_0".equals(view.getTag())) {
            return new ActivityCalendarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
