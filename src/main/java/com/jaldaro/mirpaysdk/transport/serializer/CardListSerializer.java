/*
 * Encodes a list of cards as a JSON array whose elements are strings, each string being the whole
 * JSON text CardSerializer produces for one card, and decodes that same shape back. Both
 * directions delegate every card to one CardSerializer instance and go through the list in order.
 * Card-level failures and array parse errors are rewrapped in one SerializationException naming
 * the list, with the original as cause.
 */
package com.jaldaro.mirpaysdk.transport.serializer;

import com.jaldaro.mirpaysdk.data.Card;
import com.jaldaro.mirpaysdk.transport.SerializationException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

class CardListSerializer implements ISerializerImpl<List<Card>> {

  /**
   * Its own CardSerializer instance, used for every element in both directions.
   */
  private final ISerializerImpl<Card> mCardSerializer = new CardSerializer();

  @Override
  public String toTransportString(List<Card> data) throws SerializationException {
    try {
      JSONArray json = new JSONArray();
      for (Card card : data) {
        String cardJson = mCardSerializer.toTransportString(card);
        // The card JSON is stored as a string element, not a nested object, so two cards give
        // ["{...}","{...}"] and a reader must parse each element a second time.
        json.put(cardJson);
      }

      return json.toString();
    } catch (SerializationException e) {
      throw new SerializationException("Failed to serialize CardList", e);
    }
  }

  @Override
  public List<Card> fromTransportString(String str) throws SerializationException {
    try {
      List<Card> cards = new ArrayList<>();
      JSONArray json = new JSONArray(str);

      int length = json.length();
      for (int i = 0; i < length; i++) {
        // Each element is read as a string and handed to CardSerializer, matching how the writer
        // stored it; an empty array yields an empty list.
        String cardJson = json.getString(i);
        Card card = mCardSerializer.fromTransportString(cardJson);

        cards.add(card);
      }

      return cards;
    } catch (SerializationException | JSONException e) {
      throw new SerializationException("Failed to deserialize CardList", e);
    }
  }

}
