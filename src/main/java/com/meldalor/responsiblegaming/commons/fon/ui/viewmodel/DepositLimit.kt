/*
 * Deposit limit amount plus switch; getCheckedValue gives null when unchecked.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.viewmodel

data class DepositLimit(
    val isChecked: Boolean,
    val value: Double
) {
    fun getCheckedValue(): Double? = if (isChecked) value else null
}
