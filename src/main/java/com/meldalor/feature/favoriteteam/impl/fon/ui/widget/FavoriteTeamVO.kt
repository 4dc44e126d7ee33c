/*
 * Holds what one team row shows: its id, display name, whether it is a favorite, and an optional
 * flag image.
 */
package com.meldalor.feature.favoriteteam.impl.fon.ui.widget

import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class FavoriteTeamVO(
    val id: Int,
    val name: IStringVO,
    val isFavorite: Boolean,
    val flag: IImageVO?,
) : IViewObject
