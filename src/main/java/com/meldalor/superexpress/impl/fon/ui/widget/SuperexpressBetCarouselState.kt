package com.meldalor.superexpress.impl.fon.ui.widget

import com.meldalor.core.api.ui.vo.IViewObject

/**
 * Carousel contents, passed by the bet sheet to its carousel widget.
 */
data class SuperexpressBetCarouselState(val items: List<IViewObject>)
