/*
 * Models chat state as a sealed hierarchy, so an exhaustive when over ChatState must handle all
 * five variants.
 */
package com.meldalor.feature.chat.api.domain.model

import com.meldalor.core.commons.data.ErrorData
import com.meldalor.feature.chat.api.domain.data.ChatInitializationState

sealed class ChatState {
    data class Normal(val chatItems: List<ChatItem>) : ChatState()
    data class Error(val chatInitializationState: ChatInitializationState, val errorData: ErrorData) :
        ChatState()
    data class Failure(val throwable: Throwable) : ChatState()
    data class HistoryNotRetrieved(val errorText: String?) : ChatState()
    /**
     * A singleton with no data, so match it with is or == rather than by fields.
     */
    object Loading : ChatState()
}
