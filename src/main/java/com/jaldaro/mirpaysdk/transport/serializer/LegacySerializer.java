/*
 * Static entry point for turning each transport message type into a string and back. Every public
 * method forwards to one static serializer instance made when the class loads, so callers never
 * build serializers and each message type keeps one fixed JSON format. Each write has a matching
 * read that accepts its output; errors come back as SerializationException. The class cannot be
 * instantiated.
 */
package com.jaldaro.mirpaysdk.transport.serializer;

import com.jaldaro.mirpaysdk.data.Card;
import com.jaldaro.mirpaysdk.transport.AddCardRequest;
import com.jaldaro.mirpaysdk.transport.CardRequest;
import com.jaldaro.mirpaysdk.transport.ClientInfoRequest;
import com.jaldaro.mirpaysdk.transport.HostInfoResponse;
import com.jaldaro.mirpaysdk.transport.SerializationException;

import java.util.List;

/**
 * Transport serializer
 */

public final class LegacySerializer {

  /**
   * One instance per message type, built at class load and shared by every call of the matching
   * write and read methods.
   */
  private static final ISerializerImpl<ClientInfoRequest> sClientInfoSerializer = new ClientInfoRequestSerializer();
  private static final ISerializerImpl<HostInfoResponse> sHostInfoResponseSerializer = new HostInfoResponseSerializer();

  private static final ISerializerImpl<CardRequest> sCardRequestSerializer = new CardRequestSerializer();
  /**
   * Serves single-card reads and writes; CardListSerializer builds its own CardSerializer, so list
   * elements use the same format but not this instance.
   */
  private static final ISerializerImpl<Card> sCardSerializer = new CardSerializer();
  private static final ISerializerImpl<List<Card>> sCardListSerializer = new CardListSerializer();

  private static final ISerializerImpl<AddCardRequest> sAddCardRequestSerializer = new AddCardRequestSerializer();

  /**
   * Private constructor keeps the class purely static.
   */
  private LegacySerializer() {
  }

  public static String writeClientInfoRequest(ClientInfoRequest data) throws SerializationException {
    return sClientInfoSerializer.toTransportString(data);
  }

  public static ClientInfoRequest readClientInfoRequest(String str) throws SerializationException {
    return sClientInfoSerializer.fromTransportString(str);
  }

  public static String writeHostInfoResponse(HostInfoResponse data) throws SerializationException {
    return sHostInfoResponseSerializer.toTransportString(data);
  }

  public static HostInfoResponse readHostInfoResponse(String str) throws SerializationException {
    return sHostInfoResponseSerializer.fromTransportString(str);
  }

  public static String writeCardRequest(CardRequest data) throws SerializationException {
    return sCardRequestSerializer.toTransportString(data);
  }

  public static CardRequest readCardRequest(String str) throws SerializationException {
    return sCardRequestSerializer.fromTransportString(str);
  }

  public static String writeCard(Card data) throws SerializationException {
    return sCardSerializer.toTransportString(data);
  }

  public static Card readCard(String str) throws SerializationException {
    return sCardSerializer.fromTransportString(str);
  }

  /**
   * Output is an array of per-card JSON strings, not of objects, so it must be read with
   * readCardList, not readCard.
   */
  public static String writeCardList(List<Card> data) throws SerializationException {
    return sCardListSerializer.toTransportString(data);
  }

  /**
   * Returns cards in array order; one bad element fails the whole list with
   * SerializationException.
   */
  public static List<Card> readCardList(String str) throws SerializationException {
    return sCardListSerializer.fromTransportString(str);
  }

  public static String writeAddCardRequest(AddCardRequest data) throws SerializationException {
    return sAddCardRequestSerializer.toTransportString(data);
  }

  /**
   * Requires the encryptedCardData key in the input; without it the call throws
   * SerializationException.
   */
  public static AddCardRequest readAddCardRequest(String str) throws SerializationException {
    return sAddCardRequestSerializer.fromTransportString(str);
  }

}
