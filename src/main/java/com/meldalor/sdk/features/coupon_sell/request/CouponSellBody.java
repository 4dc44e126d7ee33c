/*
 * Request body for selling a coupon: it holds the request id, the marker sent as regId, the sell
 * sum and a flexSum string, plus session and device data from UserInfoBody.
 */
package com.meldalor.sdk.features.coupon_sell.request;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.core.request.UserInfoBody;
import com.google.gson.annotations.SerializedName;

public class CouponSellBody extends UserInfoBody {
    private final long requestId;
    @SerializedName("regId")
    private final long marker;
    /**
     * Serialized as sellSum, in whatever unit the caller passes; no conversion is done here.
     */
    @SerializedName("sellSum")
    private final double sum;
    private final String flexSum;

    public CouponSellBody(SessionInfo sessionInfo, DeviceInfoModule deviceInfoModule, long requestId, long marker, double sum, String flexSum) {
        super(sessionInfo, deviceInfoModule, null);
        this.requestId = requestId;
        this.marker = marker;
        this.sum = sum;
        this.flexSum = flexSum;
    }
}
