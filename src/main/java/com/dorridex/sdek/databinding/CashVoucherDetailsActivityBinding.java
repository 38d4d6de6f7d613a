/*
 * Base binding for the cash_voucher_details_activity layout, with no view fields. Every factory
 * here passes R.layout.cash_voucher_details_activity and the default binding component to the
 * library. The inflate methods create a new tree, and bind wraps one that already exists.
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

public abstract class CashVoucherDetailsActivityBinding extends ViewDataBinding {

    protected CashVoucherDetailsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CashVoucherDetailsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If root is null, attachToRoot has no effect and the view comes back detached.
        return ViewDataBinding.<CashVoucherDetailsActivityBinding>inflateInternal(inflater, R.layout.cash_voucher_details_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CashVoucherDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // The short form is the three-argument form with null and false.
        return ViewDataBinding.<CashVoucherDetailsActivityBinding>inflateInternal(inflater, R.layout.cash_voucher_details_activity, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static CashVoucherDetailsActivityBinding bind(@NonNull View view) {
        // Returns the binding for an existing root, cast to this type.
        return (CashVoucherDetailsActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.cash_voucher_details_activity);
    }
}
