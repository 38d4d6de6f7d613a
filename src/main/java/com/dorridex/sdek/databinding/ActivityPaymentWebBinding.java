package com.dorridex.sdek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorridex.sdek.apk.R;

public abstract class ActivityPaymentWebBinding extends ViewDataBinding {

    protected ActivityPaymentWebBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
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
