/*
 * Gives typed factory methods for the order-list layout. The two inflate overloads and bind all
 * pass fragment_order_list and the default binding component to the library, which builds the
 * matching implementation. The binding adds no view fields, so only its root is available.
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

public abstract class FragmentOrderListBinding extends ViewDataBinding {

    protected FragmentOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentOrderListBinding>inflateInternal(inflater, R.layout.fragment_order_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<FragmentOrderListBinding>inflateInternal(inflater, R.layout.fragment_order_list, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOrderListBinding bind(@NonNull View view) {
        // The layout id is passed so the library creates the binding class for this layout rather
        // than another one.
        return (FragmentOrderListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_order_list);
    }
}
