/*
 * Carries one plain settings row: its id, title text and the screen payload tied to that row.
 */
package com.meldalor.feature.settings.impl.fon.ui.widget

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.navigation.api.screen.BaseScreenPayload

data class SimpleSettingsItemVO(
  val id: String,
  val title: IStringVO,
  val payload: BaseScreenPayload
) : IViewObject
