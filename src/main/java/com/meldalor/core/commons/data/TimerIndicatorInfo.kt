/*
 * Serializable pair of a percent value and a flag asking for a data update.
 */
package com.meldalor.core.commons.data

import java.io.Serializable

data class TimerIndicatorInfo(
    val requiresDataUpdate: Boolean,
    val percent: Float
): Serializable
