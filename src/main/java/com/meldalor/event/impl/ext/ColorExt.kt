/*
 * Returns the bound team's primary color for team 1 or 2, and null for any other team.
 */
package com.meldalor.event.impl.ext

import com.meldalor.event.api.domain.model.matchcenter.MatchCenterData

fun MatchCenterData.latestEventColor() = when (boundTeam) {
    1 -> primaryColor1
    2 -> primaryColor2
    else -> null
}
