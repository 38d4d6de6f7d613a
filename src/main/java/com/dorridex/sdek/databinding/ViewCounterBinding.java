/*
 * Typed binding for the view_counter layout. The inflate overloads create the view hierarchy, and
 * bind wraps one already inflated; all three use ViewDataBinding with the default
 * DataBindingComponent.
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

public abstract class ViewCounterBinding extends ViewDataBinding {

    /**
     * Hands the observable local field count to ViewDataBinding; the subclass uses zero.
     */
    protected ViewCounterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewCounterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Root gives layout parameters and, if attachToRoot is true, becomes the parent.
        return ViewDataBinding.<ViewCounterBinding>inflateInternal(inflater, R.layout.view_counter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewCounterBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null root and false.
        return ViewDataBinding.<ViewCounterBinding>inflateInternal(inflater, R.layout.view_counter, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ViewCounterBinding bind(@NonNull View view) {
        // The cast turns the base ViewDataBinding into this layout's type.
        return (ViewCounterBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_counter);
    }
}
