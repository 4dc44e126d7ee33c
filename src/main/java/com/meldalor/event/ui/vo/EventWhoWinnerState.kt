/*
 * Three singleton outcomes, Team1, Team2 or Draw, carrying no data.
 */
package com.meldalor.event.ui.vo

sealed class EventWhoWinnerState {

    object Team1 : EventWhoWinnerState()
    object Team2 : EventWhoWinnerState()
    object Draw : EventWhoWinnerState()
}
