/*
 * Describes, as one Serializable sealed hierarchy, either a stake-input error, where out-of-range
 * cases carry the limit and its Currency, or an action to offer.
 */
package com.meldalor.data.vo

import java.io.Serializable
import java.util.Currency

sealed class KeyboardError: Serializable {
    sealed class Error: KeyboardError() {
        /**
         * Argument-free cases are plain classes, so separate instances are never equal and must be
         * matched by type.
         */
        class NoAmount : Error()
        class NoFreebet : Error()
        class NoSuperExpress : Error()
        data class IncorrectAmountLess(val min: Double, val currency: Currency) : Error()
        data class IncorrectAmountMore(val max: Double, val currency: Currency) : Error()
        data class IncorrectFreebetAmountLess(val min: Double, val currency: Currency) : Error()
        data class IncorrectFreebetAmountMore(val max: Double, val currency: Currency) : Error()
    }

    sealed class Action: KeyboardError() {
        class ClearBlocked : Action()
        class ClearDeleted : Action()
        class AcceptChanges : Action()
    }
}
