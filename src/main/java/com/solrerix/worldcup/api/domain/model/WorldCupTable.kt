/*
 * Immutable value grouping a tournament's group standings, play-off, news, schedule events and
 * their composite markets, plus nullable caption, stage subtitle and three optional disciplines.
 */
package com.solrerix.worldcup.api.domain.model

import com.meldalor.core.sportbook.api.event.CompositeMarket
import com.meldalor.core.sportbook.api.event.Discipline

/**
 * As a data class, two tables are equal only when every list, discipline and text field compares
 * equal.
 */
data class WorldCupTable(
        val caption: String?,
        val competitions: WorldCupCompetitions,
        val groups: List<WorldCupGroup>,
        val playOff: WorldCupPlayOff,
        val news: List<WorldCupNewsItem>,
        val outcomesDiscipline: Discipline?,
        val tournamentDiscipline: Discipline?,
        val specialBetsDiscipline: Discipline?,
        val scheduleItems: List<WorldCupScheduleEvent>?,
        val scheduleMarkets: List<CompositeMarket>,
        val currentStageKindSubtitle: String?
)
