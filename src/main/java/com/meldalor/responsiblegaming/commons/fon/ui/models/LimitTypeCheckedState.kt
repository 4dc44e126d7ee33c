/*
 * Pairs a session limit type with whether it is checked, compared by value.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.models

import com.meldalor.responsiblegaming.commons.domain.SessionLimitType

data class LimitTypeCheckedState(
    val limitType: SessionLimitType,
    val isChecked: Boolean,
)
