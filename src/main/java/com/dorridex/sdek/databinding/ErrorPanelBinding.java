/*
 * Base type for the error_panel binding: nothing is exposed beyond the root. The static methods
 * either inflate the layout or wrap an inflated view through the default binding component.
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

public abstract class ErrorPanelBinding extends ViewDataBinding {

    protected ErrorPanelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ErrorPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ErrorPanelBinding>inflateInternal(inflater, R.layout.error_panel, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ErrorPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form builds the views with no parent and leaves them unattached.
        return ViewDataBinding.<ErrorPanelBinding>inflateInternal(inflater, R.layout.error_panel, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ErrorPanelBinding bind(@NonNull View view) {
        // Looks the binding up by the error_panel layout id and casts the result to this type.
        return (ErrorPanelBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.error_panel);
    }
}
