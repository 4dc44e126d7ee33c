/*
 * Carries one marketing toggle row: its id, toggle type, checked state, and a flag for a shortened
 * divider.
 */
package com.meldalor.feature.settings.impl.fon.ui.widget

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.feature.settings.impl.fon.domain.data.MarketingToggle

data class MarketingToggleStateVO(
  val id: String,
  val type: MarketingToggle,
  val isChecked: Boolean,
  val withShortenedDivider: Boolean
) : IViewObject
