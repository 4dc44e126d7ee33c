/*
 * Declares how superexpress bet info and carousel items from the domain layer become widget state
 * for the UI. SuperexpressBetStateMapper implements it.
 */
package com.meldalor.superexpress.impl.fon.ui.mapper

import com.meldalor.superexpress.impl.fon.domain.models.SuperexpressBetInfo
import com.meldalor.superexpress.impl.fon.domain.models.SuperexpressCarouselItem
import com.meldalor.superexpress.impl.fon.ui.widget.SuperexpressBetCarouselState
import com.meldalor.superexpress.impl.fon.ui.widget.SuperexpressBetInfoState

interface ISuperexpressBetStateMapper {
    fun mapBetInfo(state: SuperexpressBetInfo): SuperexpressBetInfoState
    fun mapCarouselItems(carouselItems: List<SuperexpressCarouselItem>): SuperexpressBetCarouselState
}
