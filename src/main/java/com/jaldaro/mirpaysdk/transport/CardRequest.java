/*
 * Immutable holder for a single reference id, the only value CardRequestSerializer puts in its
 * one-key JSON object.
 */
package com.jaldaro.mirpaysdk.transport;

public class CardRequest {

  private final String mReferenceId;

  public CardRequest(String referenceId) {
    mReferenceId = referenceId;
  }

  public String getReferenceId() {
    return mReferenceId;
  }

  @Override
  public String toString() {
    return "CardRequest{" +
        "mReferenceId='" + mReferenceId + '\'' +
        '}';
  }

}
