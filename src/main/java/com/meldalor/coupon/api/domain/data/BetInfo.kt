/*
 * Bet record deserialized by Gson, with SerializedName mapping the JSON keys stakeName, sportId
 * and param onto differently named fields.
 */
package com.meldalor.coupon.api.domain.data

import androidx.annotation.StringDef
import com.google.gson.annotations.SerializedName

class BetInfo(
    @SerializedName(value = "stakeName")
    val name: String,
    val eventId: Long,
    val rootEventId: Long,
    val eventName: String?,
    private val eventStartTime: Long?,
    @SerializedName(value = "sportId")
    val disciplineId: Int?,
    @Result
    val result: String,
    val factorValue: Double,
    val factorId: Long,
    @SerializedName(value = "param")
    private val _param: Int?,
    val paramText: String?,
    val score: String?,
    val dontShowScore: Boolean?,
    val resultScore: String?,
) {

    companion object {

        const val RESULT_WON = "win"
        const val RESULT_LOST = "lose"
        const val RESULT_NONE = "none"
        const val RESULT_CANCELLED = "cancel"
        const val RESULT_RETURNED = "return"
        const val RESULT_SOLD = "sold"
    }

    /**
     * Treats the stored value as seconds and multiplies by 1000, so 90 becomes 90000; null stays
     * null.
     */
    fun getEventStartTimeMillis(): Long? = eventStartTime?.let { it * 1000 }

    /**
     * Treats the stored integer as hundredths: 250 becomes 2.5, and null stays null.
     */
    fun getParam(): Double? = _param
        ?.toDouble()
        ?.div(100.0)

    /**
     * StringDef is only checked by lint at compile time; Gson can still fill result with any
     * string.
     */
    @Retention(AnnotationRetention.BINARY)
    @StringDef(RESULT_WON, RESULT_LOST, RESULT_NONE, RESULT_CANCELLED, RESULT_RETURNED, RESULT_SOLD)
    annotation class Result
}
