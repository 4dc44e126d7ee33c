/*
 * Serializable holder of the four values sent when requesting session information (system id,
 * client id, fsid and advert info), all set once in the constructor and read by no method here.
 */
package com.meldalor.sdk.auth.request;

import java.io.Serializable;

public class SessionInfoRequestBody implements Serializable {
    @SuppressWarnings("unused")
    private final int sysId;
    @SuppressWarnings("unused")
    private long clientId;
    @SuppressWarnings("unused")
    private String fsid;
    @SuppressWarnings("unused")
    private String advertInfo;

    public SessionInfoRequestBody(int sysId, long clientId, String fsid, String advertInfo) {
        this.sysId = sysId;
        this.clientId = clientId;
        this.fsid = fsid;
        this.advertInfo = advertInfo;
    }
}
