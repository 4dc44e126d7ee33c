/*
 * Declares the floating event use case in two halves. Interaction receives commands and UI events,
 * and Presentation exposes LiveData streams for observers. Only createInteraction takes an
 * RxEnvironment; createPresentation takes no arguments.
 */
package com.meldalor.event.tablet.domain.usecase

import androidx.lifecycle.LiveData

import com.meldalor.data.util.RxEnvironment
import com.meldalor.event.tablet.domain.model.FloatingEventViewState
import com.meldalor.event.tablet.ui.vo.FloatingEventAspectRatio
import com.meldalor.event.tablet.ui.vo.FloatingEventBottomQuoteVO
import com.meldalor.event.tablet.ui.vo.FloatingEventHudMetaInfoVO
import com.meldalor.event.tablet.ui.vo.FloatingEventTranslationDataPack
import com.meldalor.event.tablet.ui.vo.FloatingEventUIEvent
import com.meldalor.sdk.line.model.TranslationInfo

interface IFloatingEventUC {

    fun createInteraction(rx: RxEnvironment): Interaction

    fun createPresentation(): Presentation

    interface Interaction {

        fun startRefresher()

        fun acceptUiEvent(uiEvent: FloatingEventUIEvent)

        /**
         * Takes in one call the main event and discipline ids, two flags for opening with the
         * stream or the match center, and the translation info.
         */
        fun acceptMainEventIdAndTranslation(mainEventId: Int,
                                            disciplineId: Int,
                                            shouldStartWithStream: Boolean,
                                            shouldStartWithMatchCenter: Boolean,
                                            translationInfo: TranslationInfo)

    }

    interface Presentation {

        val viewState: LiveData<FloatingEventViewState>

        val translationState: LiveData<FloatingEventTranslationDataPack>

        val heightState: LiveData<FloatingEventAspectRatio>

        val eventMetaInfo: LiveData<FloatingEventHudMetaInfoVO>

        val eventBottomQuoteItems: LiveData<FloatingEventBottomQuoteVO>

        val hlsTranslationAvailability: LiveData<Boolean>

    }

}
