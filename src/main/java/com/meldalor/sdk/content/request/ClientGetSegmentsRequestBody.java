/*
 * Request payload that copies the client id and fsid from the session and the sysId from the
 * device module when it is built.
 */
package com.meldalor.sdk.content.request;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;

public class ClientGetSegmentsRequestBody {
    private long clientId;
    private int sysId;
    private String fsid;

    public ClientGetSegmentsRequestBody(SessionInfo sessionInfo, DeviceInfoModule deviceInfoModule) {
        this.clientId = sessionInfo.getClientId();
        this.sysId = deviceInfoModule.sysId();
        this.fsid = sessionInfo.getFsid();
    }
}
