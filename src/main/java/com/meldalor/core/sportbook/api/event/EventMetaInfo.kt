/*
 * Holds discipline and tournament identifiers with their names as one value.
 */
package com.meldalor.core.sportbook.api.event

data class EventMetaInfo(val disciplineID: Int, val disciplineName: String, val tournamentID: Int, val tournamentName: String)
