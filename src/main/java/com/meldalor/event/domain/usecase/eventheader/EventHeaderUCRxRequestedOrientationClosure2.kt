/*
 * Maps a triple of the event-finished flag, an optional translation item and the translation state
 * to a requested orientation Int. The work is done by EventHeaderUCUtil.getRequestedOrientation,
 * and the object holds no state.
 */
package com.meldalor.event.domain.usecase.eventheader

import com.meldalor.event.domain.internal.EventHeaderUCUtil
import com.meldalor.event.domain.model.translationagent.TranslationItem
import com.meldalor.event.ui.vo.EventTranslationState
import com.gojuno.koptional.Optional

import io.reactivex.functions.Function

/**
 * Функция, которая маппит факт завершения события, элемент трансляции
 * и состояние трансляции в требуемое состояние ориентации.
 */
internal object EventHeaderUCRxRequestedOrientationClosure2 :
    Function<Triple<Boolean, Optional<TranslationItem>, EventTranslationState>, Int> {

    override fun apply(
        it: Triple<Boolean, Optional<TranslationItem>, EventTranslationState>
    ): Int {
        // The third component is skipped here and read through it.third on the next line, so both
        // refer to the same value.
        val (isEventFinished, translationItem, _) = it
        val newEventTranslationState = it.third
        return EventHeaderUCUtil.getRequestedOrientation(
            isEventFinished,
            translationItem,
            newEventTranslationState
        )
    }

}
