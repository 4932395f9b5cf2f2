/*
 * Connects the enquiry layout to its AskPriceViewModel. The constructor maps a 6-slot array,
 * registers the title and enquiry includes as children, and creates two click listeners with ids 1
 * and 2. On a full rebind, executeBindings gives listener 1 to the enquiry include through
 * setOnTemClick and listener 2 to the submit button. Both clicks go through
 * _internalCallbackOnClick to the current view model's click with the clicked view. Dirty bits in
 * mDirtyFlags are read and cleared under this object's lock.
 */
package com.zalsabex.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsabex.mall.BR;
import com.zalsabex.mall.R;

public class ActivityEnquiryBindingImpl extends ActivityEnquiryBinding implements com.zalsabex.mall.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 5. The title layout inside slot 0 goes to slot 3, and the enquiry layout
        // inside slot 1 goes to slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"normal_layout_title"},
            new int[] {3},
            new int[] {R.layout.normal_layout_title});
        sIncludes.setIncludes(1, 
            new String[] {"normal_enquiry_layout"},
            new int[] {4},
            new int[] {R.layout.normal_enquiry_layout});
        // Only the submit container is found by id (slot 5). The button in slot 2 and the
        // containers in slots 0 and 1 are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cons_submit, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback20;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityEnquiryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityEnquiryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is the enquiry include and 1 is the title include, matching
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.elnoro.baselib.databinding.NormalLayoutTitleBinding) bindings[3]
            , (com.zalsabex.mall.databinding.NormalEnquiryLayoutBinding) bindings[4]
            );
        // Clears the marker tag used to locate the button during mapping.
        this.btSubmit.setTag(null);
        setContainedBinding(this.include);
        setContainedBinding(this.includeEnquiryLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.zalsabex.mall.generated.callback.OnClickListener(this, 2);
        mCallback20 = new com.zalsabex.mall.generated.callback.OnClickListener(this, 1);
        // Comes after the listeners are created, since the first pass hands them out.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the single full-rebind bit.
                mDirtyFlags = 0x8L;
        }
        include.invalidateAll();
        includeEnquiryLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        if (includeEnquiryLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the enquiry view model, the same id passed to notifyPropertyChanged
        // below.
        if (4 == variableId) {
            setEnquiry((com.zalsabex.mall.business.goods.viewmodel.AskPriceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnquiry(@Nullable com.zalsabex.mall.business.goods.viewmodel.AskPriceViewModel Enquiry) {
        this.mEnquiry = Enquiry;
        synchronized(this) {
            // This bit alone does not rebind listeners; clicks read mEnquiry when they happen.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
        includeEnquiryLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the enquiry include and case 1 the title include. Only BR._all changes mark
        // this binding dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeEnquiryLayout((com.zalsabex.mall.databinding.NormalEnquiryLayoutBinding) object, fieldId);
            case 1 :
                return onChangeInclude((com.elnoro.baselib.databinding.NormalLayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeEnquiryLayout(com.zalsabex.mall.databinding.NormalEnquiryLayoutBinding IncludeEnquiryLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(com.elnoro.baselib.databinding.NormalLayoutTitleBinding Include, int fieldId) {
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps changes made during the pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalsabex.mall.business.goods.viewmodel.AskPriceViewModel enquiry = mEnquiry;
        // Runs only on a full rebind, so both listeners are attached once after construction or
        // after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btSubmit.setOnClickListener(mCallback21);
            // Passes the listener as a variable of the enquiry include, which binds it inside its
            // own layout.
            this.includeEnquiryLayout.setOnTemClick(mCallback20);
        }
        executeBindingsOn(include);
        executeBindingsOn(includeEnquiryLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both sources share one path, so the view model tells the form click from the submit
        // click by the view it receives.
        switch (sourceId) {
            case 1:
            case 2: {
                // localize variables for thread safety
                // enquiry
                com.zalsabex.mall.business.goods.viewmodel.AskPriceViewModel enquiry = mEnquiry;
                // enquiry != null
                boolean enquiryJavaLangObjectNull = false;

                enquiryJavaLangObjectNull = (enquiry) != (null);
                if (enquiryJavaLangObjectNull) {

                    // If no view model is set, the click is dropped.
                    enquiry.click(callbackArg_0);
                }
                break;
            }
        }
    }
}
