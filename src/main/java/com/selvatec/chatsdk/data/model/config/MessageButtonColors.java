/*
 * Holds the normal and pressed background and text colors for message buttons. All are set once by
 * the constructor and read through getters.
 */
package com.selvatec.chatsdk.data.model.config;

import androidx.annotation.ColorInt;

public class MessageButtonColors {

    @ColorInt
    private int messageButtonBackgroundColor;
    @ColorInt
    private int messageButtonPressedBackgroundColor;

    @ColorInt
    private int messageButtonPressedTextColor;
    @ColorInt
    private int messageButtonTextColor;

    /**
     * Parameters come as background, text, pressed background, pressed text, which is not the
     * field order. Swapping two arguments still compiles, because all of them are plain ints.
     */
    public MessageButtonColors(@ColorInt int messageButtonBackgroundColor,@ColorInt int messageButtonTextColor,
                               @ColorInt int messageButtonPressedBackgroundColor,  @ColorInt int messageButtonPressedTextColor) {

        this.messageButtonBackgroundColor = messageButtonBackgroundColor;
        this.messageButtonPressedBackgroundColor = messageButtonPressedBackgroundColor;
        this.messageButtonPressedTextColor = messageButtonPressedTextColor;
        this.messageButtonTextColor=messageButtonTextColor;
    }

    public int getMessageButtonBackgroundColor() {
        return messageButtonBackgroundColor;
    }

    public int getMessageButtonPressedBackgroundColor() {
        return messageButtonPressedBackgroundColor;
    }

    public int getMessageButtonPressedTextColor() {
        return messageButtonPressedTextColor;
    }

    public int getMessageButtonTextColor() {
        return messageButtonTextColor;
    }
}
