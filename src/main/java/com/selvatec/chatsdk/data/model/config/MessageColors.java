/*
 * Holds color ints for incoming and outgoing message text and backgrounds, the message date and
 * the avatar. Each is set once by the constructor.
 */
package com.selvatec.chatsdk.data.model.config;

import androidx.annotation.ColorInt;

public class MessageColors {

    @ColorInt
    private int inMessageTextColor, outMessageTextColor, inMessageBackgroundColor, outMessageBackgroundColor, messageDateColor, messageAvatarColor;

    /**
     * Takes six ints of the same type in a fixed order: in text, out text, in background, out
     * background, date, avatar. A swapped argument still compiles, so callers must keep this
     * order.
     */
    public MessageColors(@ColorInt int inMessageTextColor, @ColorInt int outMessageTextColor, @ColorInt int inMessageBackgroundColor,
                         @ColorInt int outMessageBackgroundColor, @ColorInt int messageDateColor, @ColorInt int messageAvatarColor) {
        this.inMessageTextColor = inMessageTextColor;
        this.outMessageTextColor = outMessageTextColor;
        this.inMessageBackgroundColor = inMessageBackgroundColor;
        this.outMessageBackgroundColor = outMessageBackgroundColor;
        this.messageDateColor = messageDateColor;
        this.messageAvatarColor = messageAvatarColor;
    }

    public int getInMessageBackgroundColor() {
        return inMessageBackgroundColor;
    }

    public int getInMessageTextColor() {
        return inMessageTextColor;
    }

    public int getMessageDateColor() {
        return messageDateColor;
    }

    public int getOutMessageBackgroundColor() {
        return outMessageBackgroundColor;
    }

    public int getOutMessageTextColor() {
        return outMessageTextColor;
    }

}
