/*
 * Shared base for deposit responses, adding a version string to BaseJsAgentResponse.
 */
package com.meldalor.sdk.deposit.response;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;

public class BaseDepositResponse extends BaseJsAgentResponse {

  private String version;

  public String getVersion() {
    return version;
  }

}
