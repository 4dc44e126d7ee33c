/*
 * One availability period: a list of days, plus start and finish values in minutes.
 */
package com.meldalor.core.client.impl.fon.network.dto

data class PeriodDTO(
    val days: List<String>?,
    val startMinutes: Int?,
    val finishMinutes: Int?
)
