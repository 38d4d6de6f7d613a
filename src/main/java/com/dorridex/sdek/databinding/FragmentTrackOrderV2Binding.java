/*
 * Abstract binding for the fragment_track_order_v2 layout. Its inflate and bind methods hand that
 * layout ID and the default binding component to ViewDataBinding, and the data binding library
 * returns the concrete binding as this type.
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

public abstract class FragmentTrackOrderV2Binding extends ViewDataBinding {

    protected FragmentTrackOrderV2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentTrackOrderV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null parent lends the inflated root its layout params, and attachToRoot says
        // whether the root is also added to that parent.
        return ViewDataBinding.<FragmentTrackOrderV2Binding>inflateInternal(inflater, R.layout.fragment_track_order_v2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTrackOrderV2Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the caller must put the returned root view into a
        // container.
        return ViewDataBinding.<FragmentTrackOrderV2Binding>inflateInternal(inflater, R.layout.fragment_track_order_v2, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTrackOrderV2Binding bind(@NonNull View view) {
        // The view is expected to be the root of an inflated fragment_track_order_v2, since the
        // result is cast to this type.
        return (FragmentTrackOrderV2Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_track_order_v2);
    }
}
