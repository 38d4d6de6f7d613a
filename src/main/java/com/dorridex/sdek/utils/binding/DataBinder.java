package com.dorridex.sdek.utils.binding;

import android.os.Build;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * Helpers that the generated bindings call from executeBindings.
 */
public final class DataBinder {

    private DataBinder() {
    }

    /**
     * VISIBLE for true, GONE for false.
     */
    public static int convertBooleanToVisibility(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }

    /**
     * Tints the view's elevation shadow with the given colour. Shadow colours exist from API 28 on;
     * older devices keep the default shadow.
     */
    public static void setShadow(@NonNull View view, @ColorRes int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            int color = ContextCompat.getColor(view.getContext(), colorRes);
            view.setOutlineAmbientShadowColor(color);
            view.setOutlineSpotShadowColor(color);
        }
    }
}
