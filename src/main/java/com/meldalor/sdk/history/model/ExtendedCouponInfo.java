/*
 * A copy of a CouponInfo that can be marked as sold and can carry sell conditions. The sale and
 * the condition updates change its state in place. The copy constructor reads the parent's
 * protected fields, so a field added to CouponInfo needs a matching line there.
 */
package com.meldalor.sdk.history.model;

import com.meldalor.sdk.features.coupon_sell.response.CalculateConditionsResponse.Condition;

/**
 * Extended information about coupon of a bet.
 **/
public class ExtendedCouponInfo extends CouponInfo {
    private Condition previousSellCondition;
    private Condition sellCondition;

    /**
     * Field-by-field copy. The bets list is shared by reference with the source coupon, not
     * duplicated.
     */
    public ExtendedCouponInfo(CouponInfo couponInfo) {
        marker = couponInfo.marker;
        state = couponInfo.state;
        kind = couponInfo.kind;
        currency = couponInfo.currency;
        sum = couponInfo.sum;
        regTime = couponInfo.regTime;
        calcTime = couponInfo.calcTime;
        outcome = couponInfo.outcome;
        system = couponInfo.system;
        bonusBetId = couponInfo.bonusBetId;
        bonusBetTypeValue = couponInfo.bonusBetTypeValue;
        bets = couponInfo.bets;
    }

    /**
     * The sale is stored in hundredths, rounded to the nearest one. For example, 0.29 becomes 29.
     */
    public void markAsSold(double sellSum) {
        state = STATE_SOLD;
        // getOutcome then returns the sale amount, so a sellSum of 12.345 is stored as 1235 and
        // read back as 12.35.
        outcome = Math.round(sellSum * 100);
    }

    public void setSellCondition(Condition sellCondition) {
        // Only one step of history is kept. Each call moves the current condition into
        // previousSellCondition, and the older value is dropped.
        this.previousSellCondition = this.sellCondition;
        this.sellCondition = sellCondition;
    }

    public Condition getPreviousSellCondition() {
        return previousSellCondition;
    }

    public Condition getSellCondition() {
        return sellCondition;
    }
}
