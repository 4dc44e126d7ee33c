/*
 * Pairs a timer's fill percent with a flag that asks for a data update.
 */
package com.meldalor.data.dto

import java.io.Serializable

data class TimerIndicatorDTO(
    val requiresDataUpdate: Boolean,
    val percent: Float
) : Serializable
