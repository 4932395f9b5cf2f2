/*
 * Holds typed references to the thirteen views of the goods detail layout and offers static ways
 * to inflate R.layout.normal_goods_detail_layout or bind a view already inflated from it. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one. The inflate paths go through inflateInternal, and bind goes through
 * ViewDataBinding's bind with the layout id, so the library picks the concrete binding class for
 * this layout. That class's constructor fills the fields once, so they are final and keep pointing
 * at the same views.
 */
package com.zalsabex.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalsabex.mall.R;

/**
 * A utility class that provides bind() method to access variable views with ease.
 */
public abstract class NormalGoodsDetailLayoutBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout goodsDetailContent;
    public final android.widget.TextView tvAddress;
    public final android.widget.TextView tvAddressLeft;
    public final android.widget.TextView tvAliPayWay;
    public final android.widget.TextView tvBusiness;
    public final android.widget.TextView tvBusinessLeft;
    public final TextView tvGoodsDetailTitle;
    public final android.widget.TextView tvOfflinePayWay;
    public final android.widget.TextView tvPayLeft;
    public final android.widget.TextView tvSpec;
    public final android.widget.TextView tvSpecLeft;
    public final android.widget.TextView tvTicket;
    public final android.widget.TextView tvTicketLeft;

    /**
     * Subclasses must pass the views in exactly this parameter order; two TextViews swapped here
     * would compile but would point fields at the wrong views.
     */
    protected NormalGoodsDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout goodsDetailContent, android.widget.TextView tvAddress, android.widget.TextView tvAddressLeft, android.widget.TextView tvAliPayWay, android.widget.TextView tvBusiness, android.widget.TextView tvBusinessLeft, TextView tvGoodsDetailTitle, android.widget.TextView tvOfflinePayWay, android.widget.TextView tvPayLeft, android.widget.TextView tvSpec, android.widget.TextView tvSpecLeft, android.widget.TextView tvTicket, android.widget.TextView tvTicketLeft) {
        // _localFieldCount tells the base class how many observable fields to watch for changes.
        super(_bindingComponent, _root, _localFieldCount);
        this.goodsDetailContent = goodsDetailContent;
        this.tvAddress = tvAddress;
        this.tvAddressLeft = tvAddressLeft;
        this.tvAliPayWay = tvAliPayWay;
        this.tvBusiness = tvBusiness;
        this.tvBusinessLeft = tvBusinessLeft;
        this.tvGoodsDetailTitle = tvGoodsDetailTitle;
        this.tvOfflinePayWay = tvOfflinePayWay;
        this.tvPayLeft = tvPayLeft;
        this.tvSpec = tvSpec;
        this.tvSpecLeft = tvSpecLeft;
        this.tvTicket = tvTicket;
        this.tvTicketLeft = tvTicketLeft;
    }

    /**
     * root supplies layout parameters for the inflated view; with attachToRoot true, the inflated
     * view is also added to root.
     */
    @NonNull
    public static NormalGoodsDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NormalGoodsDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The library resolves the binding type registered for this layout id and returns it
        // already populated from the inflated views.
        return ViewDataBinding.<NormalGoodsDetailLayoutBinding>inflateInternal(inflater, R.layout.normal_goods_detail_layout, root, attachToRoot, component);
    }
    @NonNull
    public static NormalGoodsDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NormalGoodsDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the view is returned unattached and its root
        // layout parameters are not resolved against any container.
        return ViewDataBinding.<NormalGoodsDetailLayoutBinding>inflateInternal(inflater, R.layout.normal_goods_detail_layout, null, false, component);
    }
    @NonNull
    public static NormalGoodsDetailLayoutBinding bind(@NonNull View view) {
        // For a view that is already inflated; it reuses the default component like the inflate
        // overloads do.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NormalGoodsDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the layout id resolves to a NormalGoodsDetailLayoutBinding subclass.
        return (NormalGoodsDetailLayoutBinding)bind(component, view, R.layout.normal_goods_detail_layout);
    }
}
