/*
 * Request body that asks for the result of a coupon sale by its request id, on top of the session
 * and device data that UserInfoBody carries.
 */
package com.meldalor.sdk.features.coupon_sell.request;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.core.request.UserInfoBody;

public class CouponResultBody extends UserInfoBody {
    private final long requestId;

    public CouponResultBody(SessionInfo sessionInfo, DeviceInfoModule deviceInfoModule, long requestId) {
        super(sessionInfo, deviceInfoModule, null);
        this.requestId = requestId;
    }
}
