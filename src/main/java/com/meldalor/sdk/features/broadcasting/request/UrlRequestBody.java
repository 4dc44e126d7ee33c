package com.meldalor.sdk.features.broadcasting.request;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;

import java.io.Serializable;

public class UrlRequestBody implements Serializable {
    private final Long clientCode;
    private final String fsid;
    private final int sysId;

    public UrlRequestBody(SessionInfo sessionInfo, DeviceInfoModule deviceInfoModule) {
        // Without a session, the client code and fsid stay null, but sysId is always read, so
        // deviceInfoModule must not be null.
        this.clientCode = sessionInfo == null ? null : Long.valueOf(sessionInfo.getClientId());
        this.fsid = sessionInfo == null ? null : sessionInfo.getFsid();
        this.sysId = deviceInfoModule.sysId();
    }
}
