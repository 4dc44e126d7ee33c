/*
 * Two-way contract each serializer here implements: one method turns a value into a transport
 * string, the other rebuilds that value from it.
 */
package com.jaldaro.mirpaysdk.transport.serializer;

import com.jaldaro.mirpaysdk.transport.SerializationException;

interface ISerializerImpl<T> {

  String toTransportString(T data) throws SerializationException;

  T fromTransportString(String str) throws SerializationException;

}
