/*
 * A closed set of UI events for an event header, covering translation reload and selection, quote
 * and stats clicks, video playback, audio, mute, fullscreen and PiP mode. Because the class is
 * sealed, a when expression over it can be exhaustive without an else branch. Cases with no
 * payload are singleton objects, and cases that carry data are data classes compared by value.
 */
package com.meldalor.event.api.domain.model

import com.meldalor.core.sportbook.api.quote.domain.Quote
import com.meldalor.event.api.domain.model.matchcenter.PeriodStatsData
import com.meldalor.event.api.domain.model.translationagent.visual.VisualTranslationItem

sealed class InternalEventHeaderUiEvent {
    object ReloadTranslations : InternalEventHeaderUiEvent()
    /**
     * The item is nullable, so this event can also report that no translation item is set.
     */
    data class TranslationItemChanged(val translationItem: VisualTranslationItem?) : InternalEventHeaderUiEvent()
    data class OnHeaderPickerItemChanged(val id: String) : InternalEventHeaderUiEvent()
    data class OnTranslationItemChanged(val pos: Int) : InternalEventHeaderUiEvent()
    data class OnQuoteClicked(val quoteVO: Quote) : InternalEventHeaderUiEvent()

    object AutoScrollCompleted : InternalEventHeaderUiEvent()

    /**
     * The header started a video translation by itself, so the HLS player should play.
     */
    object AutoPlayVideoStart : InternalEventHeaderUiEvent()

    /**
     * A nested sealed group, so a handler can match both PiP outcomes together or each one
     * separately.
     */
    sealed class OnPiPModeClicked : InternalEventHeaderUiEvent() {
        object ShowPermissionNotification : OnPiPModeClicked()

        object OpenPiPMode : OnPiPModeClicked()
    }

    object OnAudioTranslationClicked : InternalEventHeaderUiEvent()
    object OnFullscreenModeClicked : InternalEventHeaderUiEvent()
    object OnCloseFullscreenModeClicked : InternalEventHeaderUiEvent()
    object OnFullscreenClosedMessageReceived : InternalEventHeaderUiEvent()
    object OnEnableTranslationClicked : InternalEventHeaderUiEvent()

    object OnExpandedTranslationPickerItemShown : InternalEventHeaderUiEvent()

    data class OnTranslationMuteClicked(
        val isMuted: Boolean
    ) : InternalEventHeaderUiEvent()
    data class HlsTranslationVisibility(val isVisible: Boolean) : InternalEventHeaderUiEvent()
    object OnStatsClicked : InternalEventHeaderUiEvent()
    data class OnPeriodStatsClicked(val periodStatsData: PeriodStatsData) : InternalEventHeaderUiEvent()
}
