/*
 * Auto-bet status response on top of the base agent response. It reports whether auto-betting is
 * enabled, its sum and bet count, and the coupons it produced.
 */
package com.meldalor.sdk.superexpress.response;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;
import com.meldalor.sdk.superexpress.model.SuperexpressAutobetCoupon;

import java.util.Collections;
import java.util.List;

public class SuperexpressAutobetResponse extends BaseJsAgentResponse {

    private List<SuperexpressAutobetCoupon> coupons;
    private boolean enabled;
    private double sum;
    private int betCount;

    public List<SuperexpressAutobetCoupon> getCoupons() {
        // Absent coupons give an immutable empty list. A present list is returned as it is, so
        // changes made through it change this object.
        return this.coupons == null ? Collections.<SuperexpressAutobetCoupon>emptyList() : this.coupons;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public double getSum() {
        return this.sum;
    }

    public int getBetCount() {
        return this.betCount;
    }
}
