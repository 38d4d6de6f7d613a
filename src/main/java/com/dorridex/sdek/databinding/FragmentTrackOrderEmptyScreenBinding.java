/*
 * Abstract binding for the fragment_track_order_empty_screen layout. Its static inflate and bind
 * methods pass that layout ID and the default binding component to the data binding library, which
 * returns the concrete binding, cast to this type.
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

public abstract class FragmentTrackOrderEmptyScreenBinding extends ViewDataBinding {

    protected FragmentTrackOrderEmptyScreenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentTrackOrderEmptyScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null parent the inflated root takes its layout params from it, and
        // attachToRoot decides whether the root is also added to that parent.
        return ViewDataBinding.<FragmentTrackOrderEmptyScreenBinding>inflateInternal(inflater, R.layout.fragment_track_order_empty_screen, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTrackOrderEmptyScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attachment, the caller must attach the returned root view to a
        // container.
        return ViewDataBinding.<FragmentTrackOrderEmptyScreenBinding>inflateInternal(inflater, R.layout.fragment_track_order_empty_screen, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTrackOrderEmptyScreenBinding bind(@NonNull View view) {
        // The view must be the root of an inflated fragment_track_order_empty_screen, because the
        // result is cast to this type.
        return (FragmentTrackOrderEmptyScreenBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_track_order_empty_screen);
    }
}
