/*
 * Countdown length in milliseconds, label text and finish action for TimeRestrictionWidget.
 */
package com.meldalor.payments.impl.fon.ui.widget

data class TimeRestrictionVO(
    val remainTime: Long,
    val remainText: String,
    val callback: () -> Unit
)
