/*
 * Holds the carousel items that BetCarouselWidget renders, in order.
 */
package com.meldalor.betting2.ui.widget

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.betting2.ui.vo.CarouselItemVO

data class BetCarouselStateVO(val items: List<CarouselItemVO>) : IViewObject
