/*
 * View state listing the items the superexpress carousel should display.
 */
package com.meldalor.betting2.ui.widget

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.betting2.ui.vo.SuperexpressCarouselItemVO

data class SuperexpressBetCarouselStateVO(
  val items: List<SuperexpressCarouselItemVO>
) : IViewObject
