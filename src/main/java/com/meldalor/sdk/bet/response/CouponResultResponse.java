/*
 * Response holding the resulting coupon as an IncomingCoupon; getCoupon returns null when none was
 * set.
 */
package com.meldalor.sdk.bet.response;

import com.meldalor.sdk.bet.model.IncomingCoupon;
import com.meldalor.sdk.core.response.BaseJsAgentResponse;

import java.io.Serializable;

public class CouponResultResponse extends BaseJsAgentResponse implements Serializable {

  private IncomingCoupon coupon;

  public IncomingCoupon getCoupon() {
    return coupon;
  }

}
