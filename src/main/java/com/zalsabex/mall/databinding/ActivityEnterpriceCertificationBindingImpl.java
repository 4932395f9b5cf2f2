/*
 * Concrete binding for the certification screen. It maps the view tree into 24 slots, holds the
 * cert model, and on a full-refresh pass attaches three click listeners that all lead back to
 * _internalCallbackOnClick. Each click reads mCert at click time, so replacing the model through
 * setCert redirects later clicks without rewiring the listeners. mDirtyFlags tracks the title
 * include, the model and full refresh, and only the full-refresh bit causes view work here.
 */
package com.zalsabex.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityEnterpriceCertificationBindingImpl extends ActivityEnterpriceCertificationBinding implements com.zalsabex.mall.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 24 slots are the root at 0, ivFront, btSubmit and btAudit at 1 to 3, the title
        // include at 4, and views with ids at 5 to 23.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        // The title layout goes to slot 4, which the private constructor casts to
        // NormalLayoutTitleBinding.
        sIncludes.setIncludes(0, 
            new String[] {"normal_layout_title"},
            new int[] {4},
            new int[] {com.zalsabex.mall.R.layout.normal_layout_title});
        // Id-to-slot table for views that only need a reference. For example, R.id.et_company_name
        // maps to 7, and bindings[7] is passed as etCompanyName.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalsabex.mall.R.id.tv_id_title, 5);
        sViewsWithIds.put(com.zalsabex.mall.R.id.tv_company_name, 6);
        sViewsWithIds.put(com.zalsabex.mall.R.id.et_company_name, 7);
        sViewsWithIds.put(com.zalsabex.mall.R.id.view_name, 8);
        sViewsWithIds.put(com.zalsabex.mall.R.id.tv_company_address, 9);
        sViewsWithIds.put(com.zalsabex.mall.R.id.et_company_address, 10);
        sViewsWithIds.put(com.zalsabex.mall.R.id.view_company_address, 11);
        sViewsWithIds.put(com.zalsabex.mall.R.id.tv_tax_code, 12);
        sViewsWithIds.put(com.zalsabex.mall.R.id.et_tax_code, 13);
        sViewsWithIds.put(com.zalsabex.mall.R.id.view_tax, 14);
        sViewsWithIds.put(com.zalsabex.mall.R.id.tv_legal_name, 15);
        sViewsWithIds.put(com.zalsabex.mall.R.id.et_legal_name, 16);
        sViewsWithIds.put(com.zalsabex.mall.R.id.view_legal_name, 17);
        sViewsWithIds.put(com.zalsabex.mall.R.id.tv_legal_id_num, 18);
        sViewsWithIds.put(com.zalsabex.mall.R.id.et_legal_id_num, 19);
        sViewsWithIds.put(com.zalsabex.mall.R.id.view_bank, 20);
        sViewsWithIds.put(com.zalsabex.mall.R.id.tv_phone_num, 21);
        sViewsWithIds.put(com.zalsabex.mall.R.id.et_phone_num, 22);
        sViewsWithIds.put(com.zalsabex.mall.R.id.view_phone_num, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each listener carries a source id of 1, 2 or 3 that _internalCallbackOnClick switches on.
     * The ids are fixed in the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityEnterpriceCertificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 24 slots from the include and id tables before the private
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityEnterpriceCertificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the single nested binding, which onFieldChange handles
        // as case 0. The casts follow the parent's parameter order, so btAudit takes slot 3 and
        // btSubmit takes slot 2.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[13]
            , (com.elnoro.baselib.databinding.NormalLayoutTitleBinding) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[14]
            );
        // Slots 1 to 3 and slot 0 are absent from sViewsWithIds, so they were found by view tag.
        // Their tags are cleared once the references are held.
        this.btAudit.setTag(null);
        this.btSubmit.setTag(null);
        // Registers the title binding as a child so its changes reach onFieldChange.
        setContainedBinding(this.include);
        this.ivFront.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.zalsabex.mall.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.zalsabex.mall.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.zalsabex.mall.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, which executeBindings takes as the signal to attach the click
                // listeners.
                mDirtyFlags = 0x4L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while this mask is nonzero or the title binding has pending work.
        synchronized(this) {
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
        // 2 is the same id that setCert passes to notifyPropertyChanged. Any other id leaves the
        // binding unchanged and returns false.
        if (2 == variableId) {
            setCert((com.zalsabex.mall.business.mine.viewmodel.EnterpriseCertViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCert(@Nullable com.zalsabex.mall.business.mine.viewmodel.EnterpriseCertViewModel Cert) {
        // Stores the model, sets bit 0x2, notifies property 2 and schedules a rebind. Bit 0x2
        // alone triggers no view work, and the new model takes effect on the next click because
        // clicks read mCert.
        this.mCert = Cert;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on to the title binding.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the include, is observed. Any other id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.elnoro.baselib.databinding.NormalLayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.elnoro.baselib.databinding.NormalLayoutTitleBinding Include, int fieldId) {
        switch (fieldId) {
            // BR._all from the title binding sets bit 0x1 and returns true to request a rebind.
            case com.zalsabex.mall.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask under the lock, so changes that arrive during this pass
            // set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalsabex.mall.business.mine.viewmodel.EnterpriseCertViewModel cert = mCert;

        // Listeners are attached only when bit 0x4 is set. For example, the constructor's
        // invalidateAll leaves the mask at 0x4, so the first pass wires all three, while a later
        // setCert alone sets only 0x2 and leaves them as they are.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btAudit.setOnClickListener(mCallback3);
            this.btSubmit.setOnClickListener(mCallback2);
            this.ivFront.setOnClickListener(mCallback1);
        }
        // Runs the title binding's pending work after the listeners are handled.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): cert
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read when the click happens, and a null model makes the click do nothing.
        // All three source ids call the same click method with the clicked view, so the model can
        // only tell the buttons and the image apart by that view.
        com.zalsabex.mall.business.mine.viewmodel.EnterpriseCertViewModel cert = mCert;
        boolean cert1 = false;

        switch(sourceId) {
            case 2: {
                cert1 = (cert) != null;
                if (cert1) {
                    cert.click(callbackArg_0);
                }
                break;
            }
            case 3: {
                cert1 = (cert) != null;
                if (cert1) {
                    cert.click(callbackArg_0);
                }
                break;
            }
            case 1: {
                cert1 = (cert) != null;
                if (cert1) {
                    cert.click(callbackArg_0);
                }
                break;
            }
        }
    }
}
