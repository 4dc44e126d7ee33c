/*
 * Data for one player view: three texts for the matching labels and events shown as icon-and-time
 * items in list order.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.statistic

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class WorldCupPlayerVO(
    val number: IStringVO,
    val name: IStringVO,
    val role: IStringVO,
    val events: List<WorldCupPlayerEventItemVO>
) : IViewObject
