/*
 * Serializable value holding one favourite bet amount.
 */
package com.meldalor.data.vo

import java.io.Serializable
import java.util.UUID

data class FavoriteBetVO(
    val value: Double
) : Serializable {
    /**
     * Declared outside the constructor, so equals and hashCode ignore it, and every instance,
     * copies included, draws a new random Long.
     */
    val id = UUID.randomUUID().mostSignificantBits
    companion object {
        fun fromValue(value: Double): FavoriteBetVO {
            return FavoriteBetVO(value)
        }
    }
}
