/*
 * Builds a bet-tracking request body from a registered coupon and session data, wrapping a single
 * bet entry.
 */
package com.meldalor.sdk.bet.request;

import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.bet.model.IncomingCoupon;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BetTrackBody implements Serializable {

  private List<Bet> bets;

  /**
   * Copies the registration id, time and stake from the coupon and the client id from the session.
   * Numeric ids become strings through String.valueOf, and currency stays null when the session
   * has no currency info.
   */
  public static BetTrackBody fromCoupon(SessionInfo sessionInfo, IncomingCoupon coupon) {
    final Bet bet = new Bet();
    bet.couponId = String.valueOf(coupon.getRegId());
    bet.betDate = coupon.getRegTime();
    bet.clientCode = String.valueOf(sessionInfo.getClientId());
    bet.sum = coupon.getStake();
    bet.currency = sessionInfo.getCurrencyInfo() != null ? sessionInfo.getCurrencyInfo().getCurrency() : null;
    final BetTrackBody body = new BetTrackBody();
    body.bets = new ArrayList<>();
    body.bets.add(bet);
    return body;
  }

  private static class Bet implements Serializable {

    private String couponId;
    private long betDate;
    private String clientCode;
    private Double sum;
    private String currency;
    private List<String> additionalInfo;
  }
}
