/*
 * Shared animation durations in milliseconds for the bet widget, keyboard, success and
 * factor-change transitions.
 */
package com.meldalor.betting.ui.widget.internal.betplace.util

internal object BetWidgetConst {

    const val BET_WIDGET_TRANSITION_DURATION_MILLIS = 375L

    const val BET_KEYBOARD_TRANSITION_DURATION_MILLIS = 375L

    const val BET_SUCCESS_MANUAL_WIDGET_TRANSITION_DURATION_MILLIS = 250L

    const val FACTOR_CHANGE_TRANSITION_DURATION_MILLIS = 100L
}
