/*
 * Request body for fetching user progresses. It carries user info built from the session and
 * device through UserInfoBody, a flag to include inactive progresses, and a promo id.
 */
package com.meldalor.sdk.features.loyalty.request;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.core.request.UserInfoBody;

public class ProgressesRequestBody extends UserInfoBody {

    private final boolean includeInactive;

    private final String promoId;

    public ProgressesRequestBody(SessionInfo sessionInfo,
            DeviceInfoModule deviceInfoModule,
            boolean includeInactive,
            String promoId) {
        super(sessionInfo, deviceInfoModule, null);
        this.includeInactive = includeInactive;
        this.promoId = promoId;
    }

}
