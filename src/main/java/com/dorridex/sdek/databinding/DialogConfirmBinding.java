/*
 * Base type for the confirm dialog binding: it exposes the done button and five int properties
 * (icon, title, title colour, description and button text), which the implementation reads as
 * resource ids. Each property has a stored field and a getter that returns it. Each also has an
 * abstract setter, which the implementation overrides to store the value and schedule a rebind.
 * inflate and bind create the binding or attach it through the default component.
 */
package com.dorridex.sdek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorridex.sdek.apk.R;

public abstract class DialogConfirmBinding extends ViewDataBinding {
    @NonNull
    public final Button btnDone;

    @Bindable
    protected int mIcon;

    @Bindable
    protected int mTitle;

    @Bindable
    protected int mTitleColor;

    @Bindable
    protected int mDescription;

    @Bindable
    protected int mButton;

    protected DialogConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnDone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDone = btnDone;
    }

    public abstract void setIcon(int icon);

    public abstract void setTitle(int title);

    public abstract void setTitleColor(int titleColor);

    public abstract void setDescription(int description);

    public abstract void setButton(int button);

    /**
     * Each getter returns the last value passed to its setter, or 0 before any call, and never
     * reads the views.
     */
    public int getIcon() {
        return mIcon;
    }

    public int getTitle() {
        return mTitle;
    }

    public int getTitleColor() {
        return mTitleColor;
    }

    public int getDescription() {
        return mDescription;
    }

    public int getButton() {
        return mButton;
    }

    @NonNull
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogConfirmBinding>inflateInternal(inflater, R.layout.dialog_confirm, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogConfirmBinding>inflateInternal(inflater, R.layout.dialog_confirm, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogConfirmBinding bind(@NonNull View view) {
        return (DialogConfirmBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_confirm);
    }
}
