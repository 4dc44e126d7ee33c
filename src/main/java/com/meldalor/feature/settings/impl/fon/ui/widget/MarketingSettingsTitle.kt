/*
 * Carries the id and title text for one marketing settings title row.
 */
package com.meldalor.feature.settings.impl.fon.ui.widget

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class MarketingSettingsTitle(
  val id: String,
  val title: IStringVO
) : IViewObject
