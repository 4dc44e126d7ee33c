/*
 * Defines the analytics contract: typed events that turn their fields into a key plus a list of
 * name-value pairs, and groups that assemble one such event from loose key-value entries queued
 * piece by piece. Each QueueEvent carries a GroupName, a key and a non-null value. A Group's check
 * scans a list of them for its field keys and returns a finished Event once every required key has
 * a non-null value, else null. The interface methods at the end log events, post queue events and
 * manage the user id and user properties.
 */
package com.meldalor.data.controller

import com.meldalor.core.domain.Amount
import com.meldalor.sdk.registration.AbstractProcessState

interface IAnalyticController {

    /**
     * Deposit, BetAddedToBasket, Withdrawal, BetSell, BetOne, Bet and BetToto are the names passed
     * by the Group subclasses below.
     */
    enum class GroupName {
        Withdrawal,
        BetSell,
        BetAddedToBasket,
        BetAddedToSaved,
        Deposit,
        BetToto,
        Bet,
        BetOne,
        RegSuper
    }

    interface IEventable {
        val key: String
    }

    /**
     * Every event supplies a key, and build returns its payload pairs. The default build returns
     * null, meaning no payload, as with SingleEvent, RegistrationChoice and
     * BaseBetSellAttempt.Canceled.
     */
    sealed class Event : IEventable {
        /**
         * Open so that a subclass can fix the key in its constructor call, as RegistrationChoice
         * does.
         */
        open class SingleEvent(override val key: String) : Event()

        class RegistrationChoice : SingleEvent("reg_choice")

        /**
         * The caller chooses the key. build reports only where the process stood, read from
         * state.processState when build runs.
         */
        class RegistrationCancelation(override val key: String, val state: AbstractProcessState) :
            Event() {
            override fun build() = listOf(
                "where" to state.processState
            )
        }

        /**
         * Sends two pairs: error_code first, then where.
         */
        class RegistrationError(override val key: String, val state: AbstractProcessState) :
            Event() {
            override fun build() = listOf(
                "error_code" to state.errorCode,
                "where" to state.processState
            )
        }

        /**
         * Same shape as RegistrationError, with state.rejectionCode under reject_code.
         */
        class RegistrationRejection(override val key: String, val state: AbstractProcessState) :
            Event() {
            override fun build() = listOf(
                "reject_code" to state.rejectionCode,
                "where" to state.processState
            )
        }

        /**
         * The key defaults to "config" but a caller can pass another one.
         */
        class GetConfig(
            override val key: String = "config",
            val source: String,
            val address: String? = null
        ) : Event() {
            override fun build(): List<Pair<String, Any?>> {
                // listOfNotNull drops the whole address pair when address is null, so the payload
                // is either [source] or [source, address].
                return listOfNotNull(
                    "source" to source,
                    address?.let { "address" to it }
                )
            }
        }

        open fun build(): List<Pair<String, Any?>>? = null

        sealed class Bet : Event() {
            /**
             * Built by BetOneGroup. It shares the key "bet" with RegularBet and differs by
             * carrying sum_type.
             */
            data class RegularBetOne(
                val type: String,
                val amount: Double,
                val sumType: String?,
                val allIn: Int,
                val currency: String,
                val betsNumber: Int,
                val success: Int,
                val oddsSettings: String,
                val handTotalSettings: String,
                val failReason: String?,
            ) : Bet() {
                override val key: String
                    get() = "bet"

                override fun build(): List<Pair<String, Any?>> {
                    // sum_type is always sent, even with a null value, while fail_reason is
                    // appended at the end only when non-null. A successful bet with failReason
                    // null yields 9 pairs; a failed one yields 10.
                    val arrayList = arrayListOf<Pair<String, Any?>>(
                        "type" to type,
                        "value" to amount,
                        "sum_type" to sumType,
                        "all_in" to allIn,
                        "currency" to currency,
                        "num_items" to betsNumber,
                        "success" to success,
                        "odds_settings" to oddsSettings,
                        "hand_total_settings" to handTotalSettings,
                    )
                    if (failReason != null) arrayList.add("fail_reason" to failReason)
                    return arrayList
                }
            }

            /**
             * Built by BetGroup. It has the same pairs as RegularBetOne without sum_type, so there
             * are 8 pairs plus an optional fail_reason.
             */
            data class RegularBet(
                val type: String,
                val amount: Double,
                val allIn: Int,
                val currency: String,
                val betsNumber: Int,
                val success: Int,
                val oddsSettings: String,
                val handTotalSettings: String,
                val failReason: String?,
            ) : Bet() {
                override val key: String
                    get() = "bet"

                override fun build(): List<Pair<String, Any?>> {
                    val arrayList = arrayListOf<Pair<String, Any?>>(
                        "type" to type,
                        "value" to amount,
                        "all_in" to allIn,
                        "currency" to currency,
                        "num_items" to betsNumber,
                        "success" to success,
                        "odds_settings" to oddsSettings,
                        "hand_total_settings" to handTotalSettings,
                    )
                    if (failReason != null) arrayList.add("fail_reason" to failReason)
                    return arrayList
                }
            }

            /**
             * Built by BetTotoGroup. The variants count is sent under num_items, the same name the
             * bet events use for betsNumber.
             */
            data class BetToto(
                val amount: Double,
                val currency: String,
                val allIn: Int,
                val sumType: String?,
                val variants: Int,
                val success: Int,
                val failReason: String?,
            ) : Bet() {
                override val key: String
                    get() = "bet_toto"

                override fun build(): List<Pair<String, Any?>> {
                    // There are six fixed pairs, with sum_type kept even when null; fail_reason is
                    // added only when present.
                    val arrayList = arrayListOf<Pair<String, Any?>>(
                        "value" to amount,
                        "currency" to currency,
                        "all_in" to allIn,
                        "sum_type" to sumType,
                        "num_items" to variants,
                        "success" to success
                    )
                    if (failReason != null) arrayList.add("fail_reason" to failReason)
                    return arrayList
                }
            }

            /**
             * The payload name is "sportId", while BetAddedToBasketGroup reads the queue key
             * "sport_id". The constructor takes from first, but the payload lists sportId first.
             */
            data class BetAddedToBasket(val from: String, val sportId: String) : Bet() {
                override val key: String
                    get() = "bet_add_to_basket"

                override fun build() = listOf(
                    "sportId" to sportId,
                    "from" to from
                )
            }

            data class BetSave(val from: String) : Bet() {
                override val key: String
                    get() = "bet_save"

                override fun build() = listOf("from" to from)
            }

            data class ScreenBet(val from: String) : Bet() {
                override val key: String
                    get() = "screen_bet"

                override fun build() = listOf("from" to from)
            }
        }

        sealed class BaseBetSellAttempt : Event() {
            /**
             * Built by BetSellGroup. previouslyCanceled is sent as "previously_cancelled", while
             * the group reads the queue key "previously_canceled".
             */
            data class Attempt(
                val type: String,
                val sellSettings: String,
                val success: Int,
                val previouslyCanceled: Int,
                val failReason: String?,
            ) : BaseBetSellAttempt() {
                override val key: String
                    get() = "bet_sell"

                override fun build(): List<Pair<String, Any?>> {
                    val arrayList = arrayListOf<Pair<String, Any?>>(
                        "type" to type,
                        "sell_settings" to sellSettings,
                        "success" to success,
                        "previously_cancelled" to previouslyCanceled,
                    )
                    if (failReason != null) arrayList.add("fail_reason" to failReason)
                    return arrayList
                }
            }

            /**
             * A singleton with no build override, so it is logged with a null payload.
             */
            object Canceled : BaseBetSellAttempt() {
                override val key: String
                    get() = "bet_sell_cancel"
            }
        }

        /**
         * Built by WithdrawalGroup, which reads the amount from the queue key "amount". The
         * payload sends it as "value".
         */
        data class WithdrawalDTO(
            val amount: Double,
            val currency: String,
            val success: Int,
        ) : Event() {
            override val key: String
                get() = "withdraw"

            override fun build() = listOf(
                "value" to amount,
                "currency" to currency,
                "success" to success
            )
        }

        /**
         * Built by DepositGroup. All four pairs are always present because the group only builds
         * it when each one is non-null.
         */
        data class DepositDTO(
            val amount: Double, val currency: String, val result: String, val from: String,
        ) : Event() {
            override val key: String
                get() = "deposit"

            override fun build() = listOf(
                "value" to amount,
                "currency" to currency,
                "result" to result,
                "from" to from
            )
        }

    }

    /**
     * A single key-value piece of a grouped event. groupName is a var, so an entry can be moved to
     * another group after creation. The three subclasses add no behaviour here. Every Group's
     * check looks only at key, never at groupName or subclass, so any entry with a matching key in
     * the list passed to it is used.
     */
    sealed class QueueEvent(var groupName: GroupName, val key: String, val value: Any) {
        class PivotalEvent(groupName: GroupName, key: String, value: Any) :
            QueueEvent(groupName, key, value)

        class Event(groupName: GroupName, key: String, value: Any) :
            QueueEvent(groupName, key, value)

        class HardEvent(groupName: GroupName, key: String, value: Any) :
            QueueEvent(groupName, key, value)

        /**
         * Used for debug output, e.g. "Group: Deposit Key: value Value: 10.0".
         */
        override fun toString(): String {
            return "Group: $groupName Key: $key Value: $value"
        }
    }

    /**
     * Equality and hash use the concrete class plus name. Two DepositGroup instances are therefore
     * equal and land on the same set or map slot, while groups of different classes never compare
     * equal.
     */
    abstract class Group(val name: GroupName) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Group
            return name == other.name
        }

        override fun hashCode() = name.hashCode()

        /**
         * Receives the queued entries and returns the assembled event, or null while a required
         * key is still missing. It reads the list and does not change it.
         */
        abstract fun check(queue: List<QueueEvent>): Event?
    }

    class DepositGroup : Group(GroupName.Deposit) {
        enum class Fields(val key: String) {
            VALUE("value"),
            CURRENCY("currency"),
            RESULT("result"),
            FROM("from"),
        }

        /**
         * Takes the first entry for each key. value must be a Double here, not the Amount that the
         * bet groups expect; any other type makes the cast throw ClassCastException.
         */
        override fun check(queue: List<QueueEvent>): Event? {
            val value = queue.find { it.key == Fields.VALUE.key }?.value
            val currency = queue.find { it.key == Fields.CURRENCY.key }?.value
            val result = queue.find { it.key == Fields.RESULT.key }?.value
            val from = queue.find { it.key == Fields.FROM.key }?.value
            // Example: with value 10.0, currency "USD" and result queued but no from, this returns
            // null. Once from arrives, it yields DepositDTO(10.0, "USD", result, from).
            return if (listOf(value, currency, result, from).all { it != null }) Event.DepositDTO(
                value as Double,
                currency as String,
                result as String,
                from as String
            ) else null
        }
    }

    class BetAddedToBasketGroup : Group(GroupName.BetAddedToBasket) {
        enum class Fields(val key: String) {
            SPORT_ID("sport_id"),
            FROM("from"),
            // Whether the item was already among the saved ones (the old bet screen reports it).
            SAVED("saved")
        }

        /**
         * Only SPORT_ID and FROM are read; queued SAVED entries do not affect the result.
         */
        override fun check(queue: List<QueueEvent>): Event? {
            val sportId = queue.find { it.key == Fields.SPORT_ID.key }?.value
            val from = queue.find { it.key == Fields.FROM.key }?.value
            return if (listOf(sportId, from).all { it != null }) Event.Bet.BetAddedToBasket(
                from as String,
                sportId as String
            ) else null
        }
    }

    class WithdrawalGroup : Group(GroupName.Withdrawal) {
        enum class Fields(val key: String) {
            AMOUNT("amount"),
            CURRENCY("currency"),
            SUCCESS("success"),
        }

        /**
         * The return type is narrowed to WithdrawalDTO. success must be an Int and amount a
         * Double, or the cast throws.
         */
        override fun check(queue: List<QueueEvent>): Event.WithdrawalDTO? {
            val amountValue = queue.find { it.key == Fields.AMOUNT.key }?.value
            val currencyValue = queue.find { it.key == Fields.CURRENCY.key }?.value
            val success = queue.find { it.key == Fields.SUCCESS.key }?.value
            return if (listOf(amountValue, currencyValue, success).all {
                    it != null
                }) Event.WithdrawalDTO(
                amountValue as Double,
                currencyValue as String,
                success as Int
            ) else {
                null
            }
        }
    }

    class BetSellGroup : Group(GroupName.BetSell) {
        enum class Fields(val key: String) {
            TYPE("type"),
            SUCCESS("success"),
            SELL_SETTINGS("sell_settings"),
            PREV_CANCELED("previously_canceled"),
            FAIL_REASON("fail_reason")
        }

        override fun check(queue: List<QueueEvent>): Event.BaseBetSellAttempt.Attempt? {
            val type = queue.find { it.key == Fields.TYPE.key }?.value
            val success = queue.find { it.key == Fields.SUCCESS.key }?.value
            val sellSettings = queue.find { it.key == Fields.SELL_SETTINGS.key }?.value
            val prevCanceled = queue.find { it.key == Fields.PREV_CANCELED.key }?.value
            val failReason = queue.find { it.key == Fields.FAIL_REASON.key }?.value

            // fail_reason is left out of the required set, so a successful sell without it still
            // builds an Attempt.
            val resultSet = listOf(type, success, sellSettings, prevCanceled)

            // as? turns a missing or non-String fail_reason into null instead of throwing, while
            // the four required values use hard casts.
            return if (resultSet.all { it != null }) Event.BaseBetSellAttempt.Attempt(
                type as String,
                sellSettings as String,
                success as Int,
                prevCanceled as Int,
                failReason as? String
            ) else null
        }
    }

    /**
     * Collects the queued values for the keys of [Fields].
     * Once all required values are present, a [Event.Bet.RegularBetOne] is returned, otherwise null.
     */
    class BetOneGroup : Group(GroupName.BetOne) {
        enum class Fields(val key: String) {
            TYPE("type"),
            VALUE("value"),
            ALL_IN("all_in"),
            NUM_ITEMS("num_items"),
            SUCCESS("success"),
            ODDS_SETTINGS("odds_setting"),
            HAND_TOTAL_SETTINGS("hand_total_settings"),
            SUM_TYPE("sum_type"),
            FAIL_REASON("fail_reason"),
        }

        /**
         * Reads the first entry per key. The ODDS_SETTINGS key is "odds_setting", so only entries
         * queued under that exact key count.
         */
        override fun check(queue: List<QueueEvent>): Event? {
            val type = queue.find { it.key == Fields.TYPE.key }?.value
            val value = queue.find { it.key == Fields.VALUE.key }?.value
            val allIn = queue.find { it.key == Fields.ALL_IN.key }?.value
            val failReason = queue.find { it.key == Fields.FAIL_REASON.key }?.value
            val betsNumber = queue.find { it.key == Fields.NUM_ITEMS.key }?.value
            val success = queue.find { it.key == Fields.SUCCESS.key }?.value
            val oddsSettings = queue.find { it.key == Fields.ODDS_SETTINGS.key }?.value
            val handTotalSettings = queue.find { it.key == Fields.HAND_TOTAL_SETTINGS.key }?.value
            val sumType = queue.find { it.key == Fields.SUM_TYPE.key }?.value

            // Seven keys are required, and value must be an Amount: its numeric value becomes the
            // Double amount and its currency supplies the code. sumType uses a nullable cast, so a
            // missing entry passes as null but a non-String one throws. Example: value = Amount(5)
            // with all other required keys present gives a RegularBetOne with amount 5.0.
            return if (listOf(
                    type, value, allIn, success, oddsSettings,
                    betsNumber, handTotalSettings,
                ).all { it != null }
            ) Event.Bet.RegularBetOne(
                type as String,
                (value as Amount).value.toDouble(),
                sumType as String?,
                allIn as Int, value.currency.currencyCode,
                betsNumber as Int,
                success as Int,
                oddsSettings as String,
                handTotalSettings as String,
                failReason as? String,
            ) else null
        }
    }

    class BetGroup : Group(GroupName.Bet) {
        enum class Fields(val key: String) {
            TYPE("type"),
            VALUE("value"),
            ALL_IN("all_in"),
            CURRENCY("currency"),
            NUM_ITEMS("num_items"),
            SUCCESS("success"),
            ODDS_SETTINGS("odds_setting"),
            HAND_TOTAL_SETTINGS("hand_total_settings"),
            FAIL_REASON("fail_reason"),
        }

        /**
         * Unlike BetOneGroup, there is no sum_type, and currency is among the required keys.
         */
        override fun check(queue: List<QueueEvent>): Event? {
            val type = queue.find { it.key == Fields.TYPE.key }?.value
            val value = queue.find { it.key == Fields.VALUE.key }?.value
            val currency = queue.find { it.key == Fields.CURRENCY.key }?.value
            val allIn = queue.find { it.key == Fields.ALL_IN.key }?.value
            val betsNumber = queue.find { it.key == Fields.NUM_ITEMS.key }?.value
            val success = queue.find { it.key == Fields.SUCCESS.key }?.value
            val oddsSettings = queue.find { it.key == Fields.ODDS_SETTINGS.key }?.value
            val handTotalSettings = queue.find { it.key == Fields.HAND_TOTAL_SETTINGS.key }?.value
            val failReason = queue.find { it.key == Fields.FAIL_REASON.key }?.value
            // The queued currency has to be present for the check to pass, but the event takes its
            // currency code from the Amount in value, not from that entry.
            val resultSet = listOf(
                type,
                value,
                currency,
                allIn,
                success,
                oddsSettings,
                betsNumber,
                handTotalSettings
            )

            return if (resultSet.all {
                    it != null
                }) Event.Bet.RegularBet(
                type as String,
                (value as Amount).value.toDouble(),
                allIn as Int,
                value.currency.currencyCode,
                betsNumber as Int,
                success as Int,
                oddsSettings as String,
                handTotalSettings as String,
                failReason as? String
            ) else {
                null
            }
        }
    }

    /**
     * The currency comes from the Amount in "value": check reads no separate currency field (the
     * older screens still queue CURRENCY).
     */
    class BetTotoGroup : Group(GroupName.BetToto) {
        enum class Fields(val key: String) {
            VALUE("value"),
            CURRENCY("currency"),
            ALL_IN("all_in"),
            VARIANTS("num_items"),
            SUM_TYPE("sum_type"),
            SUCCESS("success"),
            FAIL_REASON("fail_reason"),
        }

        /**
         * value, all_in and num_items use findLast, so the newest entry wins; fail_reason, success
         * and sum_type use find, so the oldest wins. Example: if value is queued as Amount(5) and
         * later Amount(7), the event gets 7.0.
         */
        override fun check(queue: List<QueueEvent>): Event? {
            val value = queue.findLast { it.key == Fields.VALUE.key }?.value
            val allIn = queue.findLast { it.key == Fields.ALL_IN.key }?.value
            val failReason = queue.find { it.key == Fields.FAIL_REASON.key }?.value
            val variantsNumber = queue.findLast { it.key == Fields.VARIANTS.key }?.value
            val success = queue.find { it.key == Fields.SUCCESS.key }?.value
            val sumType = queue.find { it.key == Fields.SUM_TYPE.key }?.value

            // Only value, all_in, num_items and success are required. sumType and failReason are
            // not checked here.
            return if (listOf(
                    value,
                    allIn,
                    variantsNumber,
                    success,
                ).all { it != null }
            ) Event.Bet.BetToto(
                (value as Amount).value.toDouble(),
                value.currency.currencyCode,
                allIn as Int,
                sumType as String?,
                variantsNumber as Int,
                success as Int,
                failReason as? String
            ) else null
        }
    }


    fun setUserId(userId: Long)

    /**
     * Accepts any Event. Its key and build() result match the name and payload shape of the
     * overload below.
     */
    fun logEvent(withdrawal: Event)

    /**
     * payload defaults to null, which is the same value Event.build returns for events without
     * pairs.
     */
    fun logEvent(name: String, payload: List<Pair<String, Any?>>? = null)

    /**
     * postImmediately defaults to false.
     */
    fun setUserProperty(key: String, value: String, postImmediately: Boolean = false)

    fun setUserPropteries(properties: Map<String, String>, postImmediately: Boolean = false)

    /**
     * showDebugInfo defaults to true; QueueEvent.toString gives a readable form of the entry.
     */
    fun postQueueEvent(event: QueueEvent, showDebugInfo: Boolean = true)

    fun postQueueEvents(events: List<QueueEvent>)

    /**
     * Removes a single property by key; dropUserProperties takes no key.
     */
    fun dropUserProperty(key: String)

    fun dropUserProperties()


}
