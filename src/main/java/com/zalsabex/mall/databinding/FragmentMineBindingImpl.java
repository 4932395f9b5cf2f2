/*
 * Builds the Mine tab's binding from a fourteen-slot view array and wires twelve of those views to
 * one click handler on the bound MineViewModel. The constructor casts the slots into the base
 * fields, clears the tags used to find them, creates one listener per source id from 1 to 12 and
 * requests the first bind. executeBindings attaches the listeners on the full-rebind pass. After
 * that, a click reaches _internalCallbackOnClick with its source id and is forwarded to the view
 * model read at that moment. Replacing the view model sets a dirty bit and notifies observers, but
 * never touches the views.
 */
package com.zalsabex.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsabex.mall.R;

/**
 * Binds the Mine tab. Its twelve entries route their clicks to person.click(View), which tells
 * them apart by id. Dirty bits: 0x1 person replaced, 0x2 full rebind.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding implements com.zalsabex.mall.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts, mapBindings fills slots only from binding tags and from
     * sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 14 slots: 0 the root, 1 to 12 the clickable entries, 13 the certification state.
        sViewsWithIds = new SparseIntArray();
        // tv_cert_state is found by id rather than by a binding tag, which is why it gets no
        // setTag(null) and no listener below.
        sViewsWithIds.put(R.id.tv_cert_state, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback22;
    /**
     * Each listener is final and built once in the constructor; the number in a field's name is
     * not its source id, since mCallback23 is source 2.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback23;
    @NonNull
    private final android.view.View.OnClickListener mCallback24;
    @NonNull
    private final android.view.View.OnClickListener mCallback25;
    @NonNull
    private final android.view.View.OnClickListener mCallback26;
    @NonNull
    private final android.view.View.OnClickListener mCallback27;
    @NonNull
    private final android.view.View.OnClickListener mCallback28;
    @NonNull
    private final android.view.View.OnClickListener mCallback29;
    @NonNull
    private final android.view.View.OnClickListener mCallback30;
    @NonNull
    private final android.view.View.OnClickListener mCallback31;
    @NonNull
    private final android.view.View.OnClickListener mCallback32;
    @NonNull
    private final android.view.View.OnClickListener mCallback33;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the highest slot index, 13, plus one; a smaller count would leave no room in the
        // array for tv_cert_state.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base class's field order, not the slot order: ivSetting is slot
        // 1, but rlAddress, the second argument, is slot 10.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // bindings[0] is the root itself, cast to LinearLayout, so a root of another type fails
        // here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 1 to 12 are the clickable entries, and clearing each tag removes the marker
        // mapBindings used to find it.
        this.ivSetting.setTag(null);
        this.tvPersonPhone.setTag(null);
        this.tvAllOrder.setTag(null);
        this.tvWaitSign.setTag(null);
        this.tvWaitPay.setTag(null);
        this.tvWaitSend.setTag(null);
        this.tvWaitReceive.setTag(null);
        this.rlEnquiry.setTag(null);
        this.rlContract.setTag(null);
        this.rlAddress.setTag(null);
        this.rlEnterpriseCert.setTag(null);
        this.rlFeedBack.setTag(null);
        // setRootTag stores this binding on the root, so a later lookup on that view returns it
        // instead of mapping again.
        setRootTag(root);
        // listeners
        mCallback22 = new com.zalsabex.mall.generated.callback.OnClickListener(this, 1);
        // Each listener's source id equals its view's slot: mCallback22 is source 1 for ivSetting
        // in slot 1, and the ids count up to 12 for rlFeedBack.
        mCallback23 = new com.zalsabex.mall.generated.callback.OnClickListener(this, 2);
        mCallback24 = new com.zalsabex.mall.generated.callback.OnClickListener(this, 3);
        mCallback25 = new com.zalsabex.mall.generated.callback.OnClickListener(this, 4);
        mCallback26 = new com.zalsabex.mall.generated.callback.OnClickListener(this, 5);
        mCallback27 = new com.zalsabex.mall.generated.callback.OnClickListener(this, 6);
        mCallback28 = new com.zalsabex.mall.generated.callback.OnClickListener(this, 7);
        mCallback29 = new com.zalsabex.mall.generated.callback.OnClickListener(this, 8);
        mCallback30 = new com.zalsabex.mall.generated.callback.OnClickListener(this, 9);
        mCallback31 = new com.zalsabex.mall.generated.callback.OnClickListener(this, 10);
        mCallback32 = new com.zalsabex.mall.generated.callback.OnClickListener(this, 11);
        mCallback33 = new com.zalsabex.mall.generated.callback.OnClickListener(this, 12);
        // invalidateAll runs last, once every listener exists, because the full rebind it
        // schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; assigning rather than OR-ing drops a pending 0x1,
                // which executeBindings does not read.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the id of the person variable (BR.person); any other id is rejected.
        if (8 == variableId) {
            // The cast throws ClassCastException if variable is not a MineViewModel, while null
            // passes through and clears the field.
            setPerson((com.zalsabex.mall.business.mine.viewmodel.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPerson(@Nullable com.zalsabex.mall.business.mine.viewmodel.MineViewModel Person) {
        this.mPerson = Person;
        synchronized(this) {
            // Nothing is bound from person; the click callbacks read the field when clicked.
            mDirtyFlags |= 0x1L;
        }
        // 8 is the same BR.person id used in setVariable, and the notify goes to observers of this
        // binding. requestRebind schedules executeBindings, which acts only on 0x2.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means bits set by a concurrent
            // setPerson or invalidateAll wait for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached on a full rebind only; they read mPerson when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            // Each view gets the listener whose source id equals its slot; for example, rlAddress
            // sits in slot 10 and takes mCallback31, which was created with source 10.
            this.ivSetting.setOnClickListener(mCallback22);
            this.rlAddress.setOnClickListener(mCallback31);
            this.rlContract.setOnClickListener(mCallback30);
            this.rlEnquiry.setOnClickListener(mCallback29);
            this.rlEnterpriseCert.setOnClickListener(mCallback32);
            this.rlFeedBack.setOnClickListener(mCallback33);
            this.tvAllOrder.setOnClickListener(mCallback24);
            this.tvPersonPhone.setOnClickListener(mCallback23);
            this.tvWaitPay.setOnClickListener(mCallback26);
            this.tvWaitReceive.setOnClickListener(mCallback28);
            this.tvWaitSend.setOnClickListener(mCallback27);
            this.tvWaitSign.setOnClickListener(mCallback25);
        }
    }
    /* flag mapping
        flag 0 (0x1L): person
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every source calls the same person.click(View), which tells the views apart by id; a click
        // before setPerson is dropped.
        switch(sourceId) {
            // Source 1 is ivSetting through mCallback22; an id outside 1 to 12 matches no case,
            // and the click is ignored.
            case 1: {
                // person is not null
                com.zalsabex.mall.business.mine.viewmodel.MineViewModel person = mPerson;
                boolean personJavaLangObjectNull = false;
                // mPerson is read once into a local, so the null check and the call see the same
                // object even if setPerson runs in between.
                personJavaLangObjectNull = (person) != (null);
                if (personJavaLangObjectNull) {
                    person.click(callbackArg_0);
                }
                break;
            }
            // Source 2 is tvPersonPhone through mCallback23.
            case 2: {
                // person is not null
                com.zalsabex.mall.business.mine.viewmodel.MineViewModel person = mPerson;
                boolean personJavaLangObjectNull = false;
                personJavaLangObjectNull = (person) != (null);
                if (personJavaLangObjectNull) {
                    person.click(callbackArg_0);
                }
                break;
            }
            // Source 3 is tvAllOrder through mCallback24.
            case 3: {
                // person is not null
                com.zalsabex.mall.business.mine.viewmodel.MineViewModel person = mPerson;
                boolean personJavaLangObjectNull = false;
                personJavaLangObjectNull = (person) != (null);
                if (personJavaLangObjectNull) {
                    person.click(callbackArg_0);
                }
                break;
            }
            // Source 4 is tvWaitSign through mCallback25.
            case 4: {
                // person is not null
                com.zalsabex.mall.business.mine.viewmodel.MineViewModel person = mPerson;
                boolean personJavaLangObjectNull = false;
                personJavaLangObjectNull = (person) != (null);
                if (personJavaLangObjectNull) {
                    person.click(callbackArg_0);
                }
                break;
            }
            // Source 5 is tvWaitPay through mCallback26.
            case 5: {
                // person is not null
                com.zalsabex.mall.business.mine.viewmodel.MineViewModel person = mPerson;
                boolean personJavaLangObjectNull = false;
                personJavaLangObjectNull = (person) != (null);
                if (personJavaLangObjectNull) {
                    person.click(callbackArg_0);
                }
                break;
            }
            // Source 6 is tvWaitSend through mCallback27.
            case 6: {
                // person is not null
                com.zalsabex.mall.business.mine.viewmodel.MineViewModel person = mPerson;
                boolean personJavaLangObjectNull = false;
                personJavaLangObjectNull = (person) != (null);
                if (personJavaLangObjectNull) {
                    person.click(callbackArg_0);
                }
                break;
            }
            // Source 7 is tvWaitReceive through mCallback28.
            case 7: {
                // person is not null
                com.zalsabex.mall.business.mine.viewmodel.MineViewModel person = mPerson;
                boolean personJavaLangObjectNull = false;
                personJavaLangObjectNull = (person) != (null);
                if (personJavaLangObjectNull) {
                    person.click(callbackArg_0);
                }
                break;
            }
            // Source 8 is rlEnquiry through mCallback29.
            case 8: {
                // person is not null
                com.zalsabex.mall.business.mine.viewmodel.MineViewModel person = mPerson;
                boolean personJavaLangObjectNull = false;
                personJavaLangObjectNull = (person) != (null);
                if (personJavaLangObjectNull) {
                    person.click(callbackArg_0);
                }
                break;
            }
            // Source 9 is rlContract through mCallback30.
            case 9: {
                // person is not null
                com.zalsabex.mall.business.mine.viewmodel.MineViewModel person = mPerson;
                boolean personJavaLangObjectNull = false;
                personJavaLangObjectNull = (person) != (null);
                if (personJavaLangObjectNull) {
                    person.click(callbackArg_0);
                }
                break;
            }
            // Source 10 is rlAddress through mCallback31.
            case 10: {
                // person is not null
                com.zalsabex.mall.business.mine.viewmodel.MineViewModel person = mPerson;
                boolean personJavaLangObjectNull = false;
                personJavaLangObjectNull = (person) != (null);
                if (personJavaLangObjectNull) {
                    person.click(callbackArg_0);
                }
                break;
            }
            // Source 11 is rlEnterpriseCert through mCallback32.
            case 11: {
                // person is not null
                com.zalsabex.mall.business.mine.viewmodel.MineViewModel person = mPerson;
                boolean personJavaLangObjectNull = false;
                personJavaLangObjectNull = (person) != (null);
                if (personJavaLangObjectNull) {
                    person.click(callbackArg_0);
                }
                break;
            }
            // Source 12 is rlFeedBack through mCallback33, the last listener created.
            case 12: {
                // person is not null
                com.zalsabex.mall.business.mine.viewmodel.MineViewModel person = mPerson;
                boolean personJavaLangObjectNull = false;
                personJavaLangObjectNull = (person) != (null);
                if (personJavaLangObjectNull) {
                    person.click(callbackArg_0);
                }
                break;
            }
        }
    }
}
