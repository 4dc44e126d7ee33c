/*
 * Gson model of a tournament whose IDs arrive as strings and are parsed to Long on each read,
 * throwing NumberFormatException for non-numeric text. Equality uses only the raw id and needs an
 * exact class match.
 */
package com.meldalor.feature.results.commons.network.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class ResultTournament(
    @SerializedName("id") val _id: String,
    @SerializedName("meldalorCompetitionId") val _meldalorId: String,
    val name: String,
    @SerializedName("sport") val _disciplineId: String,
    @SerializedName("meldalorSportId") val _meldalorDisciplineId: String,
    @SerializedName("events") val _eventIds: List<Long>?
) : Serializable {

    val id: Long get() = _id.toLong()

    val meldalorId: Long get() = _meldalorId.toLong()

    val disciplineId: Long get() = _disciplineId.toLong()

    val meldalorDisciplineId: Long get() = _meldalorDisciplineId.toLong()

    /**
     * Returns a fresh mutable copy on each call, or an empty list when the field is null, so edits
     * to it never change this tournament.
     */
    val eventIds: MutableList<Long> get() = _eventIds?.toMutableList() ?: ArrayList()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val that = other as ResultTournament
        return _id == that._id
    }

    override fun hashCode(): Int = _id.hashCode()
}
