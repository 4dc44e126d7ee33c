/*
 * Serializable value pairing an update-required flag with a float percent value.
 */
package com.meldalor.core.data

import java.io.Serializable

data class TimerIndicatorInfo(
    val requiresDataUpdate: Boolean,
    val percent: Float
) : Serializable
