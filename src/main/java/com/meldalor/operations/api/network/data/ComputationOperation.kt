/*
 * Builds one aggregated bet operation out of raw history entries that belong to the same
 * operation. create makes an empty instance from the first raw entry and passes it through merge.
 * Each merge returns a new copy that adds the entry's amounts to stake or result, widens the time
 * bounds and inserts the entry into a list of atomic operations sorted newest first.
 * addAtomicOperation only adds a list entry and leaves the amounts alone. Since merge carries the
 * balance fields over unchanged, stampBalance is how they get set after creation.
 */
package com.meldalor.operations.api.network.data

import com.meldalor.operations.api.network.query.HistoryResponse
import java.io.Serializable

/**
 * Every amount defaults to zero, so the empty instance built in create gains its first amounts
 * only through merge.
 */
data class ComputationOperation(
    val id: String,
    val operationId: String,
    val marker: String?,
    val saldoId: Long,
    val name: String,
    val operationTypes: Set<OperationType> = emptySet(),
    val betType: BetType? = null,
    val zeroSumConsiderReturned: Boolean,
    val betTypeName: String?,
    val firstTimestampMillis: Long? = null,
    val lastTimestampMillis: Long? = null,
    val stake: Double = 0.0,
    val bonusStake: Double = 0.0,
    val result: Double = 0.0,
    val bonusResult: Double = 0.0,
    val totalSum: Double = 0.0,
    val totalBonusSum: Double = 0.0,
    val balance: Double = 0.0,
    val bonusBalance: Double = 0.0,
    val sum: Double = 0.0,
    val bonusSum: Double = 0.0,
    val atomicOperations: List<AtomicOperation> = emptyList()
) : Serializable {

    enum class BetType {
        ORDINARY, SUPEREXPRESS, CASINO, CASINO_24, QUICK_GAME
    }

    enum class OperationType {
        BET_REGISTERED,
        BET_REGISTRATION_CANCELLED,
        BET_CALCULATED,
        BET_SOLD,
        BET_SELL_CANCELLED,
        BET_ANULLED,
        BET_RETURNED,
        BET_UNCALC_RESTORED,
        BET_CHANGE_SUM,
    }

    val isOrdinaryBet: Boolean
        get() = betType == BetType.ORDINARY

    val isSuperexpressBet: Boolean
        get() = betType == BetType.SUPEREXPRESS

    /**
     * Both casino variants count as a casino bet.
     */
    val isCasinoBet: Boolean
        get() = betType == BetType.CASINO || betType == BetType.CASINO_24

    val isQuickGameBet: Boolean
        get() = betType == BetType.QUICK_GAME

    fun merge(
        operationName: String,
        rawOperation: HistoryResponse.RawOperation,
        operationTypes: Set<OperationType>,
        betType: BetType?,
        betTypeName: String?,
        zeroSumConsiderReturned: Boolean
    ): ComputationOperation {
        // rawOperation.time is in seconds; the bounds are kept in milliseconds.
        val timeMillis = rawOperation.time * 1000L

        // Null means this operation does not move the earliest bound and the old value is kept.
        val firstTs = if (firstTimestampMillis == null || timeMillis < firstTimestampMillis) timeMillis else null

        // Null again means no change. Example: with bounds 1000..5000 ms, an entry at time 3
        // becomes 3000 ms, so neither bound moves and the name, types and bet type are kept.
        val lastTs = if (lastTimestampMillis == null || timeMillis > lastTimestampMillis) timeMillis else null

        // Only an operation newer than the last merged one updates name, types and bet type
        val incomingName = if (lastTs != null) operationName else null
        val incomingOperationTypes = if (lastTs != null) operationTypes else null
        val incomingOperationType = if (lastTs != null) betType else null
        val incomingBetTypeName = if (lastTs != null) betTypeName else null

        // The running totals start from this instance and are changed below only by the current
        // entry.
        var stake: Double = this.stake
        var bonusStake: Double = this.bonusStake
        var result: Double = this.result
        var bonusResult: Double = this.bonusResult
        var totalAmount: Double = this.totalSum
        var bonusTotalAmount: Double = this.totalBonusSum

        // merge never changes the balances; stampBalance sets them.
        val balance: Double = this.balance
        val bonusBalance: Double = this.bonusBalance

        var sum: Double = this.sum
        var bonusSum: Double = this.bonusSum

        val atomicOperations: MutableList<AtomicOperation> = this.atomicOperations.toMutableList()
        atomicOperations.add(
            AtomicOperation(
                rawOperation = rawOperation,
                name = operationName,
                _operationTypes = operationTypes,
                betType = betType
            )
        )
        // Newest first, so the entry with the latest time sits at index 0.
        atomicOperations.sortWith(AtomicOperationComparator())

        // A registration or sum-change entry is stake and any other type is result. Example: stake
        // 100 plus a BET_CHANGE_SUM entry of 50 gives stake 150, while a BET_CALCULATED entry of
        // 250 adds 250 to result.
        if (!operationTypes.contains(OperationType.BET_REGISTERED) && !operationTypes.contains(OperationType.BET_CHANGE_SUM)) {
            result += rawOperation.sum
            bonusResult += rawOperation.bonusSum
        } else {
            stake += rawOperation.sum
            bonusStake += rawOperation.bonusSum
        }

        // Sum-change entries leave sum and the total untouched. Any other entry replaces sum with
        // its own amount, in merge order rather than time order, and adds that amount to the
        // total.
        if (!operationTypes.contains(OperationType.BET_CHANGE_SUM)) {
            sum = rawOperation.sum
            bonusSum = rawOperation.bonusSum
            totalAmount += rawOperation.sum
            bonusTotalAmount += rawOperation.bonusSum
        }

        // zeroSumConsiderReturned always comes from this call, whereas the name, types, bet type
        // and its name change only when the entry is newer than every earlier one.
        return copy(
            name = incomingName ?: name,
            operationTypes = incomingOperationTypes ?: this.operationTypes,
            betType = incomingOperationType ?: this.betType,
            zeroSumConsiderReturned = zeroSumConsiderReturned,
            betTypeName = incomingBetTypeName ?: this.betTypeName,
            firstTimestampMillis = firstTs ?: firstTimestampMillis,
            lastTimestampMillis = lastTs ?: lastTimestampMillis,
            stake = stake,
            bonusStake = bonusStake,
            result = result,
            bonusResult = bonusResult,
            totalSum = totalAmount,
            totalBonusSum = bonusTotalAmount,
            balance = balance,
            bonusBalance = bonusBalance,
            sum = sum,
            bonusSum = bonusSum,
            atomicOperations = atomicOperations
        )
    }

    fun addAtomicOperation(
        rawOperation: HistoryResponse.RawOperation,
        operationName: String,
        operationTypes: Set<OperationType>,
        betType: BetType?
    ): ComputationOperation {
        // An entry whose marker differs is ignored. Two null markers count as equal, so that entry
        // goes through.
        if (marker != rawOperation.markerId) return this

        val atomicOperations: MutableList<AtomicOperation> = atomicOperations.toMutableList()

        // An entry is a duplicate when its time and name match an existing entry; its types and
        // amounts are not compared.
        val shouldAddOperation = !atomicOperations.any {
            val similarOperation = rawOperation.time == it.rawOperation.time
            val similarName = operationName == it.name
            similarOperation && similarName
        }
        if (shouldAddOperation) {
            atomicOperations.add(
                AtomicOperation(
                    rawOperation = rawOperation,
                    name = operationName,
                    _operationTypes = operationTypes,
                    betType = betType
                )
            )
            // Entries with equal times are ordered by bet type in enum order, with a null bet type
            // first.
            atomicOperations.sortWith(
                AtomicOperationComparator().thenBy { atomicOperation -> atomicOperation.betType }
            )

            // Only the list changes here, so the totals and time bounds stay as they were.
            return copy(atomicOperations = atomicOperations)
        } else {
            return this
        }
    }

    private class AtomicOperationComparator : Comparator<AtomicOperation>, Serializable {
        override fun compare(atomicOperation1: AtomicOperation, atomicOperation2: AtomicOperation): Int {
            // When the second entry is later the sign is 1, which puts the first entry after it
            // and gives descending time order; equal times give 0.
            return when (
                Math.signum(atomicOperation2.rawOperation.time.toDouble() - atomicOperation1.rawOperation.time.toDouble()).toInt()
            ) {
                1 -> 1
                -1 -> -1
                else -> 0
            }
        }
    }

    companion object {
        fun create(
            name: String,
            rawOperation: HistoryResponse.RawOperation,
            operationTypes: Set<OperationType>,
            betType: BetType?,
            betTypeName: String?,
            zeroSumConsiderReturned: Boolean
        ): ComputationOperation {
            // The new instance has no time bounds yet, so merge sets both bounds to this entry's
            // time and records its amounts once.
            return ComputationOperation(
                id = rawOperation.id.toString(),
                operationId = rawOperation.operationId,
                marker = rawOperation.markerId,
                saldoId = rawOperation.saldoId,
                name = name,
                zeroSumConsiderReturned = zeroSumConsiderReturned,
                betTypeName = betTypeName
            ).merge(
                operationName = name,
                rawOperation = rawOperation,
                operationTypes = operationTypes,
                betType = betType,
                betTypeName = betTypeName,
                zeroSumConsiderReturned = zeroSumConsiderReturned
            )
        }

        /**
         * The balances are written as given and every other field is kept.
         */
        fun stampBalance(
            operation: ComputationOperation,
            balance: Double,
            bonusBalance: Double
        ): ComputationOperation = operation.copy(balance = balance, bonusBalance = bonusBalance)
    }
}
