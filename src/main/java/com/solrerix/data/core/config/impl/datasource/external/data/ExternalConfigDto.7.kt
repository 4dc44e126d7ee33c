package com.solrerix.data.core.config.impl.datasource.external.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All three sections are required, so decoding fails if any is missing.
 */
@Serializable
data class ExternalConfigDto(
    @SerialName("error")
    val error: ErrorDto,
    @SerialName("features")
    val features: Features,
    @SerialName("release")
    val release: ReleaseDto,
) {
    @Serializable
    data class Features(
        @SerialName("bet")
        val bet: Bet,
    ) {
        /**
         * Keys absent from the payload take these defaults, so withdrawal stays enabled, the
         * indicator stays off and in-app is null.
         */
        @Serializable
        data class Bet(
            @SerialName("isBetsOperationsWithdrawalEnabled")
            val isBetsOperationsWithdrawalEnabled: Boolean = true,
            @SerialName("inapp")
            val inapp: BetInApp? = null,
            @SerialName("calculatedBetsIndicatorEnabled")
            val calculatedBetsIndicatorEnabled: Boolean = false,
        ) {
            /**
             * winInAppEnabled has no default, so an "inapp" object without it fails decoding.
             */
            @Serializable
            data class BetInApp(
                @SerialName("winInAppEnabled")
                val winInAppEnabled: Boolean,
                @SerialName("autoDismissTimer")
                val autoDismissTimer: Long? = null,
            )
        }
    }
}
