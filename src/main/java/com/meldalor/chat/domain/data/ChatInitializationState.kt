/*
 * Models chat initialization as three stateless stages plus an Error case whose text may be null.
 */
package com.meldalor.chat.domain.data

sealed class ChatInitializationState {
    object Dormant : ChatInitializationState()
    object Initializing : ChatInitializationState()
    object Initialized : ChatInitializationState()

    data class Error(val errorText: String?) : ChatInitializationState()
}
