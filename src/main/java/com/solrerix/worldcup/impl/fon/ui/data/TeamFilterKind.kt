/*
 * Chooses between no team filtering and filtering by one team ID.
 */
package com.solrerix.worldcup.impl.fon.ui.data

sealed class TeamFilterKind {

    object All : TeamFilterKind()
    data class ByTeam(val teamID: Int) : TeamFilterKind()
}
