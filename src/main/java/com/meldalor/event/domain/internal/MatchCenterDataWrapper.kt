/*
 * Pairs match center data with a flag marking it as outdated.
 */
package com.meldalor.event.domain.internal

import com.meldalor.event.domain.model.MatchCenterData

data class MatchCenterDataWrapper(
    val matchCenterData: MatchCenterData,
    val outdated: Boolean
)
