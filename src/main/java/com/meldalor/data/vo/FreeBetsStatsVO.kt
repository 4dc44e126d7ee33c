/*
 * Serializable pair of a count and a Double sum, compared by value.
 */
package com.meldalor.data.vo

import java.io.Serializable

data class FreeBetsStatsVO(val number: Int, val sum: Double) : Serializable
