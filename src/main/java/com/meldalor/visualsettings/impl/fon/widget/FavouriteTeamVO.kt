/*
 * Row data for one favourite team: a numeric id, a display name and an optional flag image.
 */
package com.meldalor.visualsettings.impl.fon.widget

import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class FavouriteTeamVO(
        val id: Int,
        val name: IStringVO,
        val flag: IImageVO?
): IViewObject
