package com.jaldaro.mirpaysdk.transport

/**
 * Thrown when a transport object cannot be written to or read from its string form.
 */
class SerializationException(message: String?, cause: Throwable?) : Exception(message, cause)
