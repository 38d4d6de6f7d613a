package com.selvatec.chatsdk.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Created by Gson for an "agent-joined" event; the date is stamped by ChatHandler on receipt.
 */
public class AgentConnectedEvent extends Event {

    @SerializedName("name")
    private String name;

    @SerializedName("title")
    private String title;

    @SerializedName("avatar")
    private String avatarUrl;

    private String date;

    protected AgentConnectedEvent() {
        super(null);
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
