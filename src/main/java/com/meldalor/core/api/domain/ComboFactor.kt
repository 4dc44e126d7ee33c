/*
 * Holds one factor of a combination: event id, kind, quote id and an optional parameter, compared
 * by value.
 */
package com.meldalor.core.api.domain

data class ComboFactor(
    val eventID: Int,
    val kind: String,
    val quoteID: Int,
    val param: Int?,
)
