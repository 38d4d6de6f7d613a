package com.selvatec.chatsdk.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Created by Gson for an "agent-disconnected" event; the date is stamped by ChatHandler on receipt.
 */
public class AgentDisconnectedEvent extends Event {

    @SerializedName("name")
    private String name;

    private String date;

    protected AgentDisconnectedEvent() {
        super(null);
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
