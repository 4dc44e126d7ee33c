/*
 * Reports success when result equals ok, ignoring case; a null result counts as failure.
 */
package com.meldalor.sdk.deposit.response;

public class BaseResponse {

  private String result;

  public boolean isSuccess() {
    return "ok".equalsIgnoreCase(result);
  }

}
