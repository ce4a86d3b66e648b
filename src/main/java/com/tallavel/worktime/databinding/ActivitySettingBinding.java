/*
 * Wraps the settings screen layout. The constructor pulls its views out of the inflated tree once.
 * An EventLister supplied through setEventLister or setVariable becomes click handlers on the four
 * text views. Changes are recorded as bits in mDirtyFlags under the object's lock, and
 * requestRebind leads to executeBindings, which copies and clears those bits and rewires the
 * listeners when either bit is set. Instances are built through the static inflate and bind
 * methods, which check the root's layout tag before constructing.
 */
package com.tallavel.worktime.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tallavel.worktime.R;
import com.tallavel.worktime.event.EventLister;

public class ActivitySettingBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two container view ids to binding slots 5 and 6, so mapBindings puts the views
     * carrying those ids at those array positions.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.banner_view_container, 5);
        sViewsWithIds.put(R.id.native_view_container, 6);
    }

    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView salarySettingView;
    private final android.widget.TextView feedBackView;
    private final android.widget.TextView giveGoodView;
    private final android.widget.TextView aboutView;
    public final android.widget.LinearLayout bannerViewContainer;
    public final android.widget.LinearLayout nativeViewContainer;
    // variables
    private EventLister mEventLister;
    // listeners
    private OnClickListenerImpl mEventListerToGiveGoodAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mEventListerToFeedBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mEventListerToAboutAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mEventListerToSalaySetingAndroidViewViewOnClickListener;

    public ActivitySettingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Builds a 7-slot array from the view tree: slots 0–4 hold the root and the four clickable
        // text views, and slots 5–6 hold the containers found through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.bannerViewContainer = (android.widget.LinearLayout) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.salarySettingView = (android.widget.TextView) bindings[1];
        this.salarySettingView.setTag(null);
        this.feedBackView = (android.widget.TextView) bindings[2];
        this.feedBackView.setTag(null);
        this.giveGoodView = (android.widget.TextView) bindings[3];
        this.giveGoodView.setTag(null);
        this.aboutView = (android.widget.TextView) bindings[4];
        this.aboutView.setTag(null);
        this.nativeViewContainer = (android.widget.LinearLayout) bindings[6];
        // The closing invalidateAll sets flag 1 (0x2), so the first executeBindings runs the
        // listener block even before any lister has been set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the bits rather than ORing them, so a pending lister bit (0x1) is
            // replaced. Both bits fall under the same 0x3 mask in executeBindings, so the same
            // work still runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending. After the constructor the value is 0x2 until the
            // first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and the value is cast to EventLister, so a value of
        // another type passed with id 1 throws ClassCastException. Any other id returns false and
        // changes nothing.
        switch (variableId) {
            case 1 :
                setEventLister((com.tallavel.worktime.event.EventLister) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setEventLister(com.tallavel.worktime.event.EventLister EventLister) {
        // Null is accepted. The next executeBindings then passes null to each view's
        // setOnClickListener, which removes the handlers.
        this.mEventLister = EventLister;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with id 1, the same id setVariable dispatches on, and then schedules a rebind
        // so the new lister reaches the views.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public com.tallavel.worktime.event.EventLister getEventLister() {
        return mEventLister;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Forwards clicks to EventLister.to_give_good. One instance is kept per binding and re-pointed
     * by setValue on each rebind instead of being allocated again.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private EventLister value;
        public OnClickListenerImpl setValue(EventLister value) {
            this.value = value;
            // Returns itself only for a non-null lister, so a null lister yields no listener at
            // all. onClick calls the stored lister directly.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.to_give_good(arg0);
        }
    }
    /**
     * Same pattern as above, forwarding clicks to to_feedBack.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private EventLister value;
        public OnClickListenerImpl1 setValue(EventLister value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.to_feedBack(arg0);
        }
    }
    /**
     * Same pattern as above, forwarding clicks to to_about.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private EventLister value;
        public OnClickListenerImpl2 setValue(EventLister value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.to_about(arg0);
        }
    }
    /**
     * Same pattern as above, forwarding clicks to to_salaySeting.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private EventLister value;
        public OnClickListenerImpl3 setValue(EventLister value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.to_salaySeting(arg0);
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the bits under the lock means a bit set by setEventLister after
            // this point triggers another pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallavel.worktime.event.EventLister eventLister = mEventLister;
        android.view.View.OnClickListener eventListerToGiveGoodAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener eventListerToFeedBackAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener eventListerToAboutAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener eventListerToSalaySetingAndroidViewViewOnClickListener = null;

        // The 0x3 mask covers both the lister bit and the invalidate bit. For example, after the
        // constructor the flags are 0x2, and 0x2 & 0x3 = 0x2, so this block runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null lister the four locals stay null, and the block below detaches any
                // handlers that were set earlier.
                if (eventLister != null) {
                    // read eventLister::to_give_good
                    eventListerToGiveGoodAndroidViewViewOnClickListener = (((mEventListerToGiveGoodAndroidViewViewOnClickListener == null) ? (mEventListerToGiveGoodAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventListerToGiveGoodAndroidViewViewOnClickListener).setValue(eventLister));
                    // read eventLister::to_feedBack
                    eventListerToFeedBackAndroidViewViewOnClickListener = (((mEventListerToFeedBackAndroidViewViewOnClickListener == null) ? (mEventListerToFeedBackAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mEventListerToFeedBackAndroidViewViewOnClickListener).setValue(eventLister));
                    // read eventLister::to_about
                    eventListerToAboutAndroidViewViewOnClickListener = (((mEventListerToAboutAndroidViewViewOnClickListener == null) ? (mEventListerToAboutAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mEventListerToAboutAndroidViewViewOnClickListener).setValue(eventLister));
                    // read eventLister::to_salaySeting
                    eventListerToSalaySetingAndroidViewViewOnClickListener = (((mEventListerToSalaySetingAndroidViewViewOnClickListener == null) ? (mEventListerToSalaySetingAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mEventListerToSalaySetingAndroidViewViewOnClickListener).setValue(eventLister));
                }
        }
        // Uses the same mask as above, so the views are updated exactly when the listeners were
        // recomputed. Because the listener fields are reused, a new lister changes the target
        // inside the same OnClickListener objects.
        if ((dirtyFlags & 0x3L) != 0) {

            this.salarySettingView.setOnClickListener(eventListerToSalaySetingAndroidViewViewOnClickListener);
            this.feedBackView.setOnClickListener(eventListerToFeedBackAndroidViewViewOnClickListener);
            this.giveGoodView.setOnClickListener(eventListerToGiveGoodAndroidViewViewOnClickListener);
            this.aboutView.setOnClickListener(eventListerToAboutAndroidViewViewOnClickListener);
        }
    }

    /**
     * The overloads without a component argument fall back to DataBindingUtil's default component.
     */
    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, inflation goes through DataBindingUtil, which returns the binding for
        // R.layout.activity_setting. The cast relies on that layout producing this class.
        return (ActivitySettingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }
    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Without a parent the layout is inflated detached (null root, not attached) and then
        // validated by bind.
        return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
    }
    public static ActivitySettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/activity_setting_0". Any other tag, or none, throws
        // a RuntimeException that shows the tag found.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventLister
        flag 1 (0x2L): null
    flag mapping end*/
}
