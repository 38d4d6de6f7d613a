package com.dalbera.components.picker;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

/**
 * One source in the picker. type is the request code handed back on close (10 photo, 11 gallery,
 * 12 video, 13 video gallery, 14 file); the colour tints the icon, or its background shape
 * (0 circle, 1 rounded square, 2 square) when hasBackground is set.
 */
public class ItemModel {

    final int type;
    final String label;
    @DrawableRes final int icon;
    final boolean hasBackground;
    final int backgroundType;
    @ColorInt final int color;

    public ItemModel(int type, String label, @DrawableRes int icon, boolean hasBackground, int backgroundType, @ColorInt int color) {
        this.type = type;
        this.label = label;
        this.icon = icon;
        this.hasBackground = hasBackground;
        this.backgroundType = backgroundType;
        this.color = color;
    }
}
