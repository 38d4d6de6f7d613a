/*
 * Inflates or attaches the item_street layout as an ItemStreetBinding. Both inflate overloads call
 * ViewDataBinding.inflateInternal and bind calls the base bind helper. Each passes the layout id
 * and DataBindingUtil's default component.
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

public abstract class ItemStreetBinding extends ViewDataBinding {

    /**
     * Gives ViewDataBinding the component, root and local field count; ItemStreetBindingImpl uses
     * zero.
     */
    protected ItemStreetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The parent supplies layout params, and the root is attached only if attachToRoot is true.
     */
    @NonNull
    public static ItemStreetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemStreetBinding>inflateInternal(inflater, R.layout.item_street, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses no parent, so the root is returned detached.
     */
    @NonNull
    public static ItemStreetBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemStreetBinding>inflateInternal(inflater, R.layout.item_street, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from this layout; the cast narrows the base result.
     */
    public static ItemStreetBinding bind(@NonNull View view) {
        return (ItemStreetBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_street);
    }
}
