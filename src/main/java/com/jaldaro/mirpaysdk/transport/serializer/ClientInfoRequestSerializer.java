/*
 * Converts a ClientInfoRequest to a JSON object with a string bank id and two numeric version
 * keys, and rebuilds it from such text. All three keys are required when reading, and any JSON
 * failure in either direction becomes a SerializationException with the cause kept.
 */
package com.jaldaro.mirpaysdk.transport.serializer;

import com.jaldaro.mirpaysdk.transport.ClientInfoRequest;
import com.jaldaro.mirpaysdk.transport.SerializationException;

import org.json.JSONException;
import org.json.JSONObject;

class ClientInfoRequestSerializer implements ISerializerImpl<ClientInfoRequest> {

  private static final String KEY_BANK_ID = "bankId";
  private static final String KEY_VERSION_MAJOR = "versionMajor";
  private static final String KEY_VERSION_MINOR = "versionMinor";

  @Override
  public String toTransportString(ClientInfoRequest data) throws SerializationException {
    try {
      JSONObject json = new JSONObject();
      json.put(KEY_BANK_ID, data.getBankId());
      // The version parts go in as JSON numbers, so bank b at version 3.1 gives an object holding
      // bankId b, versionMajor 3 and versionMinor 1; key order in the text may differ.
      json.put(KEY_VERSION_MAJOR, data.getVersionMajor());
      json.put(KEY_VERSION_MINOR, data.getVersionMinor());

      return json.toString();
    } catch (JSONException e) {
      throw new SerializationException("Failed to serialize ClientInfoRequest", e);
    }
  }

  @Override
  public ClientInfoRequest fromTransportString(String str) throws SerializationException {
    try {
      JSONObject json = new JSONObject(str);
      String bankId = json.getString(KEY_BANK_ID);
      // getInt throws JSONException when the key is missing or its value cannot be read as an int,
      // which ends the read before a request is built.
      int versionMajor = json.getInt(KEY_VERSION_MAJOR);
      int versionMinor = json.getInt(KEY_VERSION_MINOR);

      return new ClientInfoRequest(bankId, versionMajor, versionMinor);
    } catch (JSONException e) {
      throw new SerializationException("Failed to deserialize ClientInfoRequest", e);
    }
  }

}
