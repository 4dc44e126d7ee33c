/*
 * Limit amount plus switch; getCheckedValue yields null while switched off.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.viewmodel

data class BetSumLimit(
    val isChecked: Boolean,
    val value: Double
) {

    fun getCheckedValue(): Double? = if (isChecked) value else null
}
