/*
 * Delivery receipt event that Gson fills with the delivered message's id, time and type from JSON.
 */
package com.selvatec.chatsdk.data.model;

import com.google.gson.annotations.SerializedName;

public class MessageDeliveredEvent extends Event {

    @SerializedName("mid")
    private String messageId;

    @SerializedName("time")
    private String time;

    public String getMessageId() {
        return messageId;
    }

    /**
     * Passes a null type so that Gson can build instances and then set the type from JSON.
     */
    protected MessageDeliveredEvent() {
        super(null);
    }

}
