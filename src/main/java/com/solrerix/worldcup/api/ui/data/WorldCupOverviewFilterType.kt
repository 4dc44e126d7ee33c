/*
 * Models the overview filters as a closed set: schedule by market, group stage by group codes,
 * play-off by page.
 */
package com.solrerix.worldcup.api.ui.data

import com.meldalor.core.sportbook.api.event.CompositeMarketID

sealed class WorldCupOverviewFilterType{

	data class Schedule(
		val markets: CompositeMarketID
	) : WorldCupOverviewFilterType()

	data class GroupStage(
		val groupCodes: List<Int>
	) : WorldCupOverviewFilterType()

	data class PlayOff(
		val page: PlayOffPageType,
	) : WorldCupOverviewFilterType()
}
