/*
 * Base type for the binding of the dialog_cash_voucher_more_actions layout, which exposes no views
 * or variables. The inflate methods build the views from that layout and return the generated
 * binding through the default binding component, while bind wraps a view that is already inflated.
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

public abstract class DialogCashVoucherMoreActionsBinding extends ViewDataBinding {

    protected DialogCashVoucherMoreActionsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogCashVoucherMoreActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogCashVoucherMoreActionsBinding>inflateInternal(inflater, R.layout.dialog_cash_voucher_more_actions, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCashVoucherMoreActionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root gets no layout params from a container
        // and is not attached to one.
        return ViewDataBinding.<DialogCashVoucherMoreActionsBinding>inflateInternal(inflater, R.layout.dialog_cash_voucher_more_actions, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogCashVoucherMoreActionsBinding bind(@NonNull View view) {
        // Casts the binding found for the view to this type.
        return (DialogCashVoucherMoreActionsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_cash_voucher_more_actions);
    }
}
