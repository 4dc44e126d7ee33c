/*
 * Describes one bet type read by Gson: an id plus an embedded object whose integer code maps to a
 * BetType and whose string sets list the operation ids for each stage of a bet. getOperationType
 * classifies an operation id against those sets, allOperations unions them into a cached set, and
 * identity rests on the id alone.
 */
package com.meldalor.operations.api.network.data

import com.meldalor.operations.api.network.data.ComputationOperation.BetType
import com.meldalor.operations.api.network.data.ComputationOperation.OperationType
import com.google.gson.annotations.SerializedName

class OperationBetType(
    val id: String,
    @SerializedName("object")
    private val embeddedObject: EmbeddedObject,
    @SerializedName("allOperations")
    private var _allOperations: MutableSet<String>?
) {
    /**
     * Codes 3 and 4 both give CASINO, and 6 and 7 both give QUICK_GAME; any unlisted code, such as
     * 1 or 8, falls back to ORDINARY.
     */
    val betType: BetType
        get() = when (embeddedObject.betType) {
            2 -> BetType.SUPEREXPRESS
            3, 4 -> BetType.CASINO
            5 -> BetType.CASINO_24
            6, 7 -> BetType.QUICK_GAME
            else -> BetType.ORDINARY
        }

    val name: String?
        get() = embeddedObject.name

    val zeroSumConsiderReturned: Boolean
        get() = embeddedObject.zeroSumConsiderReturned

    val allOperations: Set<String>
        get() {
            // Built once on first read and cached in _allOperations. It includes
            // operationAdditionalFinances, which getOperationType never checks, so an id found
            // only there is in this set but maps to an empty type set.
            if (_allOperations == null) {
                val set = HashSet<String>()
                set.addAll(embeddedObject.operationRegister)
                set.addAll(embeddedObject.operationCalculated)
                set.addAll(embeddedObject.operationSell)
                set.addAll(embeddedObject.operationCancelSell)
                set.addAll(embeddedObject.operationCancelRegister)
                set.addAll(embeddedObject.operationAnnul)
                set.addAll(embeddedObject.operationReturn)
                set.addAll(embeddedObject.operationRestoreUncalculatedState)
                set.addAll(embeddedObject.operationAdditionalFinances)
                set.addAll(embeddedObject.operationChangeBetSum)
                _allOperations = set
            }
            return _allOperations!!
        }

    /**
     * Checks each stage set in turn, so an id listed in several sets yields several types and an
     * unknown id yields an empty set; a new HashSet is built on every call.
     */
    fun getOperationType(operationId: String): Set<OperationType> {
        val set = HashSet<OperationType>()
        if (embeddedObject.operationRegister.contains(operationId)) {
            set.add(OperationType.BET_REGISTERED)
        }
        if (embeddedObject.operationCalculated.contains(operationId)) {
            set.add(OperationType.BET_CALCULATED)
        }
        if (embeddedObject.operationSell.contains(operationId)) {
            set.add(OperationType.BET_SOLD)
        }
        if (embeddedObject.operationCancelSell.contains(operationId)) {
            set.add(OperationType.BET_SELL_CANCELLED)
        }
        if (embeddedObject.operationCancelRegister.contains(operationId)) {
            set.add(OperationType.BET_REGISTRATION_CANCELLED)
        }
        if (embeddedObject.operationAnnul.contains(operationId)) {
            set.add(OperationType.BET_ANULLED)
        }
        if (embeddedObject.operationReturn.contains(operationId)) {
            set.add(OperationType.BET_RETURNED)
        }
        if (embeddedObject.operationRestoreUncalculatedState.contains(operationId)) {
            set.add(OperationType.BET_UNCALC_RESTORED)
        }
        if (embeddedObject.operationChangeBetSum.contains(operationId)) {
            set.add(OperationType.BET_CHANGE_SUM)
        }
        return set
    }

    /**
     * Two bet types are equal when their ids match and the embedded data is ignored; hashCode uses
     * the same id, so hashed collections agree with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val type = other as OperationBetType
        return id == type.id
    }

    override fun hashCode() = id.hashCode()

    class EmbeddedObject(
        val betType: Int,
        val betTypeName: String,
        val name: String?,
        val zeroSumConsiderAnnuled: Boolean,
        val zeroSumConsiderReturned: Boolean,
        val operationRegister: Set<String>,
        val operationCalculated: Set<String>,
        val operationSell: Set<String>,
        val operationCancelSell: Set<String>,
        val operationCancelRegister: Set<String>,
        val operationAnnul: Set<String>,
        val operationReturn: Set<String>,
        val operationRestoreUncalculatedState: Set<String>,
        val operationAdditionalFinances: Set<String>,
        val operationChangeBetSum: Set<String>
    )
}
