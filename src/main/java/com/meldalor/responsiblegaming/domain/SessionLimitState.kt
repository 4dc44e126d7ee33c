/*
 * Session limit settings; defaults mean disabled, zero milliseconds, no description.
 */
package com.meldalor.responsiblegaming.domain

import com.meldalor.core.vo.StringVO

data class SessionLimitState(
    val isEnabled: Boolean = false,
    val limitMills: Long = 0,
    val description: StringVO? = null
)
