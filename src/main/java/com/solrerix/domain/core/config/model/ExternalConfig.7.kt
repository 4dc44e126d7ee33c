package com.solrerix.domain.core.config.model

import kotlinx.serialization.Serializable

/**
 * Features has no default, so decoding fails when that key is missing.
 */
@Serializable
data class ExternalConfig(
    private val features: Features,
) {

    @Serializable
    data class Features(
        private val bet: Bet,
    ) {

        /**
         * All flags default to null, so absent keys still decode and stay distinguishable from an
         * explicit false.
         */
        @Serializable
        data class Bet(
            val isBetsOperationsWithdrawalEnabled: Boolean? = null,
            val inapp: BetInApp? = null,
            val calculatedBetsIndicatorEnabled: Boolean? = null
        ) {

            @Serializable
            data class BetInApp(
                val winInAppEnabled: Boolean? = null,
                val autoDismissTimer: Long? = null
            )
        }
    }
}
