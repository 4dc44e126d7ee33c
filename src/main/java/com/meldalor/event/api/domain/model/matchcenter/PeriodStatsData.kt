/*
 * Names a stats period; as a map key, its equality compares both name and isActive.
 */
package com.meldalor.event.api.domain.model.matchcenter

data class PeriodStatsData(
    val name: String,
    val isActive: Boolean,
)
