/*
 * Chat setup configuration that Gson fills from JSON, holding business name and avatar, menu
 * buttons, user hash and name, a rating flag and a message count. Only the menu buttons and the
 * rating flag have getters.
 */
package com.selvatec.chatsdk.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Setup implements Serializable {

    @SerializedName("businessName")
    private String businessName;

    @SerializedName("businessAvatar")
    private String businessAvatar;

    @SerializedName("menu")
    private List<ButtonInfo> menuButtons;

    @SerializedName("userHash")
    private String userHash;

    @SerializedName("userName")
    private String userName;

    /**
     * Read from the "userRateEnabled" key and defaults to false when the key is absent.
     */
    @SerializedName("userRateEnabled")
    private boolean isRateEnabled;

    @SerializedName("msgCount")
    private int messagesCount;

    public List<ButtonInfo> getMenuButtons() {
        return menuButtons;
    }

    public boolean isRateEnabled() {
        return isRateEnabled;
    }
}
