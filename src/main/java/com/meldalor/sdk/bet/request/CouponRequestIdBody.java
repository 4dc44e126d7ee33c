/*
 * Signed request body built purely from session data, with no coupon or request id. It carries the
 * session's client id and fsid plus a nested client object, and sign() passes it to Signer with a
 * password-derived key.
 */
package com.meldalor.sdk.bet.request;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.SignModule;
import com.meldalor.sdk.core.request.BaseJsAgentRequestBody;
import com.meldalor.sdk.util.Signer;

public class CouponRequestIdBody extends BaseJsAgentRequestBody {

  /**
   * Transient: excluded from default serialization, needed only for the signing key.
   */
  protected final transient SignModule signModule;
  protected final transient String password;
  private final Client client;


  public CouponRequestIdBody(SessionInfo sessionInfo, SignModule signModule, String password, DeviceInfoModule deviceInfoModule) {
    super(sessionInfo.getClientId(), sessionInfo.getFsid(), deviceInfoModule);

    this.signModule = signModule;
    this.password = password;

    client = new Client(sessionInfo.getClientId());
  }

  @Override
  public CouponRequestIdBody sign() {
    return Signer.sign(this, signModule.transformKey(password));
  }

  private static class Client {
    @SuppressWarnings("unused")
    private long id;

    public Client(long clientId) {
      this.id = clientId;
    }
  }
}
