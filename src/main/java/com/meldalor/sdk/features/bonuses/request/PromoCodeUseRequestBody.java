/*
 * Request body for applying a promo code: it adds the entered code string to the session and
 * device data that UserInfoBody carries.
 */
package com.meldalor.sdk.features.bonuses.request;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.core.request.UserInfoBody;

public class PromoCodeUseRequestBody extends UserInfoBody {
    private String promoCode;

    public PromoCodeUseRequestBody(SessionInfo info, DeviceInfoModule deviceInfoModule, String promoCode) {
        super(info, deviceInfoModule, null);
        this.promoCode = promoCode;
    }
}
