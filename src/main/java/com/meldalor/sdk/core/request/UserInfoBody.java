/*
 * Builds a serializable body naming the user and device, with the platform fixed to
 * mobile_android. Missing session fields become null. The device module must not be null, as the
 * constructor calls it without a check.
 */
package com.meldalor.sdk.core.request;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;

import java.io.Serializable;

public class UserInfoBody implements Serializable{
    protected final String platform;
    protected final Long clientId;
    protected final String fsid;
    protected final String version;
    protected final String fromVersion;

    protected int sysId;
    protected String lang;
    protected final String deviceId;

    public UserInfoBody(SessionInfo session, DeviceInfoModule module, String fromVersion) {

        platform = "mobile_android";

        if (session != null) {
            clientId = session.getClientId();
            fsid = session.getFsid();
        } else {
            clientId = null;
            fsid = null;
        }

        // version and fromVersion both take the same argument, so the two keys always carry the
        // same value.
        version = fromVersion;
        this.fromVersion = fromVersion;

        sysId = module.sysId();
        lang = module.locale_ISO2();
        deviceId = module.deviceId();
    }
}
