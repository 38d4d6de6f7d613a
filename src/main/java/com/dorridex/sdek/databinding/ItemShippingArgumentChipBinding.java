/*
 * Abstract binding for item_shipping_argument_chip. Its static helpers hand this layout id and the
 * default component to ViewDataBinding, which resolves the concrete subclass.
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

public abstract class ItemShippingArgumentChipBinding extends ViewDataBinding {

    protected ItemShippingArgumentChipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemShippingArgumentChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the view joins root. When root is null, no parent layout
        // params are used.
        return ViewDataBinding.<ItemShippingArgumentChipBinding>inflateInternal(inflater, R.layout.item_shipping_argument_chip, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShippingArgumentChipBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the returned root view.
        return ViewDataBinding.<ItemShippingArgumentChipBinding>inflateInternal(inflater, R.layout.item_shipping_argument_chip, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemShippingArgumentChipBinding bind(@NonNull View view) {
        // Wraps an existing view, and that view must come from item_shipping_argument_chip.
        return (ItemShippingArgumentChipBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_shipping_argument_chip);
    }
}
