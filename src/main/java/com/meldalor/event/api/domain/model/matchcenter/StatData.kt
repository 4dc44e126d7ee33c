/*
 * A named stat row with one required value and one optional value.
 */
package com.meldalor.event.api.domain.model.matchcenter

data class StatData(
    val name: String,
    val value1: String,
    val value2: String?,
)
