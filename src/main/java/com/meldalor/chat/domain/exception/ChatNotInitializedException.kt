/*
 * Exception that exposes the ChatInitializationState it was built with as a public property.
 */
package com.meldalor.chat.domain.exception

import com.meldalor.chat.domain.data.ChatInitializationState

class ChatNotInitializedException(val state: ChatInitializationState) : Exception()
