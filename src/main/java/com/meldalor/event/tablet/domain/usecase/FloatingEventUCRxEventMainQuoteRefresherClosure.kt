/*
 * Compares two optional event handlers through FloatingEventUcUtil.compareHandlerEquality, wrapped
 * as an RxJava BiPredicate.
 */
package com.meldalor.event.tablet.domain.usecase

import com.meldalor.event.tablet.domain.usecase.internal.FloatingEventUcUtil
import com.meldalor.sdk.tablet.line.util.EventHandler
import com.gojuno.koptional.Optional

import io.reactivex.functions.BiPredicate

internal object FloatingEventUCRxEventMainQuoteRefresherClosure : BiPredicate<Optional<out EventHandler>, Optional<out EventHandler>> {

    /**
     * Returns the utility's result unchanged, with the previous value passed first and the current
     * value second.
     */
    override fun test(previous: Optional<out EventHandler>,
                       current: Optional<out EventHandler>): Boolean =
            FloatingEventUcUtil.compareHandlerEquality(previous, current)

}
