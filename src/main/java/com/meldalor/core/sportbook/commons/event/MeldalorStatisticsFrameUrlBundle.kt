/*
 * Carries the inputs that EventUtils.getMeldalorStatisticsUrl turns into a statistics frame URL.
 */
package com.meldalor.core.sportbook.commons.event

import com.meldalor.core.sportbook.api.event.StatisticsType

/**
 * A null basicUrl yields no URL, and other null fields are omitted.
 */
data class MeldalorStatisticsFrameUrlBundle(
    val basicUrl: String?,

    val theme: String?,
    val lang: String,
    val platform: String,

    val fsid: String?,
    val clientId: String?,
    val deviceId: String?,
    val analyticsId: String?,
    val sysId: Int?,

    val statisticsType: StatisticsType?,

    val disciplineId: Int?,
    val eventId: Int,

    val team1Name: String?,
    val team2Name: String?,
)
