/*
 * Describes one event details page: whether it shows team statistics or event statistics, its
 * caption and its rows.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.statistic

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class EventDetailsPageVO(
    val type: Type,
    val caption: IStringVO,
    val items: List<IViewObject>
) : IViewObject {
    enum class Type {
        TEAM_STATISTICS,
        EVENTS_STATISTIC
    }
}
