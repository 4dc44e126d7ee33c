/*
 * Display state for an icon carousel item: its image, availability, selection, and the payload
 * sent to the click listener.
 */
package com.meldalor.superexpress.impl.fon.ui.widget.carouselitems

import com.solrerix.ui.core.common.vo.IImageVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.superexpress.api.domain.usecase.models.SuperexpressCarouselItemPayload

data class SuperexpressCarouselItemIconVO(
    val id: String,
    val icon: IImageVO,
    val isAvailable: Boolean,
    val isSelected: Boolean,
    val payload: SuperexpressCarouselItemPayload
) : IViewObject
