/*
 * Base binding for the cash_voucher_bottom_sheet layout, with no child view fields. Inflate or
 * bind produce an instance through the library, using the default binding component and this
 * layout's id. The library supplies the concrete subclass that receives the inflated tree.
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

public abstract class CashVoucherBottomSheetBinding extends ViewDataBinding {

    protected CashVoucherBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CashVoucherBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root, if given, only supplies layout params, and the caller
        // must add the view.
        return ViewDataBinding.<CashVoucherBottomSheetBinding>inflateInternal(inflater, R.layout.cash_voucher_bottom_sheet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CashVoucherBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root is returned detached.
        return ViewDataBinding.<CashVoucherBottomSheetBinding>inflateInternal(inflater, R.layout.cash_voucher_bottom_sheet, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static CashVoucherBottomSheetBinding bind(@NonNull View view) {
        // Wraps a cash_voucher_bottom_sheet root that already exists and returns it as this type.
        return (CashVoucherBottomSheetBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.cash_voucher_bottom_sheet);
    }
}
