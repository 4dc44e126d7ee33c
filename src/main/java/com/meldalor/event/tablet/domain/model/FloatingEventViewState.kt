/*
 * The floating event view is either hidden or windowed, and the windowed state carries the event
 * ids, start flags and translation info.
 */
package com.meldalor.event.tablet.domain.model

import com.meldalor.sdk.line.model.TranslationInfo

sealed class FloatingEventViewState {
    object Hidden : FloatingEventViewState()

    data class Windowed(
        val mainEventId: Int,
        val disciplineId: Int,
        val shouldStartWithStream: Boolean,
        val shouldStartWithMatchCenter: Boolean,
        val translationInfo: TranslationInfo,
    ) : FloatingEventViewState()
}
