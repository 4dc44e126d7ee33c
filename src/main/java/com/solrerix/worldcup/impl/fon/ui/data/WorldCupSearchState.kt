/*
 * Search is either unavailable or available for the listed tournament IDs.
 */
package com.solrerix.worldcup.impl.fon.ui.data

sealed class WorldCupSearchState {

    object Unavailable : WorldCupSearchState()
    data class Available(val tournamentIDs: List<Int>) : WorldCupSearchState()
}
