/*
 * Gives typed access to the web_auth_data_load_activity layout: the inflate pair creates its views
 * with their binding, and bind attaches a binding to a view inflated earlier. All three hand the
 * layout id and the default DataBindingComponent to ViewDataBinding, which picks the class to
 * build.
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

public abstract class WebAuthDataLoadActivityBinding extends ViewDataBinding {

    protected WebAuthDataLoadActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static WebAuthDataLoadActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated views are added to root. When it is false, root
        // is used only for layout params, and a null root skips both.
        return ViewDataBinding.<WebAuthDataLoadActivityBinding>inflateInternal(inflater, R.layout.web_auth_data_load_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebAuthDataLoadActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<WebAuthDataLoadActivityBinding>inflateInternal(inflater, R.layout.web_auth_data_load_activity, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WebAuthDataLoadActivityBinding bind(@NonNull View view) {
        return (WebAuthDataLoadActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.web_auth_data_load_activity);
    }
}
