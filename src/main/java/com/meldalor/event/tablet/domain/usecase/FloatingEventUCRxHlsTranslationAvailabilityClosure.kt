/*
 * Turns an HLS flag into an availability observable by handing it straight to
 * FloatingEventUcUtil.wrapHlsTranslationAvailability.
 */
package com.meldalor.event.tablet.domain.usecase

import com.meldalor.event.tablet.domain.usecase.internal.FloatingEventUcUtil

import io.reactivex.Observable
import io.reactivex.functions.Function

internal object FloatingEventUCRxHlsTranslationAvailabilityClosure
    : Function<Boolean, Observable<Boolean>> {

    override fun apply(isHls: Boolean): Observable<Boolean>
            = FloatingEventUcUtil.wrapHlsTranslationAvailability(isHls)

}
