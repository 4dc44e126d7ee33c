/*
 * Immutable profile snapshot that groups contact details with confirmation flags,
 * responsible-gambling settings and two optional deposit-limit shapes; nested types only hold
 * values.
 */
package com.meldalor.core.profile.api.domain.data

import java.math.BigDecimal

data class UserProfile(
    val name: String,
    val registrationTimeMillis: Long?,
    val emailInfo: Email,
    val phoneNumberInfo: PhoneNumber,
    val responsibleGambling: ResponsibleGambling,
    val depositLimitsV1: DepositLimitsV1?,
    val depositLimitsV2: DepositLimitsV2?,
    val hideBetsProfit: Boolean?
) {

    /**
     * Address and confirmation flag are separate, so an absent email can still carry a flag.
     */
    data class Email(
        val email: String?,
        val isConfirmed: Boolean
    )

    data class PhoneNumber(
        val phoneNumber: String?,
        val isConfirmed: Boolean
    )

    data class ResponsibleGambling(
        val selfExclusionUsedCount: Int,
        val shouldShowSelfExclusionUsageWarning: Boolean,
        val sessionLifetimeMillis: Long?,
    )

    /**
     * A current and a next limit window, each of which may be absent.
     */
    data class DepositLimitsV1(
        val current: Limits?,
        val next: Limits?
    ) {

        /**
         * Times are epoch milliseconds; amounts use BigDecimal for exact money values, one per
         * period.
         */
        data class Limits(
            val startTimeMillis: Long?,
            val finishTimeMillis: Long?,
            val limit1Day: BigDecimal?,
            val limit7Days: BigDecimal?,
            val limit1Month: BigDecimal?,
        )
    }

    class DepositLimitsV2
}
