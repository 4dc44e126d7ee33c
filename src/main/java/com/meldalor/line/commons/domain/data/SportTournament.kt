/*
 * Carries one tournament's IDs, names, discipline, millisecond timings and root event count as
 * immutable data.
 */
package com.meldalor.line.commons.domain.data

import com.meldalor.core.sportbook.api.event.TranslationType

/**
 * Betting cutoff, translation types and sort order are nullable, so readers must handle them being
 * absent.
 */
data class SportTournament(
    val tournamentID: Int,
    val tournamentName: String,
    val disciplineID: Int,
    val disciplineName: String,
    val betBeforeMillis: Long?,
    val millisUntilFirstEvent: Long,
    val translationTypes: List<TranslationType>?,
    val sortOrder: String?,
    val rootEventsCount: Int
)
