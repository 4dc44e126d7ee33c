/*
 * Request body naming one promo together with the device's system id and ISO2 locale language.
 * Both device values are copied from DeviceInfoModule when the object is built.
 */
package com.meldalor.sdk.features.loyalty.request;

import com.meldalor.core.device.DeviceInfoModule;

public class WelcomeViewInfoRequestBody {

    private final String promoId;

    private final int sysId;

    private final String lang;

    public WelcomeViewInfoRequestBody(String promoId, DeviceInfoModule deviceInfoModule) {
        this.promoId = promoId;
        this.sysId = deviceInfoModule.sysId();
        this.lang = deviceInfoModule.locale_ISO2();
    }

}
