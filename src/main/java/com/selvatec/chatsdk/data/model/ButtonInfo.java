package com.selvatec.chatsdk.data.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A message or menu button. value is what a click sends back (a postback id or a url); rows are
 * linked to their message only through messageId, and id is assigned by Room on insert.
 */
@Entity
public class ButtonInfo implements Serializable {
    @SerializedName("type")
    private String type;
    @SerializedName("value")
    private String value;
    @SerializedName("caption")
    private String caption;
    @PrimaryKey(autoGenerate = true)
    private long id;
    private boolean isPressed;
    private String messageId;

    public ButtonInfo(String type, String value, String caption) {
        this.type = type;
        this.value = value;
        this.caption = caption;
    }

    public String getType() {
        return type;
    }

    /** The value sent back on a click. */
    public String getName() {
        return value;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isPressed() {
        return isPressed;
    }

    public void setPressed(boolean pressed) {
        isPressed = pressed;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
