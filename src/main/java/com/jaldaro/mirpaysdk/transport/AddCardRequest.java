/*
 * Immutable holder for one encrypted card-data string, which AddCardRequestSerializer writes to
 * and reads from a single JSON key; toString prints the full value.
 */
package com.jaldaro.mirpaysdk.transport;

public class AddCardRequest {

  private final String mEncryptedCardData;

  public AddCardRequest(String encryptedCardData) {
    mEncryptedCardData = encryptedCardData;
  }

  public String getEncryptedCardData() {
    return mEncryptedCardData;
  }

  @Override
  public String toString() {
    return "AddCardRequest{" +
        "mEncryptedCardData='" + mEncryptedCardData + '\'' +
        '}';
  }

}
