/*
 * Holds typed references to the search layout's two views, the etSearch input and its
 * ConstraintLayout container includeSearch. A subclass passes both views to the protected
 * constructor, which stores them in final fields. The static inflate and bind overloads without a
 * component call the deprecated ones with DataBindingUtil.getDefaultComponent(). Those then
 * inflate R.layout.normal_search_layout through inflateInternal or bind an existing view by that
 * layout id.
 */
package com.zalsabex.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalsabex.mall.R;

/**
 * A utility class that provides bind() method to access variable views with ease.
 */
public abstract class NormalSearchLayoutBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.EditText etSearch;
    public final androidx.constraintlayout.widget.ConstraintLayout includeSearch;

    /**
     * Parameter order must match what the subclass passes, since both arguments are plain views
     * and a swap would go unnoticed at compile time.
     */
    protected NormalSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etSearch, androidx.constraintlayout.widget.ConstraintLayout includeSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.includeSearch = includeSearch;
    }

    @NonNull
    public static NormalSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NormalSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root; otherwise root only supplies
        // layout parameters.
        return ViewDataBinding.<NormalSearchLayoutBinding>inflateInternal(inflater, R.layout.normal_search_layout, root, attachToRoot, component);
    }
    @NonNull
    public static NormalSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NormalSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned view is unattached and its root layout parameters
        // are not resolved against any container.
        return ViewDataBinding.<NormalSearchLayoutBinding>inflateInternal(inflater, R.layout.normal_search_layout, null, false, component);
    }
    @NonNull
    public static NormalSearchLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NormalSearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the layout id resolves to a NormalSearchLayoutBinding subclass.
        return (NormalSearchLayoutBinding)bind(component, view, R.layout.normal_search_layout);
    }
}
