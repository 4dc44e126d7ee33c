package com.meldalor.superexpress.impl.fon.ui.widget.carouselitems

import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.superexpress.api.domain.usecase.models.SuperexpressCarouselItemPayload

/**
 * View object for a text superexpress carousel item widget.
 *
 * @property title          title of the item
 * @property accentColor    percent sign color
 *
 * @property isAvailable    is this item available
 * @property isSelected     is this item currently selected
 *
 * @property payload        additional data for this item
 */
data class SuperexpressCarouselItemTextVO(
  val id: String,
  val title: IStringVO,
  val accentColor: IColorVO,
  val isAvailable: Boolean,
  val isSelected: Boolean,
  val payload: SuperexpressCarouselItemPayload.AutoSelect
) : IViewObject
