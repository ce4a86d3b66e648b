/*
 * Holds typed references to the statistics screen's views. The constructor looks up the root and
 * eighteen id-bearing views once, and all but the root are exposed as public fields. The layout
 * declares no variables and no observed fields, so setVariable rejects every id and
 * executeBindings only clears the dirty bits. Instances come from the static inflate and bind
 * methods, which check the root's layout tag first.
 */
package com.tallavel.worktime.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tallavel.worktime.R;

public class ActivityStatisticsBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each of the 18 view ids gets a fixed slot from 1 to 18. Slot 0 is the root, which gives the
     * 19-slot array requested below.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.button, 1);
        sViewsWithIds.put(R.id.data_time_ll, 2);
        sViewsWithIds.put(R.id.last_iv, 3);
        sViewsWithIds.put(R.id.data_time, 4);
        sViewsWithIds.put(R.id.next_iv, 5);
        sViewsWithIds.put(R.id.top, 6);
        sViewsWithIds.put(R.id.now_day, 7);
        sViewsWithIds.put(R.id.left, 8);
        sViewsWithIds.put(R.id.now_mouth, 9);
        sViewsWithIds.put(R.id.right, 10);
        sViewsWithIds.put(R.id.banner_view_container, 11);
        sViewsWithIds.put(R.id.income, 12);
        sViewsWithIds.put(R.id.wave, 13);
        sViewsWithIds.put(R.id.overTimeIncome, 14);
        sViewsWithIds.put(R.id.overTimeHours, 15);
        sViewsWithIds.put(R.id.pay, 16);
        sViewsWithIds.put(R.id.leaveDebit, 17);
        sViewsWithIds.put(R.id.levelHours, 18);
    }

    // views
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.LinearLayout bannerViewContainer;
    public final android.widget.LinearLayout button;
    public final android.widget.TextView dataTime;
    public final android.widget.LinearLayout dataTimeLl;
    public final android.widget.TextView income;
    public final android.widget.ImageView lastIv;
    public final android.widget.TextView leaveDebit;
    public final View left;
    public final android.widget.TextView levelHours;
    public final android.widget.ImageView nextIv;
    public final android.widget.LinearLayout nowDay;
    public final android.widget.LinearLayout nowMouth;
    public final android.widget.TextView overTimeHours;
    public final android.widget.TextView overTimeIncome;
    public final android.widget.TextView pay;
    public final View right;
    public final android.widget.LinearLayout top;
    public final android.widget.TextView wave;

    public ActivityStatisticsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots are read by number, so each cast below must match the view's type in the layout. A
        // view of another type in that slot throws ClassCastException when the binding is built.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.bannerViewContainer = (android.widget.LinearLayout) bindings[11];
        this.button = (android.widget.LinearLayout) bindings[1];
        this.dataTime = (android.widget.TextView) bindings[4];
        this.dataTimeLl = (android.widget.LinearLayout) bindings[2];
        this.income = (android.widget.TextView) bindings[12];
        this.lastIv = (android.widget.ImageView) bindings[3];
        this.leaveDebit = (android.widget.TextView) bindings[17];
        // left and right are typed as plain View, so callers get only View methods on them.
        this.left = (android.view.View) bindings[8];
        this.levelHours = (android.widget.TextView) bindings[18];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Only the root's tag is cleared. The id-found views keep whatever tags the layout gives
        // them.
        this.rootLayout.setTag(null);
        this.nextIv = (android.widget.ImageView) bindings[5];
        this.nowDay = (android.widget.LinearLayout) bindings[7];
        this.nowMouth = (android.widget.LinearLayout) bindings[9];
        this.overTimeHours = (android.widget.TextView) bindings[15];
        this.overTimeIncome = (android.widget.TextView) bindings[14];
        this.pay = (android.widget.TextView) bindings[16];
        this.right = (android.view.View) bindings[10];
        this.top = (android.widget.LinearLayout) bindings[6];
        this.wave = (android.widget.TextView) bindings[13];
        setRootTag(root);
        // Sets flag 0x1 and requests a rebind, which for this layout only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 observed fields, so no field change ever needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the bits under the lock is what makes hasPendingBindings report false after
            // a pass. Nothing else in this layout is bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityStatisticsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityStatisticsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates R.layout.activity_statistics and the result is
        // cast to this class.
        return (ActivityStatisticsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_statistics, root, attachToRoot, bindingComponent);
    }
    public static ActivityStatisticsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityStatisticsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Without a parent the layout is inflated detached and then goes through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_statistics, null, false), bindingComponent);
    }
    public static ActivityStatisticsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityStatisticsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/activity_statistics_0", otherwise a RuntimeException
        // shows the tag found.
        if (!"layout/activity_statistics_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStatisticsBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
