/*
 * Declares a stream of SuperexpressBetInfo values that implementations publish for subscribers to
 * observe.
 */
package com.meldalor.superexpress.impl.fon.domain.usecase.providers

import com.meldalor.superexpress.impl.fon.domain.models.SuperexpressBetInfo

import io.reactivex.Observable

interface ISuperexpressBetInfoStateProvider {
    val rxSuperexpressBetInfo: Observable<SuperexpressBetInfo>
}
