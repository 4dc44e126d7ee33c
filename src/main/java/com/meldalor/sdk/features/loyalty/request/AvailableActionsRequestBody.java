/*
 * Request body for fetching available actions. It carries user info built from the session and
 * device through UserInfoBody, a flag asking for welcome view info, and a promo id.
 */
package com.meldalor.sdk.features.loyalty.request;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.core.request.UserInfoBody;

public class AvailableActionsRequestBody extends UserInfoBody {

    private final boolean includeWelcomeViewInfo;

    private final String promoId;

    public AvailableActionsRequestBody(SessionInfo sessionInfo,
            DeviceInfoModule deviceInfoModule,
            boolean includeWelcomeViewInfo,
            String promoId) {
        super(sessionInfo, deviceInfoModule, null);
        this.includeWelcomeViewInfo = includeWelcomeViewInfo;
        this.promoId = promoId;
    }

}
