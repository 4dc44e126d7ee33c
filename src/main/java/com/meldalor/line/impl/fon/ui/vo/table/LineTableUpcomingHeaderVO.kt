/*
 * Value holder for an upcoming-events table header; the sealed HeaderName chooses what the header
 * shows: nothing, a title, a start date, or a title with an end time.
 */
package com.meldalor.line.impl.fon.ui.vo.table

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class LineTableUpcomingHeaderVO(
    val id: String,
    val name: HeaderName,
    val tournamentId: Int,
    val headers: List<IStringVO>?,
    val isStickyHeader: Boolean = true,
) : IViewObject {

    sealed class HeaderName {
        /**
         * Empty has no data, so one shared object serves every empty header.
         */
        object Empty : HeaderName()
        data class Title(val title: IStringVO) : HeaderName()
        data class Date(val startTime: IStringVO) : HeaderName()
        data class BetBefore(
            val title: IStringVO,
            val endTime: IStringVO,
        ) : HeaderName()
    }
}
