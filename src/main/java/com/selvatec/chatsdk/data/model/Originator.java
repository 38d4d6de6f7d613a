/*
 * Sender details read from JSON, which Room embeds into Message columns under the "originator_"
 * prefix.
 */
package com.selvatec.chatsdk.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Originator implements Serializable {

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("service")
    private String service;

    /**
     * The JSON key is "isBot", while the setter is named setBot.
     */
    @SerializedName("isBot")
    private boolean isBot;

    public String getAvatar() {
        return avatar;
    }

    public String getService() {
        return service;
    }

    public boolean isBot() {
        return isBot;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBot(boolean bot) {
        isBot = bot;
    }

    public void setService(String service) {
        this.service = service;
    }
}
