package com.dorridex.sdek.core.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Visibility helpers that the generated bindings call from executeBindings.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /**
     * Shows the view when the condition holds; otherwise removes it from the layout (GONE).
     */
    public static void showIf(@NonNull View view, boolean condition) {
        view.setVisibility(condition ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the view when the condition holds; otherwise hides it but keeps its space (INVISIBLE).
     */
    public static void visibleIf(@NonNull View view, boolean condition) {
        view.setVisibility(condition ? View.VISIBLE : View.INVISIBLE);
    }
}
