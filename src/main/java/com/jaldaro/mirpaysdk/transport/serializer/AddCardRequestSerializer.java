/*
 * Converts an AddCardRequest to a one-key JSON object and back, using the same key constant in
 * both directions so the reader matches the writer. Any JSONException from building or parsing is
 * rethrown as SerializationException with the original cause attached.
 */
package com.jaldaro.mirpaysdk.transport.serializer;

import com.jaldaro.mirpaysdk.transport.AddCardRequest;
import com.jaldaro.mirpaysdk.transport.SerializationException;

import org.json.JSONException;
import org.json.JSONObject;

class AddCardRequestSerializer implements ISerializerImpl<AddCardRequest> {

  private static final String KEY_ENCRYPTED_CARD_DATA = "encryptedCardData";

  @Override
  public String toTransportString(AddCardRequest data) throws SerializationException {
    try {
      JSONObject json = new JSONObject();
      json.put(KEY_ENCRYPTED_CARD_DATA, data.getEncryptedCardData());

      return json.toString();
    } catch (JSONException e) {
      throw new SerializationException("Failed to serialize CardRequest", e);
    }
  }

  @Override
  public AddCardRequest fromTransportString(String str) throws SerializationException {
    try {
      JSONObject json = new JSONObject(str);
      // getString throws when the key is absent, so input such as {} fails here and reaches the
      // caller as SerializationException, never as a request holding a null field.
      String encryptedCardData = json.getString(KEY_ENCRYPTED_CARD_DATA);

      return new AddCardRequest(encryptedCardData);
    } catch (JSONException e) {
      throw new SerializationException("Failed to deserialize CardRequest", e);
    }
  }

}
