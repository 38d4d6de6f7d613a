/*
 * Holds three color ints for the rating sheet: header background, label and rating bar. The
 * constructor sets them in that same order, and getters expose them.
 */
package com.selvatec.chatsdk.data.model.config;

import androidx.annotation.ColorInt;

public class RateSheetColors {

    @ColorInt
    private int headerBackgroundColor, labelColor, ratingBarColor;

    public RateSheetColors(@ColorInt int headerBackgroundColor, @ColorInt int labelColor, @ColorInt int ratingBarColor) {
        this.headerBackgroundColor = headerBackgroundColor;
        this.labelColor = labelColor;
        this.ratingBarColor = ratingBarColor;
    }

    public int getHeaderBackgroundColor() {
        return headerBackgroundColor;
    }

    public int getLabelColor() {
        return labelColor;
    }

    public int getRatingBarColor() {
        return ratingBarColor;
    }
}
