/*
 * Binds a layout whose root LinearLayout (slot 0) holds an included title bar (slot 1, bound by
 * NormalLayoutTitleBinding) and a WebView (slot 2). Two dirty bits drive rebinding: 0x1 is set
 * when the include reports a whole-binding change, and 0x2 is set by invalidateAll().
 * executeBindings() clears them and then runs the include's own bindings, and pending or lifecycle
 * state is passed down to the include as well. The layout declares no variables.
 */
package com.elnoro.baselib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnoro.baselib.BR;
import com.elnoro.baselib.R;

public class ActivityWebviewBindingImpl extends ActivityWebviewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Records that slot 0 contains an include of normal_layout_title whose binding goes to
        // slot 1; sViewsWithIds then places the view with id web_view in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"normal_layout_title"},
            new int[] {1},
            new int[] {R.layout.normal_layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The all-ones start value is overwritten by the constructor's invalidateAll(), which leaves
     * it at 0x2.
     */
    private long mDirtyFlags = -1;

    public ActivityWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observed field, the include, at local id 0, which matches case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.elnoro.baselib.databinding.NormalLayoutTitleBinding) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        // Links the include binding to this one as its container.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR drops a pending 0x1 bit, since a full rebind covers the
            // include anyway.
            mDirtyFlags = 0x2L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include's pending state counts too, so a dirty title bar keeps this binding pending.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.elnoro.baselib.databinding.NormalLayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.elnoro.baselib.databinding.NormalLayoutTitleBinding Include, int fieldId) {
        // Only a whole-binding notification (BR._all) marks the include dirty; a change to a
        // single field is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the include runs, so a change arriving during
            // executeBindingsOn sets a bit that survives for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(include);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing, since this layout has no variables.
        return true;
    }
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
