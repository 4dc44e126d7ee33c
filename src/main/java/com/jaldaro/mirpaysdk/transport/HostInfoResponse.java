package com.jaldaro.mirpaysdk.transport;

/**
 * Sent by the host with the session id, the wallet id and the device id.
 */
public class HostInfoResponse {

  private final String mSessionId;
  private final String mWalletId;
  private final String mDeviceId;

  public HostInfoResponse(String sessionId, String walletId, String deviceId) {
    mSessionId = sessionId;
    mWalletId = walletId;
    mDeviceId = deviceId;
  }

  public String getSessionId() {
    return mSessionId;
  }

  public String getWalletId() {
    return mWalletId;
  }

  public String getDeviceId() {
    return mDeviceId;
  }

  @Override
  public String toString() {
    return "HostInfoResponse{" +
        "mSessionId='" + mSessionId + '\'' +
        ", mWalletId='" + mWalletId + '\'' +
        ", mDeviceId='" + mDeviceId + '\'' +
        '}';
  }

}
