/*
 * Gives typed entry points to the view_shipping_step_3_short layout. The two inflate overloads
 * build a new view tree together with its binding, and bind wraps a view that was already inflated
 * from that layout; all three use the default binding component.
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

public abstract class ViewShippingStep3ShortBinding extends ViewDataBinding {

    protected ViewShippingStep3ShortBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewShippingStep3ShortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If root is given it supplies layout parameters for the new tree, and with attachToRoot
        // true the tree is also added to it as a child.
        return ViewDataBinding.<ViewShippingStep3ShortBinding>inflateInternal(inflater, R.layout.view_shipping_step_3_short, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewShippingStep3ShortBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attachment, so the returned root
        // carries no parent layout parameters until it is added somewhere.
        return ViewDataBinding.<ViewShippingStep3ShortBinding>inflateInternal(inflater, R.layout.view_shipping_step_3_short, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ViewShippingStep3ShortBinding bind(@NonNull View view) {
        // The layout id passed here selects which binding class is built for the view, and the
        // result is cast to this type.
        return (ViewShippingStep3ShortBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_shipping_step_3_short);
    }
}
