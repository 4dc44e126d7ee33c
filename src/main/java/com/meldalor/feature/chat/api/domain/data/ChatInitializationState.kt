/*
 * Chat setup lifecycle: Dormant, Initializing, Initialized, or one of two failure forms. Error
 * carries optional display text, and Failure wraps the throwable that was raised.
 */
package com.meldalor.feature.chat.api.domain.data

import com.solrerix.ui.core.common.vo.IStringVO

sealed class ChatInitializationState {

    object Dormant : ChatInitializationState()

    object Initializing : ChatInitializationState()

    object Initialized : ChatInitializationState()

    data class Error(
        val errorText: IStringVO?,
    ) : ChatInitializationState()

    data class Failure(
        val throwable: Throwable,
    ) : ChatInitializationState()
}
