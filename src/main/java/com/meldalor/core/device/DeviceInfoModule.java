/*
 * Declares the device, app, locale, location and connectivity values that callers read;
 * implementations decide where each value comes from.
 */
package com.meldalor.core.device;

import io.reactivex.Maybe;

public interface DeviceInfoModule {
    String deviceId();
    String appVersionName();
    Integer appVersionCode();
    String osVersion();
    Integer sdkVersion();
    String deviceManufacturer();
    String deviceModel();
    String carrier();
    String locale_ISO2();
    String locale_ISO3();
    Double longitude();
    Double latitude();
    Boolean isRooted();
    /**
     * Unlike the other members, the token arrives as a Maybe, so a caller must handle completion
     * without a value.
     */
    Maybe<String> pushToken();
    String requestPlatform();
    Boolean hasInternetConnection();
    int sysId();
    String ipAddress();

}
