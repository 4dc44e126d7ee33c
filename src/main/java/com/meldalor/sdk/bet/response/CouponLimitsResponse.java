/*
 * Response carrying stake limits; the getters scale the raw values down by 100, so a raw min of
 * 5000 reads as 50.0.
 */
package com.meldalor.sdk.bet.response;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;

import java.io.Serializable;

public class CouponLimitsResponse extends BaseJsAgentResponse implements Serializable {

    private double min;
    private double max;

    public double getMin() {
        return min / 100.0;
    }

    public double getMax() {
        return max / 100.0;
    }
}
