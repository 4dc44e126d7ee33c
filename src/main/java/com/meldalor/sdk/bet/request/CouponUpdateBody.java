/*
 * Request body holding a list of coupon quotes, serialized under the JSON key quotes; the list is
 * stored as given, not copied.
 */
package com.meldalor.sdk.bet.request;

import com.meldalor.sdk.bet.model.CouponQuote;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CouponUpdateBody implements Serializable {

  @SerializedName("quotes")
  private final List<CouponQuote> quotes;

  public CouponUpdateBody(List<CouponQuote> quotes) {
    this.quotes = quotes;
  }
}
