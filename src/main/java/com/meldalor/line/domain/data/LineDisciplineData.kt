/*
 * Discipline id, name, milliseconds until its first event, and optional translations.
 */
package com.meldalor.line.domain.data

import com.meldalor.core.vo.StringVO

data class LineDisciplineData (
    val id: Int,
    val name: StringVO,
    val millisUntilFirstEvent: Long,
    val translations: Set<String>?
)
