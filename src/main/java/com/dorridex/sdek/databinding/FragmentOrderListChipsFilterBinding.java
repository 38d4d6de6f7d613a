/*
 * Gives typed entry points for the order-list chips filter layout. Both inflate overloads and bind
 * forward fragment_order_list_chips_filter and the default component to ViewDataBinding, which
 * makes the concrete binding. No child views or variables are declared, so callers work through
 * the root.
 */
package com.dorridex.sdek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorridex.sdek.apk.R;

public abstract class FragmentOrderListChipsFilterBinding extends ViewDataBinding {

    protected FragmentOrderListChipsFilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentOrderListChipsFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentOrderListChipsFilterBinding>inflateInternal(inflater, R.layout.fragment_order_list_chips_filter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderListChipsFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null and attachToRoot is false, so the caller must place the returned root
        // into a container.
        return ViewDataBinding.<FragmentOrderListChipsFilterBinding>inflateInternal(inflater, R.layout.fragment_order_list_chips_filter, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOrderListChipsFilterBinding bind(@NonNull View view) {
        // The view must come from this layout, or the library cannot produce a binding of this
        // type for it.
        return (FragmentOrderListChipsFilterBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_order_list_chips_filter);
    }
}
