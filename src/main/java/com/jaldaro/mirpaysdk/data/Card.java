package com.jaldaro.mirpaysdk.data;

/**
 * A card in Mir Pay, identified by its reference id, with its state.
 */
public class Card {

  private final String mReferenceId;
  private final CardState mState;

  public Card(String referenceId, CardState state) {
    mReferenceId = referenceId;
    mState = state;
  }

  public String getReferenceId() {
    return mReferenceId;
  }

  public CardState getState() {
    return mState;
  }

  @Override
  public String toString() {
    return "Card{" +
        "mReferenceId='" + mReferenceId + '\'' +
        ", mState=" + mState +
        '}';
  }

}
