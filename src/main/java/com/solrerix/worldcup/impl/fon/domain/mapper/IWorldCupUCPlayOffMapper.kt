/*
 * Contract for turning tournament data plus a list of sportsbook events into the play-off model.
 */
package com.solrerix.worldcup.impl.fon.domain.mapper

import com.solrerix.worldcup.api.domain.model.WorldCupPlayOff
import com.solrerix.worldcup.impl.fon.domain.model.WorldCupData
import com.meldalor.core.sportbook.api.event.Event

interface IWorldCupUCPlayOffMapper {

	fun mapPlayOff(worldCupData: WorldCupData, sportEvents: List<Event>): WorldCupPlayOff
}
