/*
 * Singleton winner outcomes Team1, Team2 or Draw, so a `when` over them can be exhaustive.
 */
package com.meldalor.event.api.ui.state

sealed class EventWhoWinnerState {
    object Team1 : EventWhoWinnerState()
    object Team2 : EventWhoWinnerState()
    object Draw : EventWhoWinnerState()
}
