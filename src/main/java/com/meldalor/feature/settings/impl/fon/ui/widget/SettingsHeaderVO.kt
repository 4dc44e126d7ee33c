/*
 * Carries the id and display name for one settings header row.
 */
package com.meldalor.feature.settings.impl.fon.ui.widget

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class SettingsHeaderVO(
  val id: String,
  val name: IStringVO
) : IViewObject
