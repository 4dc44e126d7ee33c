/*
 * Request body naming one facility by id, sent under the JSON key id, together with the session's
 * client id and fsid and the device info handed to the base class.
 */
package com.meldalor.sdk.deposit.request;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.core.request.BaseJsAgentRequestBody;
import com.meldalor.sdk.core.request.BaseSignedRequestBody;
import com.google.gson.annotations.SerializedName;

public class FavouriteFacilityRequestBody extends BaseJsAgentRequestBody {

  @SerializedName("id")
  private final String facilityId;

  public FavouriteFacilityRequestBody(
          SessionInfo sessionInfo,
          DeviceInfoModule deviceInfoModule,
          String facilityId) {
    super(
            sessionInfo.getClientId(),
            sessionInfo.getFsid(),
            deviceInfoModule);
    this.facilityId = facilityId;
  }

  /**
   * Returns itself unchanged, so no signature is added to the body.
   */
  @Override
  public BaseSignedRequestBody sign() {
    return this;
  }
}
