package com.meldalor.core.sportbook.api.subcategory.network.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SubcategoryDTO(
    @SerializedName("num") val id: Int,
    val name: String,
    val type: Int,
    val quotes: List<QuoteDTO>?,
    val lineType: String,
    val eventId: Int,
    @SerializedName("expanded") val isExpanded: Boolean,
    @SerializedName("updated") val isUpdated: Boolean
) : Serializable {
    /**
     * Checks if the subcategory data stands for a main one.
     */
    fun isMain(): Boolean {
        /*
            "num": 120,
            "name": "Main",
            "type": 0
         */
        return type == OTHER_TYPE && id == MAIN_ID
    }

    /**
     * Checks if the subcategory data stands for a handicap one.
     */
    fun isHand() = type == HAND_TYPE

    /**
     * Checks if the subcategory data stands for a total one.
     */
    fun isTotal() = type == TOTAL_TYPE

    override fun toString(): String {
        return name
    }

    /**
     * Hash uses only id while equals also checks type; equal objects still share a hash.
     */
    override fun hashCode(): Int {
        return id
    }

    override fun equals(other: Any?): Boolean {
        return if (other == null || this.javaClass != other.javaClass) {
            false
        } else {
            // Two subcategories with the same num but different types are not equal.
            id == (other as SubcategoryDTO).id && type == other.type
        }
    }

    companion object {
        const val MAIN_ID = 120
        const val OTHER_TYPE = 0
        const val HAND_TYPE = 1
        const val TOTAL_TYPE = 2
    }
}
