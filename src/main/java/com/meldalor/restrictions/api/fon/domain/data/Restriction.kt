/*
 * Models bet, deposit and withdrawal restrictions as a sealed hierarchy of three data classes,
 * each with a reason and optional one-time and total limits. Each subclass's companion fromReason
 * builds an instance from a session restriction reason by passing it through the shared private
 * mapReason. Because the hierarchy is sealed, a when over Restriction can cover the three kinds
 * without an else branch.
 */
package com.meldalor.restrictions.api.fon.domain.data

import com.meldalor.core.session.api.domain.data.SessionInfo
import java.math.BigDecimal

/**
 * The properties are open so that each data subclass can override them as its own constructor
 * properties, which puts them into that subclass's generated equals, hashCode and copy.
 */
sealed class Restriction(
    open val reason: Reason,
    open val oneTimeLimit: BigDecimal?,
    open val totalLimit: BigDecimal?,
) {
    enum class Reason {
        MANUAL, VERIFICATION, RESPONSIBLE_GAMING
    }

    data class Bet(
        override val reason: Reason,
        override val oneTimeLimit: BigDecimal?,
        override val totalLimit: BigDecimal?,
    ) : Restriction(reason, oneTimeLimit, totalLimit) {
        companion object {
            fun fromReason(
                reason: SessionInfo.Restriction.Reason,
                oneTimeLimit: BigDecimal?,
                totalLimit: BigDecimal?,
            ) = Bet(
                reason = mapReason(reason),
                oneTimeLimit = oneTimeLimit,
                totalLimit = totalLimit,
            )
        }
    }

    data class Deposit(
        override val reason: Reason,
        override val oneTimeLimit: BigDecimal?,
        override val totalLimit: BigDecimal?,
    ) : Restriction(reason, oneTimeLimit, totalLimit) {
        companion object {
            fun fromReason(
                reason: SessionInfo.Restriction.Reason,
                oneTimeLimit: BigDecimal?,
                totalLimit: BigDecimal?,
            ) = Deposit(
                reason = mapReason(reason),
                oneTimeLimit = oneTimeLimit,
                totalLimit = totalLimit,
            )
        }
    }

    data class Withdrawal(
        override val reason: Reason,
        override val oneTimeLimit: BigDecimal?,
        override val totalLimit: BigDecimal?,
    ) : Restriction(reason, oneTimeLimit, totalLimit) {
        companion object {
            fun fromReason(
                reason: SessionInfo.Restriction.Reason,
                oneTimeLimit: BigDecimal?,
                totalLimit: BigDecimal?,
            ) = Withdrawal(
                reason = mapReason(reason),
                oneTimeLimit = oneTimeLimit,
                totalLimit = totalLimit,
            )
        }
    }

    /**
     * Nested subclasses' companions can call this private function because Kotlin lets nested
     * classes reach the outer class's private members.
     */
    companion object {
        /**
         * The when has no else, so it must cover every session reason, and any reason added there
         * needs a matching branch here.
         */
        private fun mapReason(reason: SessionInfo.Restriction.Reason): Reason =
            when (reason) {
                SessionInfo.Restriction.Reason.MANUAL -> Reason.MANUAL
                SessionInfo.Restriction.Reason.VERIFICATION -> Reason.VERIFICATION
                SessionInfo.Restriction.Reason.RESPONSIBLE_GAMING -> Reason.RESPONSIBLE_GAMING
            }
    }
}
