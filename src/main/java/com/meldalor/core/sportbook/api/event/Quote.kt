/*
 * Holds one quote's numeric value, optional parameter text and bounds, and its flex and blocked
 * flags.
 */
package com.meldalor.core.sportbook.api.event

data class Quote(
    val quoteID: Int,
    val eventID: Int,
    val eventKindID: String?,
    val value: Double,
    val paramText: String?,
    val paramValue: Int?,
    val lowParamValue: Int?,
    val highParamValue: Int?,
    val isFlexParam: Boolean,
    val isBlocked: Boolean,
)
