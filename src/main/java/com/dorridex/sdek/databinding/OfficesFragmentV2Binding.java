/*
 * Binding type for offices_fragment_v2. Two inflate overloads build the views and the binding from
 * that layout, and bind wraps a root view that is already inflated, all with the default binding
 * component.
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

public abstract class OfficesFragmentV2Binding extends ViewDataBinding {

    protected OfficesFragmentV2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * root may be null. If attachToRoot is false, it only provides layout parameters, and the
     * caller attaches the returned root.
     */
    @NonNull
    public static OfficesFragmentV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<OfficesFragmentV2Binding>inflateInternal(inflater, R.layout.offices_fragment_v2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Equivalent to the first overload with a null root and no attachment.
     */
    @NonNull
    public static OfficesFragmentV2Binding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<OfficesFragmentV2Binding>inflateInternal(inflater, R.layout.offices_fragment_v2, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static OfficesFragmentV2Binding bind(@NonNull View view) {
        return (OfficesFragmentV2Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.offices_fragment_v2);
    }
}
