package com.meldalor.line.impl.fon.ui.data

data class TournamentInfo(
    val tournamentID: Int,
    /** показывает полностью ли загружен список событий в турнире */
    val isEventsLoaded: Boolean,
    val isSelected: Boolean
) {
    /**
     * True only while the selected tournament's events are still loading.
     */
    val isInProgress: Boolean
        get() = !isEventsLoaded && isSelected
}
