/*
 * Holds the list of limit rows that CurrentLimitsWidget renders, in order.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.widget

data class CurrentLimitsVO(
    val limits: List<LimitProgressVO>
)
