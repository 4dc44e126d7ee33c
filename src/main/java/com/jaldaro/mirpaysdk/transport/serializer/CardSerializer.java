package com.jaldaro.mirpaysdk.transport.serializer;

import com.jaldaro.mirpaysdk.data.Card;
import com.jaldaro.mirpaysdk.data.CardState;
import com.jaldaro.mirpaysdk.transport.SerializationException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Maps a Card to and from JSON with fields "referenceId" and "state" (the CardState name).
 */
class CardSerializer implements ISerializerImpl<Card> {

  private static final String KEY_REFERENCE_ID = "referenceId";
  private static final String KEY_STATE = "state";

  @Override
  public String toTransportString(Card data) throws SerializationException {
    try {
      JSONObject json = new JSONObject();
      json.put(KEY_REFERENCE_ID, data.getReferenceId());
      json.put(KEY_STATE, data.getState().name());

      return json.toString();
    } catch (JSONException e) {
      throw new SerializationException("Failed to serialize Card", e);
    }
  }

  @Override
  public Card fromTransportString(String str) throws SerializationException {
    try {
      JSONObject json = new JSONObject(str);
      String referenceId = json.getString(KEY_REFERENCE_ID);
      CardState state = CardState.valueOf(json.getString(KEY_STATE));

      return new Card(referenceId, state);
    } catch (JSONException | IllegalArgumentException e) {
      throw new SerializationException("Failed to deserialize Card", e);
    }
  }

}
