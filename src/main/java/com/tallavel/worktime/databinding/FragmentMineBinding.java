/*
 * Wraps the inflated "mine" screen layout so callers get typed references to its views, plus the
 * binding of the toolbar layout included inside it. The static tables tell mapBindings which array
 * slot each view or included binding goes into, and the constructor casts those slots into the
 * public fields. The layout has no variables or expressions of its own. Its rebind cycle therefore
 * only tracks dirty bits and forwards invalidation, pending checks and binding passes to the
 * toolbar binding. Instances come from the inflate or bind factories, which reject views that lack
 * this layout's root tag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallavel.worktime.R;

public class FragmentMineBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The table holds 10 slots, one per view or nested binding. The toolbar layout is included
        // inside the view in slot 1, and its binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[]{"base_toolbar"}, new int[]{2}, new int[]{R.layout.base_toolbar});
        // Maps resource ids to slots 3 through 9, so mapBindings can place views that have ids but
        // no binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bj_iv, 3);
        sViewsWithIds.put(R.id.login, 4);
        sViewsWithIds.put(R.id.touxiang, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.money_set, 7);
        sViewsWithIds.put(R.id.give_good, 8);
        sViewsWithIds.put(R.id.feed_back, 9);
    }

    /**
     * Starts as -1, with every bit set, until the constructor's invalidateAll sets it to 2. Bit
     * value 1 marks a toolbar change and bit value 2 marks a full invalidation.
     */
    private long mDirtyFlags = -1;
    public final BaseToolbarBinding bar;
    public final ImageView bjIv;
    public final LinearLayout feedBack;
    public final LinearLayout giveGood;
    public final LinearLayout login;
    private final RelativeLayout mboundView0;
    private final FrameLayout mboundView1;
    public final LinearLayout moneySet;
    public final TextView name;
    public final ImageView touxiang;

    public FragmentMineBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields. Local field 0 is the toolbar binding,
        // which matches the ids handled in onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.bar = (BaseToolbarBinding) bindings[2];
        // Registers the toolbar's binding as a child of this one, so it is driven by this
        // binding's passes.
        setContainedBinding(this.bar);
        this.bjIv = (ImageView) bindings[3];
        this.feedBack = (LinearLayout) bindings[9];
        this.giveGood = (LinearLayout) bindings[8];
        this.login = (LinearLayout) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that marked this view for mapBindings; the root gets a binding tag from
        // setRootTag instead.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.moneySet = (LinearLayout) bindings[7];
        this.name = (TextView) bindings[6];
        this.touxiang = (ImageView) bindings[5];
        // Stores this binding on the root view, then invalidateAll schedules the first binding
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment rather than an OR. Any earlier toolbar bit is dropped because the
            // full-invalidation bit already covers it.
            this.mDirtyFlags = 2;
        }
        // Passes the invalidation down, so a full refresh also reaches the included toolbar.
        this.bar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means work is pending. Only when the bits are 0 does the answer depend
            // on the toolbar's own state.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.bar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected by returning false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar, the only observed field. Any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeBar((BaseToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeBar(BaseToolbarBinding Bar, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit value 1 and returns true, which lets a rebind follow. Other
            // field ids change nothing.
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
        // Flags are read and reset to 0 under the lock. A change that arrives during the pass then
        // sets a bit again and triggers another pass. For example, after construction the flags go
        // from 2 to 0 here.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // With no expressions of its own, a pass here only runs the toolbar binding's pass.
        executeBindingsOn(this.bar);
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentMineBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_mine, root, attachToRoot, bindingComponent);
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then relies on bind to check the root tag.
        return bind(inflater.inflate(R.layout.fragment_mine, null, false), bindingComponent);
    }

    public static FragmentMineBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMineBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root tag is accepted. Any other view, including one
        // whose tag is null, throws a RuntimeException that quotes the tag.
        if ("layout/fragment_mine_0".equals(view.getTag())) {
            return new FragmentMineBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
