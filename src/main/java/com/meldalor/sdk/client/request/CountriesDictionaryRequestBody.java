package com.meldalor.sdk.client.request;

import com.meldalor.core.device.DeviceInfoModule;

/**
 * Body for fetching the country list for the device's system, platform and language.
 */
public class CountriesDictionaryRequestBody {

    /**
     * Код системы.
     */
    private final int sysId;

    /*
     * Версия справочника, которая есть у клиента; "0", если версия не задана.
     */
    private final String fromVersion;

    /**
     * Платформа запроса.
     */
    private final String platform;

    /**
     * Язык, для которого запрашивается список стран
     */
    private final String lang;

    public CountriesDictionaryRequestBody(final String fromVersion, DeviceInfoModule deviceInfo) {
        this.sysId = deviceInfo.sysId();
        // A null version is sent as "0", so the whole dictionary is requested.
        this.fromVersion = fromVersion == null ? "0" : fromVersion;
        this.platform = deviceInfo.requestPlatform();
        this.lang = deviceInfo.locale_ISO2();
    }

    public CountriesDictionaryRequestBody(DeviceInfoModule deviceInfo) {
        this(null, deviceInfo);
    }
}
