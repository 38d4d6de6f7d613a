/*
 * Typed entry points for the activity_callback layout. The static methods either inflate that
 * layout or attach to a view already inflated from it, through ViewDataBinding with the default
 * binding component, and they return the concrete binding that the runtime pairs with the layout.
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

public abstract class ActivityCallbackBinding extends ViewDataBinding {

    protected ActivityCallbackBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityCallbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityCallbackBinding>inflateInternal(inflater, R.layout.activity_callback, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCallbackBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityCallbackBinding>inflateInternal(inflater, R.layout.activity_callback, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For a view already inflated from activity_callback; the cast relies on the runtime returning
     * this layout's binding class.
     */
    public static ActivityCallbackBinding bind(@NonNull View view) {
        return (ActivityCallbackBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_callback);
    }
}
