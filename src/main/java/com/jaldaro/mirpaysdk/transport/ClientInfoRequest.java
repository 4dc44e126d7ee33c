/*
 * Immutable description of the client sent over the transport: a bank id plus a two-part version
 * number, all set once in the constructor and only read back through getters.
 */
package com.jaldaro.mirpaysdk.transport;

public class ClientInfoRequest {

  private final String mBankId;

  /**
   * Major and minor are kept as separate ints and travel as separate JSON numbers, so version 2.5
   * is sent as 2 and 5.
   */
  private final int mVersionMajor;
  private final int mVersionMinor;

  public ClientInfoRequest(String bankId, int versionMajor, int versionMinor) {
    mBankId = bankId;
    mVersionMajor = versionMajor;
    mVersionMinor = versionMinor;
  }

  public String getBankId() {
    return mBankId;
  }

  public int getVersionMajor() {
    return mVersionMajor;
  }

  public int getVersionMinor() {
    return mVersionMinor;
  }

  @Override
  public String toString() {
    return "ClientInfoRequest{" +
        "mBankId='" + mBankId + '\'' +
        ", mVersionMajor=" + mVersionMajor +
        ", mVersionMinor=" + mVersionMinor +
        '}';
  }

}
