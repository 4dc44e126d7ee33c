/*
 * Response that adds only a request id to the base response fields; the id reads as 0 if absent.
 */
package com.meldalor.sdk.bet.response;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;

import java.io.Serializable;

public class CouponRegistrationIdResponse extends BaseJsAgentResponse implements Serializable {

  private long requestId;

  public long getRequestId() {
    return requestId;
  }
}
