/*
 * Request body naming one promo together with the device's system id and ISO2 locale language.
 * Both device values are read from DeviceInfoModule at construction.
 */
package com.meldalor.sdk.features.loyalty.request;

import com.meldalor.core.device.DeviceInfoModule;

public class ProgressViewInfoRequestBody {

    private final String promoId;

    private final int sysId;

    private final String lang;

    public ProgressViewInfoRequestBody(String promoId, DeviceInfoModule deviceInfoModule) {
        this.promoId = promoId;
        this.sysId = deviceInfoModule.sysId();
        this.lang = deviceInfoModule.locale_ISO2();
    }

}
