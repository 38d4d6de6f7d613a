/*
 * Holds the parameters for starting a socket session in public, mutable fields that the
 * constructor assigns from its arguments in the same order. It has no Gson annotations, so any
 * serialization would use the Java field names as they stand.
 */
package com.selvatec.chatsdk.data.model;

public class SocketInit {
    public boolean isRunFromActivity;
    public String companyId;
    public String userId;
    public String appId;
    public String domainPrefix;
    public String pushToken;
    /**
     * Kept as one plain string and not parsed into separate attributes here.
     */
    public String visitorAttributes;

    public SocketInit(
            boolean isRunFromActivity,
            String companyId,
            String userId,
            String appId,
            String domainPrefix,
            String pushToken,
            String visitorAttributes) {
        this.isRunFromActivity = isRunFromActivity;
        this.companyId = companyId;
        this.userId = userId;
        this.appId = appId;
        this.domainPrefix = domainPrefix;
        this.pushToken = pushToken;
        this.visitorAttributes = visitorAttributes;
    }
}
