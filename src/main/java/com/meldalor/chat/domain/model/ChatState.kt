/*
 * Represents the chat screen as loading, history not retrieved with optional error text, an
 * initialization error with its state and data, or normal items.
 */
package com.meldalor.chat.domain.model

import com.meldalor.chat.domain.data.ChatInitializationState
import com.meldalor.data.wrapper.ErrorData

sealed class ChatState {
    object Loading : ChatState()

    data class HistoryNotRetrieved(
        val errorText: String?
    ) : ChatState()

    data class Error(
        val chatInitializationState: ChatInitializationState,
        val errorData: ErrorData
    ) : ChatState()

    data class Normal(val chatItems: List<ChatItem>) : ChatState()
}
