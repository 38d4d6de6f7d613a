/*
 * Abstract binding for the green_note_toggle layout. Its static inflate and bind methods pass that
 * layout ID and the default binding component to the data binding library, which produces the
 * concrete binding returned as this type.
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

public abstract class GreenNoteToggleBinding extends ViewDataBinding {

    protected GreenNoteToggleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static GreenNoteToggleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null parent gives the inflated root its layout params, and attachToRoot decides
        // whether the root is also added to that parent.
        return ViewDataBinding.<GreenNoteToggleBinding>inflateInternal(inflater, R.layout.green_note_toggle, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GreenNoteToggleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attachment, adding the returned root view to a container is left
        // to the caller.
        return ViewDataBinding.<GreenNoteToggleBinding>inflateInternal(inflater, R.layout.green_note_toggle, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static GreenNoteToggleBinding bind(@NonNull View view) {
        // The view should be the root of an inflated green_note_toggle, because the library result
        // is cast to this type.
        return (GreenNoteToggleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.green_note_toggle);
    }
}
