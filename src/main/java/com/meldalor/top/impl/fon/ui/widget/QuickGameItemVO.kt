/*
 * Holds one quick-game tile: id, title text, an optional icon resource, a background color, and
 * the game type sent to the click callback.
 */
package com.meldalor.top.impl.fon.ui.widget

import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.quickgames.api.domain.usecase.models.QuickGamesType

data class QuickGameItemVO(
    val id: String,
    val title: IStringVO,
    val iconResId: Int?,
    val colorVo: IColorVO,
    val type: QuickGamesType,
) : IViewObject
