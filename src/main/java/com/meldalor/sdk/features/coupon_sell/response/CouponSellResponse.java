/*
 * Outcome of a coupon sale request. The three state checks read different fields: isAccepted means
 * soldSum came back, isDenied means the result equals unableToSellCoupon ignoring case, and
 * isDelay means sellDelay came back. The checks are independent, so more than one can be true at
 * once.
 */
package com.meldalor.sdk.features.coupon_sell.response;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CouponSellResponse extends BaseJsAgentResponse {

    /**
     const notSellReasonList = [ 0  unknown | 1  unpredictable | 2  not sellable permanently  | 3 not sellable temporarily
     4 price changed | 5 only full | 6 only simple | 7 simple tax mid correction | 8 late sell! | 9 unknown 0];
     */

    @Retention(RetentionPolicy.CLASS)
    public @interface DenialReason {}

    /**
     * Only these three reason codes have constants; other codes from the list above arrive as
     * plain ints.
     */
    public static final int DENIAL_NOT_SELLABLE_PERMANENTLY = 2;
    public static final int DENIAL_NOT_SELLABLE_TEMPORARILY = 3;
    public static final int DENIAL_PRICE_CHANGED = 4;

    private String result;
    @SerializedName("regId")
    private long marker;
    @SerializedName("reason")
    private int denialReason;
    @SerializedName("reasonText")
    private String denialReasonText;
    private Double soldSum;
    private Double actualSellSum;
    @SerializedName("sellDelay")
    private Long delay;

    private long requestId;

    public long getRequestId() {
        return requestId;
    }

    /**
     *
     * @return метка "20008402"
     */
    public long getMarker() {
        return marker;
    }


    /**
     *
     * @return @DenialReason
     */
    @SuppressWarnings("WeakerAccess")
    public @DenialReason int getDenialReason() {
        return denialReason;
    }

    public String getDenialReasonText() {
        return denialReasonText;
    }

    public boolean isAccepted() {
        return soldSum != null;
    }

    public boolean isDenied() {
        return "unableToSellCoupon".equalsIgnoreCase(result);
    }

    public boolean isDelay() {
        return delay != null;
    }

    /**
     * В РУБЛЯХ!
     * @return сумма продажи В РУБЛЯХ!
     */
    public double getSum() {
        // Uses soldSum first, then actualSellSum, otherwise 0, and divides by 100; for example, a
        // soldSum of 15050 gives 150.5 rubles.
        double sum =  soldSum != null ? soldSum : actualSellSum != null ? actualSellSum : 0.0d;
        return sum / 100.0;
    }

    public long getDelay() {
        // A missing sellDelay reads as 0, so use isDelay to tell no delay apart from a zero delay.
        return delay == null ? 0 : delay;
    }
}
