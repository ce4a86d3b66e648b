/*
 * Holds typed references to the root LinearLayout and fifteen id-bearing views of the add_button
 * layout. All are exposed as public final fields so callers can read and wire them directly. No
 * variables or observed fields exist, so the binding pass only clears its dirty bits. Instances
 * are built through inflate or bind, and bind rejects a root whose tag does not name this layout.
 */
package com.tallavel.worktime.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tallavel.worktime.R;

public class AddButtonBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1–15 map to the ids and the root takes slot 0, so mapBindings is asked for 16 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dissmiss_ll, 1);
        sViewsWithIds.put(R.id.wap_rd, 2);
        sViewsWithIds.put(R.id.btn_0, 3);
        sViewsWithIds.put(R.id.btn_1, 4);
        sViewsWithIds.put(R.id.time, 5);
        sViewsWithIds.put(R.id.del_iv, 6);
        sViewsWithIds.put(R.id.remarks, 7);
        sViewsWithIds.put(R.id.time_rec, 8);
        sViewsWithIds.put(R.id.type_ll, 9);
        sViewsWithIds.put(R.id.type_tv, 10);
        sViewsWithIds.put(R.id.jiaban_type, 11);
        sViewsWithIds.put(R.id.ty, 12);
        sViewsWithIds.put(R.id.money_tv, 13);
        sViewsWithIds.put(R.id.canel_tv, 14);
        sViewsWithIds.put(R.id.sure_tv, 15);
    }

    // views
    public final android.widget.LinearLayout buttonLl;
    public final android.widget.RadioButton btn0;
    public final android.widget.RadioButton btn1;
    public final android.widget.TextView canelTv;
    public final android.widget.ImageView delIv;
    public final android.widget.LinearLayout dissmissLl;
    public final android.widget.TextView jiabanType;
    public final android.widget.TextView moneyTv;
    public final android.widget.EditText remarks;
    public final android.widget.TextView sureTv;
    public final android.widget.TextView time;
    public final android.support.v7.widget.RecyclerView timeRec;
    public final android.widget.TextView ty;
    public final android.widget.LinearLayout typeLl;
    public final android.widget.TextView typeTv;
    public final android.widget.RadioGroup wapRd;

    public AddButtonBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each cast depends on the view type in that slot; for example, slot 8 must be a
        // support-library RecyclerView and slot 2 a RadioGroup. A mismatch fails here with
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btn0 = (android.widget.RadioButton) bindings[3];
        this.btn1 = (android.widget.RadioButton) bindings[4];
        // The root is exposed publicly as buttonLl, and only its tag is cleared after lookup.
        this.buttonLl = (android.widget.LinearLayout) bindings[0];
        this.buttonLl.setTag(null);
        this.canelTv = (android.widget.TextView) bindings[14];
        this.delIv = (android.widget.ImageView) bindings[6];
        this.dissmissLl = (android.widget.LinearLayout) bindings[1];
        this.jiabanType = (android.widget.TextView) bindings[11];
        this.moneyTv = (android.widget.TextView) bindings[13];
        this.remarks = (android.widget.EditText) bindings[7];
        this.sureTv = (android.widget.TextView) bindings[15];
        this.time = (android.widget.TextView) bindings[5];
        this.timeRec = (android.support.v7.widget.RecyclerView) bindings[8];
        this.ty = (android.widget.TextView) bindings[12];
        this.typeLl = (android.widget.LinearLayout) bindings[9];
        this.typeTv = (android.widget.TextView) bindings[10];
        this.wapRd = (android.widget.RadioGroup) bindings[2];
        setRootTag(root);
        // Marks flag 0x1, so hasPendingBindings reports true until the first executeBindings
        // clears it.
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
        // No variables exist for this layout, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 observed fields, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Resetting the bits under the lock is the whole binding pass, which ends the pending
            // state.
            mDirtyFlags = 0;
        }
    }

    public static AddButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AddButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates R.layout.add_button and the result is cast to
        // this class.
        return (AddButtonBinding) DataBindingUtil.inflate(inflater, R.layout.add_button, root, attachToRoot, bindingComponent);
    }
    public static AddButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AddButtonBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Without a parent the view is inflated detached and then checked by bind.
        return bind(inflater.inflate(R.layout.add_button, null, false), bindingComponent);
    }
    public static AddButtonBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AddButtonBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/add_button_0" is accepted; anything else throws a
        // RuntimeException showing the tag found.
        if (!"layout/add_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddButtonBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
