/*
 * Typed entry points for the web_view_activity layout, with inflate creating the views and bind
 * wrapping views already there. Every path goes through ViewDataBinding with the default
 * DataBindingComponent and the layout id, which selects the concrete binding class.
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

public abstract class WebViewActivityBinding extends ViewDataBinding {

    protected WebViewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<WebViewActivityBinding>inflateInternal(inflater, R.layout.web_view_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<WebViewActivityBinding>inflateInternal(inflater, R.layout.web_view_activity, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WebViewActivityBinding bind(@NonNull View view) {
        // The layout id given here, not the view, decides which binding class the mapper builds,
        // which is why the cast matches this type.
        return (WebViewActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.web_view_activity);
    }
}
