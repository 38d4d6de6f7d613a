package com.selvatec.chatsdk.data.model.push;

/**
 * Body that reports a push message's status (e.g. "delivered") for the device's token.
 */
public class PushStatus {

    public final String messageId;
    public final String status;
    public final String token;

    public PushStatus(String messageId, String status, String token) {
        this.messageId = messageId;
        this.status = status;
        this.token = token;
    }
}
