/*
 * Identity mapper: returns the states array unchanged, typed as an RxJava Function.
 */
package com.meldalor.event.tablet.domain.usecase.internal

import io.reactivex.functions.Function

internal object FloatingEventUcUtilCombineTranslationDataPackVOClosure1x2 : Function<Array<Any>, Array<Any>> {
    override fun apply(states: Array<Any>): Array<Any> {
        return states
    }
}
