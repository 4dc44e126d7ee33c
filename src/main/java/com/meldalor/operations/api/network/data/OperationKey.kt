/*
 * Serves as the key for merged operations, pairing a marker with a bet type; hashCode combines
 * both through Arrays.hashCode.
 */
package com.meldalor.operations.api.network.data

import java.io.Serializable
import java.util.Arrays

class OperationKey(
    val marker: String?,
    val type: OperationBetType?
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val key = other as OperationKey
        // Keys without a type never equal another instance, even with the same marker, so each one
        // stays a separate map entry.
        if (type == null && key.type == null) {
            return false
        }
        return marker == key.marker && type == key.type
    }

    override fun hashCode(): Int {
        val dst = arrayOfNulls<Any>(2)
        dst[0] = marker
        dst[1] = type
        return Arrays.hashCode(dst)
    }
}
