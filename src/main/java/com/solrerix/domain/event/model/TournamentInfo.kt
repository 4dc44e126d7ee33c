/*
 * Links a tournament id and name to its discipline id.
 */
package com.solrerix.domain.event.model

class TournamentInfo(val tournamentId: Int, val disciplineId: Int, val tournamentName: String)
