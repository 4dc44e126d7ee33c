/*
 * Serializable record holding an id plus creation, start and end times, jackpots, pool and stake
 * limits, all already formatted as strings.
 */
package com.meldalor.data.vo

import java.io.Serializable

data class SuperexpressInfoVO(
    val id: Int,
    val createdTimeFormatted: String,
    val startedTimeFormatted: String,
    val endedTimeFormatted: String,
    val jackpotFormatted: String,
    val advJackpotFormatted: String,
    val poolFormatted: String,
    val minStakeFormatted: String,
    val maxStakeFormatted: String
) : Serializable
