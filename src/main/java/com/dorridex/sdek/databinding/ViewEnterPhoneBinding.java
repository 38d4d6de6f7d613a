/*
 * Offers typed creation of a binding for the view_enter_phone layout, either by inflating it or by
 * binding an existing root view. All paths pass the default DataBindingComponent to
 * ViewDataBinding.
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

public abstract class ViewEnterPhoneBinding extends ViewDataBinding {

    /**
     * The subclass passes zero observable local fields through here.
     */
    protected ViewEnterPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewEnterPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the view is added to root; otherwise root only informs layout
        // parameters.
        return ViewDataBinding.<ViewEnterPhoneBinding>inflateInternal(inflater, R.layout.view_enter_phone, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewEnterPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to a null root with attachToRoot false.
        return ViewDataBinding.<ViewEnterPhoneBinding>inflateInternal(inflater, R.layout.view_enter_phone, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ViewEnterPhoneBinding bind(@NonNull View view) {
        // The layout id picks the concrete binding class, and the cast narrows the returned base
        // type.
        return (ViewEnterPhoneBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_enter_phone);
    }
}
