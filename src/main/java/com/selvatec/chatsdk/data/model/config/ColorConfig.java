/*
 * Groups four color-set objects into one holder and provides static helpers that turn plain color
 * ints into state-dependent ColorStateLists. Fields are set only by the constructor and read
 * through getters. The static helpers need no instance.
 */
package com.selvatec.chatsdk.data.model.config;

import android.content.res.ColorStateList;

import androidx.annotation.ColorInt;

public class ColorConfig {

    private GeneralColors generalColors;
    private MessageColors messageColors;
    private MessageButtonColors messageButtonColors;
    private RateSheetColors rateSheetColors;

    /**
     * Android uses the first state set that matches the view's state, so the empty set must stay
     * last as the fallback: a pressed view gets pressedColor, and any other state gets
     * defaultColor.
     */
    public static ColorStateList createColorStateList(@ColorInt int defaultColor, @ColorInt int pressedColor) {
        int[][] states = new int[][] {
                new int[] { android.R.attr.state_pressed},
                new int[] {}
        };
        int[] colors = new int[] {
                pressedColor,
                defaultColor
        };
        return new ColorStateList(states, colors);
    }

    /**
     * Selected is checked before pressed, so a view that is both selected and pressed shows
     * selectedColor. Only the empty last entry catches views that are neither.
     */
    public static ColorStateList createColorStateList(@ColorInt int defaultColor, @ColorInt int pressedColor, @ColorInt int selectedColor) {
        int[][] states = new int[][] {
                new int[] { android.R.attr.state_selected},
                new int[] { android.R.attr.state_pressed},
                new int[] {}
        };
        int[] colors = new int[] {
                selectedColor,
                pressedColor,
                defaultColor
        };
        return new ColorStateList(states, colors);
    }

    public ColorConfig(GeneralColors generalColors, MessageColors messageColors, MessageButtonColors messageButtonColors, RateSheetColors rateSheetColors) {
        this.generalColors = generalColors;
        this.messageColors = messageColors;
        this.messageButtonColors = messageButtonColors;
        this.rateSheetColors = rateSheetColors;
    }

    public GeneralColors getGeneralColors() {
        return generalColors;
    }

    public MessageButtonColors getMessageButtonColors() {
        return messageButtonColors;
    }

    public MessageColors getMessageColors() {
        return messageColors;
    }

    public RateSheetColors getRateSheetColors() {
        return rateSheetColors;
    }

}
