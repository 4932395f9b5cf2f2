/*
 * Concrete binding for the date-choice cart dialog. It maps eleven view ids to fixed slots in a
 * binding array, hands those views to the abstract parent and tracks a single dirty bit. The
 * layout declares no variables, so setVariable reports any id as set and executeBindings only
 * clears the flags. The class follows the rebind cycle but writes nothing to the views.
 */
package com.zalsabex.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsabex.mall.R;

public class DialogAddCartOfDateBindingImpl extends DialogAddCartOfDateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are indexes into the array that mapBindings fills. Slot 0 is the root
        // ConstraintLayout, which is why the count passed to mapBindings is 12: eleven id'd views
        // plus the root.
        sViewsWithIds.put(R.id.iv_goods, 1);
        sViewsWithIds.put(R.id.iv_goods_right_arrow, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_current_price, 4);
        sViewsWithIds.put(R.id.tv_include_fright, 5);
        sViewsWithIds.put(R.id.tv_old_price, 6);
        sViewsWithIds.put(R.id.tv_sku, 7);
        sViewsWithIds.put(R.id.rv_choose_date, 8);
        sViewsWithIds.put(R.id.tv_count_left, 9);
        sViewsWithIds.put(R.id.add_view, 10);
        sViewsWithIds.put(R.id.bt_sure, 11);
    }

    /**
     * Starts with every bit set, so a pending-bindings check made before construction finishes
     * sees work outstanding. invalidateAll then narrows the flags to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogAddCartOfDateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogAddCartOfDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zalsabex.mall.business.search.view.CustomAddCountView) bindings[10]
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // The root's tag is cleared, and setRootTag then records this binding on the root view.
        this.consLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame rather than running it now.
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
            // No variables exist in this layout, so every id returns true without anything being
            // stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, executing just marks the binding clean, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
