/*
 * Exception that carries a ChatInitializationState value for callers to inspect.
 */
package com.meldalor.feature.chat.api.domain.exception

import com.meldalor.feature.chat.api.domain.data.ChatInitializationState

class ChatNotInitializedException(
    val state: ChatInitializationState,
) : Exception()
