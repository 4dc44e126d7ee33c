/*
 * List of next-limit entries, rendered one row each by NextLimitDatesWidget.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.widget

data class NextLimitDatesVO(val limits: List<NextLimitDateVO>)
