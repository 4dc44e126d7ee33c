/*
 * Holds a system bet's selected and total counts, rendered as "selected/total", and empty() gives
 * 0/0.
 */
package com.meldalor.data.dto

import java.io.Serializable

data class SystemBetProperties(
    var selected: Int,
    var total: Int
) : Serializable {
    fun asMessage(): String = "$selected/$total"

    companion object {
        fun empty(): SystemBetProperties = SystemBetProperties(0, 0)
    }
}
