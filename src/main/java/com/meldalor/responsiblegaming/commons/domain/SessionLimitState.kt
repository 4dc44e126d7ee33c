/*
 * Session limit settings; by default disabled, zero milliseconds, no description text.
 */
package com.meldalor.responsiblegaming.commons.domain

import com.solrerix.ui.core.common.vo.IStringVO

data class SessionLimitState(
    val isEnabled: Boolean = false,
    val limitMills: Long = 0,
    val description: IStringVO? = null,
)
