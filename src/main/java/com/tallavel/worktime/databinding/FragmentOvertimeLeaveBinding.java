/*
 * Binds the overtime/leave screen layout, exposing typed references to its text views, animated
 * number views, containers and a view stub. It also exposes two included layouts: the toolbar and
 * the overtime button group. mapBindings fills an 18-slot array from the static tables, and the
 * constructor casts each slot into a field. The stub is wrapped in a ViewStubProxy whose binding
 * exists only after inflation. With no variables in the layout, each rebind cycle only manages
 * dirty bits and forwards work to the two included bindings and, when present, the stub's binding.
 * Instances are made by inflate or bind, which check the layout's root tag.
 */
package com.tallavel.worktime.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallavel.worktime.R;
import com.tallavel.worktime.view.NumberAnimTextView;

public class FragmentOvertimeLeaveBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 18 slots in total. The overtime button layout is included inside the root view (slot 0)
        // with its binding in slot 3. The toolbar is included inside the view in slot 1, with its
        // binding in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[]{"overtime_button"}, new int[]{3}, new int[]{R.layout.overtime_button});
        sIncludes.setIncludes(1, new String[]{"base_toolbar"}, new int[]{2}, new int[]{R.layout.base_toolbar});
        // Views with ids but no expressions take slots 4 through 17. Slot 17 is the stub that
        // becomes addButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bj_iv, 4);
        sViewsWithIds.put(R.id.set_money, 5);
        sViewsWithIds.put(R.id.income_tv, 6);
        sViewsWithIds.put(R.id.changebanck_tv, 7);
        sViewsWithIds.put(R.id.last_money_tv, 8);
        sViewsWithIds.put(R.id.time, 9);
        sViewsWithIds.put(R.id.add_attenion, 10);
        sViewsWithIds.put(R.id.hours_tv, 11);
        sViewsWithIds.put(R.id.center_ll, 12);
        sViewsWithIds.put(R.id.add_type, 13);
        sViewsWithIds.put(R.id.money_tv, 14);
        sViewsWithIds.put(R.id.to_cadlear, 15);
        sViewsWithIds.put(R.id.statis_ll, 16);
        sViewsWithIds.put(R.id.add_button, 17);
    }

    public final RelativeLayout addAttenion;
    public final ViewStubProxy addButton;
    public final TextView addType;
    public final BaseToolbarBinding bar;
    public final ImageView bjIv;
    public final OvertimeButtonBinding button;
    public final LinearLayout centerLl;
    public final NumberAnimTextView changebanckTv;
    public final TextView hoursTv;
    public final NumberAnimTextView incomeTv;
    public final NumberAnimTextView lastMoneyTv;
    /**
     * Starts with every bit set (-1) until invalidateAll sets it to 4. Bit value 1 marks a toolbar
     * change, 2 a button-group change, and 4 a full invalidation.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;
    private final FrameLayout mboundView1;
    public final TextView moneyTv;
    public final TextView setMoney;
    public final LinearLayout statisLl;
    public final TextView time;
    public final LinearLayout toCadlear;

    public FragmentOvertimeLeaveBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed local fields: 0 is the toolbar binding and 1 is the button-group binding,
        // matching onFieldChange.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.addAttenion = (RelativeLayout) bindings[10];
        // The stub holds no binding until it is inflated. Setting the containing binding ties that
        // later binding to this one.
        this.addButton = new ViewStubProxy((ViewStub) bindings[17]);
        this.addButton.setContainingBinding(this);
        this.addType = (TextView) bindings[13];
        this.bar = (BaseToolbarBinding) bindings[2];
        setContainedBinding(this.bar);
        this.bjIv = (ImageView) bindings[4];
        this.button = (OvertimeButtonBinding) bindings[3];
        // Both included bindings are registered as children, so this binding's passes drive them.
        setContainedBinding(this.button);
        this.centerLl = (LinearLayout) bindings[12];
        this.changebanckTv = (NumberAnimTextView) bindings[7];
        this.hoursTv = (TextView) bindings[11];
        this.incomeTv = (NumberAnimTextView) bindings[6];
        this.lastMoneyTv = (NumberAnimTextView) bindings[8];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // These two container views lose the tag that marked them for mapBindings; the root then
        // receives the binding tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.moneyTv = (TextView) bindings[14];
        this.setMoney = (TextView) bindings[5];
        this.statisLl = (LinearLayout) bindings[16];
        this.time = (TextView) bindings[9];
        this.toCadlear = (LinearLayout) bindings[15];
        setRootTag(root);
        // Schedules the first pass, which runs both included bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // Invalidation is pushed into both includes. The stub's binding is not invalidated here.
        this.bar.invalidateAll();
        this.button.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports false only if the own bits are 0 and neither included binding has pending work.
        // The stub's binding is not consulted.
        if (!this.bar.hasPendingBindings()) {
            if (!this.button.hasPendingBindings()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so any variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the constructor order: 0 is the toolbar and 1 is the button
        // group. Unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeBar((BaseToolbarBinding) object, fieldId);
            case 1:
                return onChangeButton((OvertimeButtonBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeBar(BaseToolbarBinding Bar, int fieldId) {
        switch (fieldId) {
            // Field id 0 on the toolbar sets bit value 1 and requests a rebind by returning true.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeButton(OvertimeButtonBinding Button, int fieldId) {
        switch (fieldId) {
            // Field id 0 on the button group sets bit value 2. Other field ids are ignored.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        // Resets the bits to 0 inside the lock, so changes that arrive during the pass start a new
        // one.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.bar);
        executeBindingsOn(this.button);
        // The stub's binding is null until the stub has been inflated. Only then is its pass run.
        if (this.addButton.getBinding() != null) {
            executeBindingsOn(this.addButton.getBinding());
        }
    }

    public static FragmentOvertimeLeaveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOvertimeLeaveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentOvertimeLeaveBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_overtime_leave, root, attachToRoot, bindingComponent);
    }

    public static FragmentOvertimeLeaveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOvertimeLeaveBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then hands the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_overtime_leave, null, false), bindingComponent);
    }

    public static FragmentOvertimeLeaveBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOvertimeLeaveBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view lacking this layout's root tag, or with a null tag, raises a RuntimeException
        // that shows the tag found.
        if ("layout/fragment_overtime_leave_0".equals(view.getTag())) {
            return new FragmentOvertimeLeaveBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
