/*
 * Contract for a host that shows a floating event from its ids, flags and translation info.
 */
package com.meldalor.event.tablet.ui.view

import com.meldalor.sdk.line.model.TranslationInfo

interface IFloatingEventHostView {
    fun showFloatingEvent(
        eventId: Int,
        disciplineId: Int,
        isStream: Boolean,
        isMatchCenter: Boolean,
        translationInfo: TranslationInfo
    )
}
