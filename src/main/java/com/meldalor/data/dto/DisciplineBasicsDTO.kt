/*
 * Keeps only a discipline's id and name as a serializable data class; fromDTO copies both from a
 * Discipline.
 */
package com.meldalor.data.dto

import com.meldalor.sdk.line.model.Discipline
import java.io.Serializable

data class DisciplineBasicsDTO(
        val id: Int,
        val name: String
) : Serializable {
    companion object {
        fun fromDTO(discipline: Discipline) =
                DisciplineBasicsDTO(discipline.id, discipline.name)
    }
}
