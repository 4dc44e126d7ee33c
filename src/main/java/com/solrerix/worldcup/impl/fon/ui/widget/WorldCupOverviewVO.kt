/*
 * Models the world cup overview widget as one of three display modes: schedule, group stage or
 * play-off. Each mode carries the shared header fields (title, subtitle, mode selector and type)
 * plus the content for that mode, and a when over the sealed type can cover all three.
 */
package com.solrerix.worldcup.impl.fon.ui.widget

import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.worldcup.api.domain.model.WorldCupOverviewType
import com.solrerix.worldcup.impl.fon.ui.widget.groupstage.WorldCupOverviewGroupStageVO
import com.solrerix.worldcup.impl.fon.ui.widget.playoff.WorldCupPlayOffVO
import com.solrerix.worldcup.impl.fon.ui.widget.schedule.WorldCupScheduleVO
import com.meldalor.core.api.ui.vo.IViewObject

/**
 * Every variant calls this constructor with no argument, so all of them share the same default id.
 */
sealed class WorldCupOverviewVO(
    val id: String = "WorldCupOverviewVO"
) : IViewObject {

    abstract val title: IStringVO
    abstract val subtitle: IStringVO
    abstract val overviewModeSelectVO: WorldCupOverviewModeSelectVO
    abstract val type: WorldCupOverviewType

    /**
     * Making equals and hashCode abstract forces each subclass to supply its own. Each data class
     * generates them from its constructor properties only, so id never takes part in comparison.
     */
    abstract override fun equals(other: Any?): Boolean

    abstract override fun hashCode(): Int

    data class Schedule(
        override val overviewModeSelectVO: WorldCupOverviewModeSelectVO,
        override val title: IStringVO,
        override val subtitle: IStringVO,
        override val type: WorldCupOverviewType,
        val worldCupScheduleVO: WorldCupScheduleVO
    ) : WorldCupOverviewVO()

    /**
     * Group stage is the only mode that also carries filters next to its content.
     */
    data class GroupStage(
        override val overviewModeSelectVO: WorldCupOverviewModeSelectVO,
        override val title: IStringVO,
        override val subtitle: IStringVO,
        override val type: WorldCupOverviewType,
        val groupStageVO: WorldCupOverviewGroupStageVO,
        val groupStageFilters: WorldCupOverviewFilterVO
    ) : WorldCupOverviewVO()

    data class PlayOff(
        override val overviewModeSelectVO: WorldCupOverviewModeSelectVO,
        override val title: IStringVO,
        override val subtitle: IStringVO,
        override val type: WorldCupOverviewType,
        val worldCupPlayOffVO: WorldCupPlayOffVO
    ) : WorldCupOverviewVO()

}
