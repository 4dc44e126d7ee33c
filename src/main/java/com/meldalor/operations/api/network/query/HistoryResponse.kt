/*
 * Gson-mapped account history batch with balances, a completed flag and raw operations. Operations
 * count as equal by markerId alone.
 */
package com.meldalor.operations.api.network.query

import com.meldalor.core.session.api.network.response.BaseResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class HistoryResponse(
    val clientId: Long,
    val balance: Double,
    val bonusBalance: Double,
    @SerializedName("completed") val isCompleted: Boolean,
    val operations: List<RawOperation>
) : BaseResponse() {
    class RawOperation(
        val saldoId: Long,
        @SerializedName("Id")
        val id: Long,
        val time: Long,
        val operationId: String,
        val sum: Double,
        val bonusSum: Double,
        val markerId: String?,
        private val corr: String,
        private val betSum: Double,
        private val resultSum: Double,
        private val calculated: Boolean,
        private val currentBalance: Double
    ) : Serializable {
        override fun equals(other: Any?): Boolean {
            if (other !is RawOperation) return false
            // Two operations with different ids but the same markerId are equal, and two null
            // markers also match.
            return markerId == other.markerId
        }

        /**
         * Agrees with equals, because a null marker hashes to 0.
         */
        override fun hashCode(): Int = markerId?.hashCode() ?: 0
    }
}
