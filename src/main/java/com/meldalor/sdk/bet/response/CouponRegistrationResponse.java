/*
 * Result of a coupon registration. Server fields are read into this object, and onReceive then
 * makes sure an IncomingCoupon exists, building one from this response when the server sent none
 * and using the request coupon to fill the stake and bonus bet id.
 */
package com.meldalor.sdk.bet.response;

import com.meldalor.sdk.bet.model.Coupon;
import com.meldalor.sdk.bet.model.IncomingCoupon;
import com.meldalor.sdk.core.response.BaseJsAgentResponse;
import com.meldalor.sdk.slip_info.model.BonusBetType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CouponRegistrationResponse extends BaseJsAgentResponse implements Serializable {

  private IncomingCoupon coupon;
  /**
   * Read from the JSON key amount, but replaced from the request coupon in onReceive when no
   * coupon came back.
   */
  @SerializedName("amount")
  private Double stake;
  private String bonusBetId;
  @SerializedName("bonusBetKind")
  private String bonusBetTypeValue;

  private String flexBet;
  private Boolean flexParam;
  private Integer system;
  /**
   * Initialized empty, so with no bets key in the response getBets returns an empty list rather
   * than null.
   */
  private List<Coupon.CouponItem> bets = new ArrayList<>();
  private Integer resultCode;
  private String errorMessageRus;
  private String errorMessageEng;
  private Double clientSaldo;
  private String regId;
  private String checkCode;
  private Long regTime;
  private Double bonusAccountClientSaldo;
  /**
   * Primitive, so a missing value reads as 0.
   */
  private long betDelay;

  public long getBetDelay() {
    return betDelay ;
  }

  public IncomingCoupon getCoupon() {
    return coupon;
  }

  /**
   * Does nothing once coupon is set. Otherwise stake and bonusBetId take the request coupon's
   * values, or null when requestCoupon is null, before fromCouponRegistration reads this response,
   * so those two fields must be assigned first.
   */
  public void onReceive(Coupon requestCoupon) {
    if (coupon == null) {
      stake = requestCoupon == null ? null : requestCoupon.getStake();
      bonusBetId = requestCoupon != null ? requestCoupon.getBonusBetId() : null;
      coupon = IncomingCoupon.fromCouponRegistration(this);
    }
  }

  public Double getStake() {
    return stake;
  }

  public String getBonusBetId() {
    return bonusBetId;
  }

  /**
   * Maps the raw bonusBetKind string to a BonusBetType on each call.
   */
  public BonusBetType getBonusBetType() {
    return BonusBetType.getByJsonValue(bonusBetTypeValue);
  }

  public String getFlexBet() {
    return flexBet;
  }

  public Boolean getFlexParam() {
    return flexParam;
  }

  public Integer getSystem() {
    return system;
  }

  public List<Coupon.CouponItem> getBets() {
    return bets;
  }

  public Integer getResultCode() {
    return resultCode;
  }

  public String getErrorMessageRus() {
    return errorMessageRus;
  }

  public String getErrorMessageEng() {
    return errorMessageEng;
  }

  public String getRegId() {
    return regId;
  }

  public String getCheckCode() {
    return checkCode;
  }

  public Long getRegTime() {
    return regTime;
  }

  public Double getClientSaldo() {
    return clientSaldo;
  }

  public Double getBonusAccountClientSaldo() {
    return bonusAccountClientSaldo;
  }
}
