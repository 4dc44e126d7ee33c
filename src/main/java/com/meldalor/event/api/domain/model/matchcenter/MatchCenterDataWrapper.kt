/*
 * Carries match-center data together with a flag marking it as outdated.
 */
package com.meldalor.event.api.domain.model.matchcenter

data class MatchCenterDataWrapper(
    val matchCenterData: MatchCenterData,
    val outdated: Boolean,
)
