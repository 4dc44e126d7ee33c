/*
 * Display states for AutobetDrawWidget.acceptState; only Draw carries text, a date and a draw
 * number.
 */
package com.meldalor.superexpress.ui.widget.autobet

sealed class AutobetDrawWidgetState {

    data class Draw(val date: String, val number: String) : AutobetDrawWidgetState()
    object NoActiveDraw : AutobetDrawWidgetState()
    object Loading : AutobetDrawWidgetState()
}
