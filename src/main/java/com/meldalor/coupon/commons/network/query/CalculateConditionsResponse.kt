/*
 * Deserialized server reply that tells, per coupon marker, whether it can be sold, its sell sum
 * and a temporary block flag, plus a version, a more-data flag and an update frequency code.
 * Getters give defaults for nullable raw fields: a missing conditions list becomes empty, and the
 * frequency code maps to seconds.
 */
package com.meldalor.coupon.commons.network.query

import com.meldalor.core.session.api.network.response.BaseResponse
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CalculateConditionsResponse(
    result: String?,
    val version: String?,
    val hasMoreData: Boolean,
    val recommendedUpdateFrequency: Int?,
    @SerializedName("conditions") private val _conditions: List<Condition>?
) : BaseResponse(result) {

    class Condition(
        @SerializedName("regId") val marker: String,
        @SerializedName("canSell") val isSellable: Boolean,
        @SerializedName("completeSellSum") private val _price: Long,
        @SerializedName("tempBlock") val isTemporarilyBlocked: Boolean
    ) : Serializable {

        // The server sends the price in hundredths
        val price
            get() = _price / 100.0

        /**
         * Copies the condition with a new raw price in the same hundredths unit, so 12345 reads
         * back as price 123.45.
         */
        fun cloneWithNewPrice(newPrice: Long) =
            Condition(marker, isSellable, newPrice, isTemporarilyBlocked)
    }

    // Maps the server's frequency code to an interval in seconds
    val recommendedUpdateFrequencySeconds: Int?
        get() =
            recommendedUpdateFrequency?.let {
                // Any other code, or a null code, yields null; for example, code 2 gives 30
                // seconds.
                when (it) {
                    1 -> 60
                    2 -> 30
                    3 -> 3
                    else -> null
                }
            }

    val conditions: List<Condition>
        get() = _conditions ?: emptyList()

    companion object {
        // EMPTY carries frequency code 0, so its seconds getter returns null.
        val EMPTY = CalculateConditionsResponse(null, "", false, 0, emptyList())
    }
}
