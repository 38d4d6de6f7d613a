/*
 * Gives typed access to the phone-confirmation layout and exposes two of its views, close as an
 * ImageView and confirm as a Button. A subclass sets both views through the protected constructor.
 * The inflate and bind methods pass fragment_phone_confirmation and the default component to
 * ViewDataBinding, which creates that subclass.
 */
package com.dorridex.sdek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorridex.sdek.apk.R;

public abstract class FragmentPhoneConfirmationBinding extends ViewDataBinding {
    /**
     * This field is final and set once in the constructor, so it refers to the same view for the
     * lifetime of the binding.
     */
    @NonNull
    public final ImageView close;

    @NonNull
    public final Button confirm;

    protected FragmentPhoneConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView close, Button confirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        // The assignments come after super, so the views are stored only once the base binding is
        // set up.
        this.confirm = confirm;
    }

    @NonNull
    public static FragmentPhoneConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, the parent only supplies layout parameters and the caller
        // adds the root.
        return ViewDataBinding.<FragmentPhoneConfirmationBinding>inflateInternal(inflater, R.layout.fragment_phone_confirmation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPhoneConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<FragmentPhoneConfirmationBinding>inflateInternal(inflater, R.layout.fragment_phone_confirmation, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPhoneConfirmationBinding bind(@NonNull View view) {
        // The cast relies on the view belonging to the phone-confirmation layout.
        return (FragmentPhoneConfirmationBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_phone_confirmation);
    }
}
