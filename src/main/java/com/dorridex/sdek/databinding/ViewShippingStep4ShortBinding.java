/*
 * Gives typed entry points to the view_shipping_step_4_short layout. The inflate overloads create
 * a new tree with its binding, and bind wraps an already inflated view; all three use the default
 * binding component.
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

public abstract class ViewShippingStep4ShortBinding extends ViewDataBinding {

    protected ViewShippingStep4ShortBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewShippingStep4ShortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root, when present, gives the new tree its layout parameters, and attachToRoot true also
        // adds the tree to root as a child.
        return ViewDataBinding.<ViewShippingStep4ShortBinding>inflateInternal(inflater, R.layout.view_shipping_step_4_short, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewShippingStep4ShortBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false, so the result is an unattached tree.
        return ViewDataBinding.<ViewShippingStep4ShortBinding>inflateInternal(inflater, R.layout.view_shipping_step_4_short, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ViewShippingStep4ShortBinding bind(@NonNull View view) {
        // The layout id decides which binding class is produced, and the result is cast to this
        // type.
        return (ViewShippingStep4ShortBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_shipping_step_4_short);
    }
}
