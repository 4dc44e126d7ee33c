/*
 * Request body for fetching facilities that turns a bit mask of claim flags into a list of claim
 * names, sent along with the user info from UserInfoBody.
 */
package com.meldalor.sdk.deposit.request;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.core.request.UserInfoBody;

import java.util.ArrayList;
import java.util.List;

public class FacilitiesRequestBody extends UserInfoBody {

  /**
   * The flags are distinct powers of two, so callers combine them with bitwise OR; for example,
   * CLAIM_MAIN | CLAIM_FORM is 9.
   */
  public static final int CLAIM_MAIN              = 1;
  public static final int CLAIM_LIMITS            = 2;
  public static final int CLAIM_PERSONAL_LIMITS   = 4;
  public static final int CLAIM_FORM              = 8;

  private final List<String> claims;

  public FacilitiesRequestBody(
          SessionInfo sessionInfo,
          DeviceInfoModule deviceInfoModule,
          int claims,
          String uuid) {
    super(sessionInfo, deviceInfoModule, uuid);

    // A mask of 0 or less leaves claims null; a mask of 9 yields main then form, since names are
    // added in flag order.
    if (claims > 0) {
      this.claims = new ArrayList<>();
      if ((claims & CLAIM_MAIN) > 0) {
        this.claims.add("main");
      }
      if ((claims & CLAIM_LIMITS) > 0) {
        this.claims.add("limits");
      }
      if ((claims & CLAIM_PERSONAL_LIMITS) > 0) {
        this.claims.add("personalLimits");
      }
      if ((claims & CLAIM_FORM) > 0) {
        this.claims.add("form");
      }
    } else {
      this.claims = null;
    }
  }

}
