/*
 * One sport discipline with its name, optional translation types, milliseconds until its first
 * event, optional sort order and root event count.
 */
package com.meldalor.line.commons.domain.data

import com.meldalor.core.sportbook.api.event.TranslationType

data class SportDiscipline(
    val disciplineID: Int,
    val disciplineName: String,
    val translationTypes: List<TranslationType>?,
    val millisUntilFirstEvent: Long,
    val sortOrder: String?,
    val rootEventsCount: Int,
)
