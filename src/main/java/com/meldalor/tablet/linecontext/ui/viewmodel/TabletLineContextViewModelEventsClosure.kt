/*
 * Turns each Unit signal into the single ScrollToTop event, as an RxJava Function for use in map.
 */
package com.meldalor.tablet.linecontext.ui.viewmodel

import com.meldalor.tablet.linecontext.ui.event.TabletLineContextEvent
import io.reactivex.functions.Function

internal object TabletLineContextViewModelEventsClosure : Function<Unit, TabletLineContextEvent.ScrollToTop> {
    override fun apply(it: Unit) = TabletLineContextEvent.ScrollToTop
}
