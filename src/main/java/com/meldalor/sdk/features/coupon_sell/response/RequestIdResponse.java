/*
 * Response holding one long request id, the same kind of id that CouponSellBody and
 * CouponResultBody send.
 */
package com.meldalor.sdk.features.coupon_sell.response;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;

public class RequestIdResponse extends BaseJsAgentResponse {
    private long requestId;

    public long getRequestId() {
        return requestId;
    }
}
