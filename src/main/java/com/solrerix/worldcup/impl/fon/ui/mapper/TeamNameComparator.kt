/*
 * Orders TeamInfo entries by teamName alone, through compareValues, so entries with equal names
 * compare as equal.
 */
package com.solrerix.worldcup.impl.fon.ui.mapper

import com.solrerix.worldcup.impl.fon.ui.mapper.WorldCupOutcomesAndEventsTableStateMapper.TeamInfo

/** Compares `TeamInfo` by team name. */
internal class TeamNameComparator : Comparator<TeamInfo> {
    override fun compare(a: TeamInfo, b: TeamInfo) = compareValues(a.teamName, b.teamName)
}
