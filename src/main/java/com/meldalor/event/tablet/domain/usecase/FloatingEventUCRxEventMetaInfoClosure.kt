/*
 * Maps an optional event handler to an observable of HUD meta-info view objects. It does this by
 * calling FloatingEventUcUtil.wrapEventHudMetaInfoVO with the injected clock.
 */
package com.meldalor.event.tablet.domain.usecase

import com.meldalor.data.controller.contract.IClock
import com.meldalor.event.tablet.domain.usecase.internal.FloatingEventUcUtil
import com.meldalor.event.tablet.ui.vo.FloatingEventHudMetaInfoVO
import com.meldalor.sdk.tablet.line.util.EventHandler
import com.gojuno.koptional.Optional

import io.reactivex.Observable
import io.reactivex.functions.Function

internal class FloatingEventUCRxEventMetaInfoClosure(private val clock: IClock)
    : Function<Optional<out EventHandler>, Observable<FloatingEventHudMetaInfoVO>> {

    /**
     * The optional is passed on as is, so the utility alone decides what an empty handler yields.
     */
    override fun apply(handler: Optional<out EventHandler>): Observable<FloatingEventHudMetaInfoVO>
            = FloatingEventUcUtil.wrapEventHudMetaInfoVO(handler, clock)

}
