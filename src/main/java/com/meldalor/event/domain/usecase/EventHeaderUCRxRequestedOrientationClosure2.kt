/*
 * An RxJava mapping function that reduces a combined triple (event-finished flag, optional
 * translation item, translation state) to an orientation Int by delegating to
 * EventHeaderUCUtil.getRequestedOrientation.
 */
package com.meldalor.event.domain.usecase

import com.meldalor.event.domain.internal.EventHeaderUCUtil
import com.meldalor.event.domain.model.translationagent.TranslationItem
import com.meldalor.event.ui.vo.EventTranslationState
import com.gojuno.koptional.Optional

import io.reactivex.functions.Function

internal object EventHeaderUCRxRequestedOrientationClosure2 : Function<Triple<Boolean, Optional<TranslationItem>, EventTranslationState>, Int> {
    override fun apply(triple: Triple<Boolean, Optional<TranslationItem>, EventTranslationState>): Int {
        // Destructuring is positional: first is the finished flag, second the optional item, third
        // the state, matching the util's argument order.
        val (isEventFinished, translationItem, translationState) = triple
        return EventHeaderUCUtil.getRequestedOrientation(isEventFinished, translationItem, translationState)
    }
}
