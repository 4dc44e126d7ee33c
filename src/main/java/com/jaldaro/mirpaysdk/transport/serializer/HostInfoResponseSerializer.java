/*
 * Converts a HostInfoResponse to a JSON object with sessionId, walletId and deviceId keys and
 * back. The reader needs all three keys and passes them to the constructor in that order, so
 * writer and reader must agree on the key constants. JSON errors are rethrown as
 * SerializationException with the cause attached.
 */
package com.jaldaro.mirpaysdk.transport.serializer;

import com.jaldaro.mirpaysdk.transport.HostInfoResponse;
import com.jaldaro.mirpaysdk.transport.SerializationException;

import org.json.JSONException;
import org.json.JSONObject;

class HostInfoResponseSerializer implements ISerializerImpl<HostInfoResponse> {

  private static final String KEY_SESSION_ID = "sessionId";
  private static final String KEY_WALLET_ID = "walletId";
  private static final String KEY_DEVICE_ID = "deviceId";

  @Override
  public String toTransportString(HostInfoResponse data) throws SerializationException {
    try {
      JSONObject json = new JSONObject();
      json.put(KEY_SESSION_ID, data.getSessionId());
      json.put(KEY_WALLET_ID, data.getWalletId());
      json.put(KEY_DEVICE_ID, data.getDeviceId());

      return json.toString();
    } catch (JSONException e) {
      throw new SerializationException("Failed to serialize HostInfoResponse", e);
    }
  }

  @Override
  public HostInfoResponse fromTransportString(String str) throws SerializationException {
    try {
      JSONObject json = new JSONObject(str);
      // Keys are read one after another; the first missing one throws, so no partial response is
      // ever returned.
      String sessionId = json.getString(KEY_SESSION_ID);
      String walletId = json.getString(KEY_WALLET_ID);
      String deviceId = json.getString(KEY_DEVICE_ID);

      return new HostInfoResponse(sessionId, walletId, deviceId);
    } catch (JSONException e) {
      throw new SerializationException("Failed to deserialize HostInfoResponse", e);
    }
  }

}
