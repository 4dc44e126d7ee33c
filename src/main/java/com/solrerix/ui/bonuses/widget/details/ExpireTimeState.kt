/*
 * Expiry badge state: Shown supplies the background drawable, the text and one color used for both
 * text and icon tint, while Hidden hides the badge.
 */
package com.solrerix.ui.bonuses.widget.details

import androidx.annotation.DrawableRes
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IStringVO

sealed class ExpireTimeState {

  class Shown(
    @DrawableRes val background: Int,
    val contentColor: IColorVO,
    val text: IStringVO,
  ) : ExpireTimeState()

  object Hidden : ExpireTimeState()
}
