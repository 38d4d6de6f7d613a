/*
 * Holds four color ints for the chat background, the message input's text and hint, and the send
 * button. They are set once by the constructor and read through getters.
 */
package com.selvatec.chatsdk.data.model.config;

import androidx.annotation.ColorInt;

public class GeneralColors {

    @ColorInt
    private int chatBackgroundColor, inputHintColor, inputTextColor, sendButtonColor;

    /**
     * The argument order differs from the field declaration: background, send button, input text,
     * then input hint.
     */
    public GeneralColors(@ColorInt int chatBackgroundColor, @ColorInt int sendButtonColor,

                                              @ColorInt int inputTextColor, @ColorInt int inputHintColor) {
        this.chatBackgroundColor = chatBackgroundColor;

        this.inputHintColor = inputHintColor;
        this.inputTextColor = inputTextColor;
        this.sendButtonColor = sendButtonColor;
    }

    public int getChatBackgroundColor() {
        return chatBackgroundColor;
    }

    public int getInputHintColor() {
        return inputHintColor;
    }

    public int getInputTextColor() {
        return inputTextColor;
    }

    public int getSendButtonColor() {
        return sendButtonColor;
    }
}
