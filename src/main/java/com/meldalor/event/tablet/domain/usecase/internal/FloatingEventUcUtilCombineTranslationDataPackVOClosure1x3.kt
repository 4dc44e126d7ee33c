/*
 * Flattens an array of translation lists into one list and pairs it with a slider scroll position.
 * Each array element must be a non-null Collection, otherwise apply throws. The scroll flag comes
 * from the outer closure's rxIsSliderScrolled. The position is then computed by
 * FloatingEventUcUtil.getSliderScrollPosition with the outer viewState.
 */
package com.meldalor.event.tablet.domain.usecase.internal

import com.meldalor.event.tablet.ui.vo.FloatingEventTranslationDataPack
import com.meldalor.event.tablet.ui.vo.FloatingEventTranslationVO

import io.reactivex.Observable
import io.reactivex.functions.Function

internal class FloatingEventUcUtilCombineTranslationDataPackVOClosure1x3(
    private val outer: FloatingEventUcUtilCombineTranslationDataPackVOClosure
) : Function<Array<Any>, Observable<FloatingEventTranslationDataPack>> {

    override fun apply(states: Array<Any>): Observable<FloatingEventTranslationDataPack> {
        @Suppress("UNCHECKED_CAST")
        val typedStates = states
            .map { broadcastState ->
                // Каждое состояние должно быть коллекцией трансляций
                if (broadcastState == null) {
                    throw NullPointerException(
                        "\"${Collection::class.java.canonicalName} expected but was \"null\""
                    )
                }
                // Generics are erased, so this checks only that the element is a Collection, not
                // its element type.
                broadcastState as? Collection<FloatingEventTranslationVO>
                    ?: throw ClassCastException(
                        "${Collection::class.java.canonicalName} expected but was " +
                                broadcastState.javaClass.canonicalName
                    )
            }
            .flatten()

        // take(1) reads only the current scroll flag, so each states array yields at most one
        // pack. Later flag changes do not re-emit until a new array arrives.
        return outer.rxIsSliderScrolled
            .take(1)
            .map { isSliderScrolled ->
                FloatingEventTranslationDataPack(
                    translations = typedStates,
                    sliderScrollPosition = FloatingEventUcUtil
                        .getSliderScrollPosition(typedStates, outer.viewState, isSliderScrolled)
                )
            }
    }
}
