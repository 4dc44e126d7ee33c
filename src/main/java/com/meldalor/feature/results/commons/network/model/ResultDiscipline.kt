/*
 * Gson model of a discipline whose numeric IDs arrive as strings and are parsed to Long on each
 * read. Equality and hashing use only the raw id, so two instances with null ids are equal.
 */
package com.meldalor.feature.results.commons.network.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ResultDiscipline(
    @SerializedName("id") private val _id: String?,
    @SerializedName("meldalorId") private val _meldalorId: String,
    @SerializedName("name") private val _name: String?
) : Serializable {

    val id: Long? get() = _id?.toLong()

    /**
     * Throws NumberFormatException when the string is not numeric.
     */
    val meldalorId: Long get() = _meldalorId.toLong()

    val name: String?
        get() = _name?.replace('\u00A0', ' ') // replace non-breaking space with normal space

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val that = other as ResultDiscipline
        return _id == that._id
    }

    override fun hashCode(): Int = _id?.hashCode() ?: 0
}
