/*
 * Typed binding for the payment web layout. It holds the WebView, the included toolbar's binding
 * and a bindable toolbarType whose abstract setter a subclass implements. The inflate overloads
 * and bind all pass the activity_payment_web layout id with the default binding component, so the
 * returned object is whichever binding class the library registers for that layout.
 */
package com.dorridex.sdek.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorridex.sdek.apk.R;
import android.webkit.WebView;
import com.dorridex.sdek.ui.common.view.ToolbarType;

public abstract class ActivityPaymentWebBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;

    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Returned unchanged by getToolbarType, and null until a value is set.
     */
    @Bindable
    protected ToolbarType mToolbarType;

    protected ActivityPaymentWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
        WebView webView, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        // Both views arrive already cast, with the toolbar passed as the include's binding object
        // rather than as its root view.
        this.webView = webView;
        this.toolbar = toolbar;
    }

    public abstract void setToolbarType(@Nullable ToolbarType toolbarType);

    @Nullable
    public ToolbarType getToolbarType() {
        return mToolbarType;
    }

    @NonNull
    public static ActivityPaymentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityPaymentWebBinding>inflateInternal(inflater, R.layout.activity_payment_web, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPaymentWebBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityPaymentWebBinding>inflateInternal(inflater, R.layout.activity_payment_web, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPaymentWebBinding bind(@NonNull View view) {
        return (ActivityPaymentWebBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_payment_web);
    }
}
