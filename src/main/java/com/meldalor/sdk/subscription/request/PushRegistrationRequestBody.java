/*
 * Builds a push registration payload from a client code, a token and an installation id, with the
 * language taken from the device module and the platform fixed.
 */
package com.meldalor.sdk.subscription.request;

import com.meldalor.core.device.DeviceInfoModule;

import java.io.Serializable;

public class PushRegistrationRequestBody implements Serializable {

    private final String platform;
    private final String token;
    private final String mindboxInstallationId;
    private final Long clientCode;
    private final String lang;

    public PushRegistrationRequestBody(Long clientCode, DeviceInfoModule deviceInfoModule, String fcmToken, String mindboxInstallationId) {
        // The platform is a constant, so every body built here reports the same platform whatever
        // the arguments.
        this.platform = "android";
        this.token = fcmToken;
        this.mindboxInstallationId = mindboxInstallationId;
        this.clientCode = clientCode;
        // The language is read at construction, so a null module throws NullPointerException here.
        this.lang = deviceInfoModule.locale_ISO2();
    }
}
