/*
 * Sealed set of header UI events: translation visibility, reloading and selection, picker choice,
 * quote clicks, scroll completion and picture-in-picture or fullscreen toggles.
 */
package com.meldalor.event.domain.event

import com.meldalor.data.vo.QuoteVO
import com.meldalor.event.domain.model.translationagent.TranslationItem

internal sealed class InternalEventHeaderUiEvent {

    data class HlsTranslationVisibility(
        val isVisible: Boolean
    ) : InternalEventHeaderUiEvent()

    object ReloadTranslations : InternalEventHeaderUiEvent()

    /**
     * The item is nullable, so handlers must also cover the case of no selection.
     */
    data class TranslationItemChanged(
        val translationItem: TranslationItem?
    ) : InternalEventHeaderUiEvent()

    data class OnHeaderPickerItemChanged(
        val id: String
    ) : InternalEventHeaderUiEvent()

    /**
     * Identifies the choice by list position rather than by item, unlike TranslationItemChanged.
     */
    data class OnTranslationItemChanged(
        val pos: Int
    ) : InternalEventHeaderUiEvent()

    data class OnQuoteClicked(
        val quoteVO: QuoteVO
    ) : InternalEventHeaderUiEvent()

    object AutoScrollCompleted: InternalEventHeaderUiEvent()

    object OnPiPModeClicked: InternalEventHeaderUiEvent()

    object OnFullscreenModeClicked: InternalEventHeaderUiEvent()

    object OnCloseFullscreenModeClicked: InternalEventHeaderUiEvent()
}
