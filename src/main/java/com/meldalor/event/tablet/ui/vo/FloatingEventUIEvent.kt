/*
 * Models the user actions of the floating event window as one sealed type, so a handler can match
 * every case exhaustively. Cases that need data carry it, such as the event id, the chosen table
 * entry or the requested playing state.
 */
package com.meldalor.event.tablet.ui.vo

import com.meldalor.line.ui.vo.TableEntryVO

sealed class FloatingEventUIEvent {
    data class OnEventControllerClicked(val eventId: Int) : FloatingEventUIEvent()
    object OnCloseWindowClicked : FloatingEventUIEvent()
    class SelectQuote(val tableEntry: TableEntryVO) : FloatingEventUIEvent()
    object OnAuthClicked : FloatingEventUIEvent()
    class ToggleStreamPlaying(val isPlaying: Boolean) : FloatingEventUIEvent()
    object RetryClicked : FloatingEventUIEvent()
    object OnBetSettingsClicked : FloatingEventUIEvent()
    object SliderWasScrolled : FloatingEventUIEvent()
}
