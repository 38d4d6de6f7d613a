/*
 * Pairs a push token with a userId built as companyId@deviceId, e.g. c1@d9.
 */
package com.selvatec.chatsdk.data.model.push;

public class SendToken {

    public final String userId;
    public final String token;

    public SendToken(String deviceId, String companyId, String token) {
        this.userId = companyId + "@" + deviceId;
        this.token = token;
    }
}
