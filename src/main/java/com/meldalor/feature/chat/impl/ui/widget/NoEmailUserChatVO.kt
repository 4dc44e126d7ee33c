/*
 * Carries the title shown at the top of the no-email chat form.
 */
package com.meldalor.feature.chat.impl.ui.widget

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class NoEmailUserChatVO(
  val title: IStringVO,
) : IViewObject
