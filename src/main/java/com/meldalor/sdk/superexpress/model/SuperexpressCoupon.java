/*
 * Coupon variant that records a draw id and three integer masks, one each for win1, draw and win2.
 */
package com.meldalor.sdk.superexpress.model;

import com.meldalor.sdk.bet.model.Coupon;

public class SuperexpressCoupon extends Coupon {

    private int totoId;
    private int win1Mask;
    private int drawMask;
    private int win2Mask;

    public SuperexpressCoupon(int totoId, double sum, int win1Mask, int drawMask, int win2Mask) {
        // Only the sum reaches the parent, and every other parent argument is null or zero.
        super(sum, null, null, null, null, null, 0);
        this.totoId = totoId;
        this.win1Mask = win1Mask;
        this.drawMask = drawMask;
        this.win2Mask = win2Mask;
    }
}
