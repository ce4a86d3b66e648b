/*
 * Binds the activity_salary_setting layout: two money EditTexts, labels, a banner container, and
 * an included setting_money_button whose binding sits inside buttonLl. The constructor fills a
 * ten-slot array from the include table and the id table, and keeps the included binding as a
 * contained child. Invalidation, pending checks and execution are all passed on to that child. A
 * change to the child's field id 0 sets this binding's dirty flag, so the next pass rebinds.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallavel.worktime.R;

public class ActivitySalarySettingBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final EditText allMoney;
    public final LinearLayout bannerViewContainer;
    public final SettingMoneyButtonBinding button;
    public final LinearLayout buttonLl;
    public final LinearLayout center;
    public final EditText hoursMoney;
    private long mDirtyFlags;
    public final TextView sureTv;
    public final RelativeLayout top;
    public final LinearLayout top1;
    public final TextView tv;

    static {
        // setIncludes(1, ...) places the include inside slot 1 (buttonLl) and puts its binding in
        // slot 2. The size 10 covers slots 0 to 9.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[]{"setting_money_button"}, new int[]{2}, new int[]{R.layout.setting_money_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 3);
        sViewsWithIds.put(R.id.all_money, 4);
        sViewsWithIds.put(R.id.center, 5);
        sViewsWithIds.put(R.id.hours_money, 6);
        sViewsWithIds.put(R.id.tv, 7);
        sViewsWithIds.put(R.id.banner_view_container, 8);
        sViewsWithIds.put(R.id.sure_tv, 9);
    }

    public ActivitySalarySettingBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field: the included button binding, which onFieldChange sees as id 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.allMoney = (EditText) bindings[4];
        this.bannerViewContainer = (LinearLayout) bindings[8];
        this.button = (SettingMoneyButtonBinding) bindings[2];
        // As a contained binding, the button's rebind requests pass up through this binding.
        setContainedBinding(this.button);
        this.buttonLl = (LinearLayout) bindings[1];
        // buttonLl is not in the id table, so it was found by its tag, which is cleared here just
        // like the root's.
        this.buttonLl.setTag(null);
        this.center = (LinearLayout) bindings[5];
        this.hoursMoney = (EditText) bindings[6];
        this.sureTv = (TextView) bindings[9];
        // The field named top is slot 0, the root RelativeLayout, while the view whose id is top
        // is slot 3 and is exposed as top1.
        this.top = (RelativeLayout) bindings[0];
        this.top.setTag(null);
        this.top1 = (LinearLayout) bindings[3];
        this.tv = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is the full-invalidate flag, whereas onChangeButton ORs in 1 instead. The
            // button binding is invalidated as well so that both refresh.
            this.mDirtyFlags = 2;
        }
        this.button.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding is clean, pending work in the included button makes this return
        // true.
        if (this.button.hasPendingBindings()) {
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
                return onChangeButton((SettingMoneyButtonBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 of the button marks this binding dirty. Any other id is ignored and returns
     * false.
     */
    private boolean onChangeButton(SettingMoneyButtonBinding Button, int fieldId) {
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
            this.mDirtyFlags = 0;
        }
        // Clearing the flags and running the button's pending bindings is all the work this pass
        // does.
        executeBindingsOn(this.button);
    }

    public static ActivitySalarySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySalarySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySalarySettingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_salary_setting, root, attachToRoot, bindingComponent);
    }

    public static ActivitySalarySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySalarySettingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_salary_setting, null, false), bindingComponent);
    }

    public static ActivitySalarySettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySalarySettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without the activity_salary_setting tag, or with no tag at all, throws instead of
        // binding.
        if ("layout/activity_salary_setting_0".equals(view.getTag())) {
            return new ActivitySalarySettingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
