/*
 * Immutable icon and time text that WorldCupPlayerEventItemWidget shows for one player event.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.statistic

import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class WorldCupPlayerEventItemVO(
    val icon: IImageVO,
    val time: IStringVO
) : IViewObject
