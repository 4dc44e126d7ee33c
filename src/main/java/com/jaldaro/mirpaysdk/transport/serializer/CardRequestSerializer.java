/*
 * Converts a CardRequest to a JSON object with the single key referenceId and back. Parsing needs
 * that key present; a malformed string or a missing key raises JSONException, which is rethrown as
 * SerializationException keeping the cause.
 */
package com.jaldaro.mirpaysdk.transport.serializer;

import com.jaldaro.mirpaysdk.transport.CardRequest;
import com.jaldaro.mirpaysdk.transport.SerializationException;

import org.json.JSONException;
import org.json.JSONObject;

class CardRequestSerializer implements ISerializerImpl<CardRequest> {

  private static final String KEY_REFERENCE_ID = "referenceId";

  @Override
  public String toTransportString(CardRequest data) throws SerializationException {
    try {
      JSONObject json = new JSONObject();
      json.put(KEY_REFERENCE_ID, data.getReferenceId());

      return json.toString();
    } catch (JSONException e) {
      throw new SerializationException("Failed to serialize CardRequest", e);
    }
  }

  @Override
  public CardRequest fromTransportString(String str) throws SerializationException {
    try {
      JSONObject json = new JSONObject(str);
      // A missing referenceId throws here, so a successful read always carries the key's value
      // from the input.
      String referenceId = json.getString(KEY_REFERENCE_ID);

      return new CardRequest(referenceId);
    } catch (JSONException e) {
      throw new SerializationException("Failed to deserialize CardRequest", e);
    }
  }

}
