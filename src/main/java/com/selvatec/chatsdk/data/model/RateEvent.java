/*
 * Rating event filled by Gson with originator, stage and type; only the originator is exposed.
 */
package com.selvatec.chatsdk.data.model;

import com.google.gson.annotations.SerializedName;

public class RateEvent extends Event {

    @SerializedName("originator")
    private String originator;

    @SerializedName("stage")
    private String stage;

    public String getOriginator() {
        return originator;
    }

    protected RateEvent() {
        super(null);
    }
}
