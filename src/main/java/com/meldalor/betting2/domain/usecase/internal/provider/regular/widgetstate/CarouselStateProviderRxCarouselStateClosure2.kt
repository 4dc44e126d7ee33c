/*
 * Rx function that returns the states array it receives, unchanged and the same instance.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.regular.widgetstate

import io.reactivex.functions.Function

internal object CarouselStateProviderRxCarouselStateClosure2 : Function<Array<Any?>, Array<Any?>> {
    override fun apply(states: Array<Any?>) = states
}
