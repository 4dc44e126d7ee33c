/*
 * Declares an observable list of SuperexpressCarouselItem values, where each emission is a whole
 * list.
 */
package com.meldalor.superexpress.impl.fon.domain.usecase.providers

import com.meldalor.superexpress.impl.fon.domain.models.SuperexpressCarouselItem

import io.reactivex.Observable

interface ISuperexpressCarouselStateProvider {

    val rxCarouselItems: Observable<List<SuperexpressCarouselItem>>
}
