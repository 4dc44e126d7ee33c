/*
 * Wraps the carousel's CarouselItemVO list in a single IViewObject.
 */
package com.meldalor.betting.commons.ui.vo

import com.meldalor.core.api.ui.vo.IViewObject

data class BetCarouselStateVO(val items: List<CarouselItemVO>) : IViewObject
