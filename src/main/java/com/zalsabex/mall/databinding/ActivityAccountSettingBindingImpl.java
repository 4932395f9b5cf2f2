/*
 * Concrete binding that maps the inflated account settings tree into its parent's fields and sends
 * clicks from eight rows and buttons to AccountSettingViewModel.click. The static block records
 * where the title layout is included and the ids of views that carry no expressions. The
 * constructor fills 26 slots, clears view tags, makes one click listener per clickable view with
 * source ids 1 to 8, and calls invalidateAll. mDirtyFlags tracks pending work: 0x1 for the title,
 * 0x2 for the model and 0x4 for a full refresh. executeBindings takes and clears those flags under
 * a lock and attaches listeners only when 0x4 is set.
 */
package com.zalsabex.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.zalsabex.mall.R;
import com.zalsabex.mall.business.mine.viewmodel.AccountSettingViewModel;

public class ActivityAccountSettingBindingImpl extends ActivityAccountSettingBinding implements com.zalsabex.mall.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 26 is the total number of binding slots; the title layout is included under root slot 0
        // and stored in slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, 
            new String[] {"normal_layout_title"},
            new int[] {9},
            new int[] {R.layout.normal_layout_title});
        // Views with an id but no expression go to slots 10 to 25; slots 1 to 8 hold the clickable
        // views, which are found through their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_safe_center, 10);
        sViewsWithIds.put(R.id.rl_lost_pas, 11);
        sViewsWithIds.put(R.id.tv_lost_pas, 12);
        sViewsWithIds.put(R.id.tv_lost_pas_arrow, 13);
        sViewsWithIds.put(R.id.bt_logout_account, 14);
        sViewsWithIds.put(R.id.rl_set, 15);
        sViewsWithIds.put(R.id.tv_safe_center, 16);
        sViewsWithIds.put(R.id.iv_safe_center, 17);
        sViewsWithIds.put(R.id.tv_protocol_left_name, 18);
        sViewsWithIds.put(R.id.iv_protocol_arrow, 19);
        sViewsWithIds.put(R.id.tv_privacy_left_name, 20);
        sViewsWithIds.put(R.id.tv_catch_left_name, 21);
        sViewsWithIds.put(R.id.tv_clear_catch, 22);
        sViewsWithIds.put(R.id.tv_version, 23);
        sViewsWithIds.put(R.id.tv_feed_back, 24);
        sViewsWithIds.put(R.id.tv_service_call, 25);
    }
    /**
     * The root RelativeLayout from slot 0, kept here because the parent class declares no field
     * for it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    // OnClickListener for views
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback7;

    /**
     * Starts with every bit set, so all work counts as pending until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityAccountSettingBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 26-element array from the tags, the id table
        // and the include table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityAccountSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 is the title binding and slot 1 the model, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[14]
            , (com.elnoro.baselib.databinding.NormalLayoutTitleBinding) bindings[9]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            );
        // The layout tags were needed only to find bound views during mapping; clearing them frees
        // the tag for other uses.
        this.btLogout.setTag(null);
        // Makes the title binding a child of this one, so it runs together with this binding.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlClearCatch.setTag(null);
        this.rlCurrentVersion.setTag(null);
        this.rlFeedBack.setTag(null);
        this.rlSafeCenter.setTag(null);
        this.rlServiceCall.setTag(null);
        this.rlUserPrivacy.setTag(null);
        this.rlUserProtocol.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback13 = new com.zalsabex.mall.generated.callback.OnClickListener(this, 7);
        mCallback11 = new com.zalsabex.mall.generated.callback.OnClickListener(this, 5);
        mCallback8 = new com.zalsabex.mall.generated.callback.OnClickListener(this, 2);
        mCallback14 = new com.zalsabex.mall.generated.callback.OnClickListener(this, 8);
        mCallback12 = new com.zalsabex.mall.generated.callback.OnClickListener(this, 6);
        mCallback10 = new com.zalsabex.mall.generated.callback.OnClickListener(this, 4);
        mCallback9 = new com.zalsabex.mall.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.zalsabex.mall.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: a full pass covers every other bit, so only 0x4 is
                // kept.
                mDirtyFlags = 0x4L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when this binding has flags left or the title binding still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is handled and goes to setAccountSet; any other id returns false and changes
        // nothing.
        if (1 == variableId) {
            setAccountSet((AccountSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAccountSet(@Nullable AccountSettingViewModel AccountSet) {
        // Ties local slot 1 to the new model, replacing any earlier one, so its change events
        // reach onFieldChange case 1.
        updateRegistration(1, AccountSet);
        this.mAccountSet = AccountSet;
        synchronized(this) {
            // Sets 0x2, yet executeBindings acts only on 0x4; the listeners read mAccountSet at
            // click time, so a new model takes effect without reattaching them.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true marks the binding dirty so the base class schedules a rebind; unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.elnoro.baselib.databinding.NormalLayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeAccountSet((AccountSettingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.elnoro.baselib.databinding.NormalLayoutTitleBinding Include, int fieldId) {
        // Only fieldId 0 is handled; other field ids return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountSet(AccountSettingViewModel AccountSet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock so that changes arriving during this
        // pass set fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountSettingViewModel accountSet = mAccountSet;
        // The listeners are fixed objects, so they are attached once, on a full refresh, and not
        // each time the model changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btLogout.setOnClickListener(mCallback14);
            this.rlClearCatch.setOnClickListener(mCallback10);
            this.rlCurrentVersion.setOnClickListener(mCallback11);
            this.rlFeedBack.setOnClickListener(mCallback12);
            this.rlSafeCenter.setOnClickListener(mCallback7);
            this.rlServiceCall.setOnClickListener(mCallback13);
            this.rlUserPrivacy.setOnClickListener(mCallback9);
            this.rlUserProtocol.setOnClickListener(mCallback8);
        }
        // Runs the title binding's pending work after this binding's own.
        executeBindingsOn(include);
    }

    /**
     * mAccountSet is read once into a local, so a concurrent setAccountSet cannot clear it between
     * the null check and the call. Every case makes the same null check and passes the clicked
     * view to click, so a tap with no model set does nothing, and an unknown id matches no case.
     * For example, a tap on rlServiceCall fires mCallback13 with id 7, and case 7 calls
     * accountSet.click with that view.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean accountSetJavaLangObjectNull = false;
        AccountSettingViewModel accountSet = mAccountSet;



        switch(sourceId) {
            case 1: {
                accountSetJavaLangObjectNull = false;
                    accountSetJavaLangObjectNull = (accountSet) != (null);
                    if (accountSetJavaLangObjectNull) {
                        accountSet.click(callbackArg_0);
                    }
                break;
            }
            case 2: {
                accountSetJavaLangObjectNull = false;
                    accountSetJavaLangObjectNull = (accountSet) != (null);
                    if (accountSetJavaLangObjectNull) {
                        accountSet.click(callbackArg_0);
                    }
                break;
            }
            case 3: {
                accountSetJavaLangObjectNull = false;
                    accountSetJavaLangObjectNull = (accountSet) != (null);
                    if (accountSetJavaLangObjectNull) {
                        accountSet.click(callbackArg_0);
                    }
                break;
            }
            case 4: {
                accountSetJavaLangObjectNull = false;
                    accountSetJavaLangObjectNull = (accountSet) != (null);
                    if (accountSetJavaLangObjectNull) {
                        accountSet.click(callbackArg_0);
                    }
                break;
            }
            case 5: {
                accountSetJavaLangObjectNull = false;
                    accountSetJavaLangObjectNull = (accountSet) != (null);
                    if (accountSetJavaLangObjectNull) {
                        accountSet.click(callbackArg_0);
                    }
                break;
            }
            case 6: {
                accountSetJavaLangObjectNull = false;
                    accountSetJavaLangObjectNull = (accountSet) != (null);
                    if (accountSetJavaLangObjectNull) {
                        accountSet.click(callbackArg_0);
                    }
                break;
            }
            case 7: {
                accountSetJavaLangObjectNull = false;
                    accountSetJavaLangObjectNull = (accountSet) != (null);
                    if (accountSetJavaLangObjectNull) {
                        accountSet.click(callbackArg_0);
                    }
                break;
            }
            case 8: {
                accountSetJavaLangObjectNull = false;
                    accountSetJavaLangObjectNull = (accountSet) != (null);
                    if (accountSetJavaLangObjectNull) {
                        accountSet.click(callbackArg_0);
                    }
                break;
            }
        }
    }
}
