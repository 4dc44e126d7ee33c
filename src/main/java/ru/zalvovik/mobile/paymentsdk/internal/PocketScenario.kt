/*
 * A parcelable pocket operation: either a refill that carries an auth token, or a withdraw. Both
 * kinds hold the scenario info and the pocket.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.zalvovik.mobile.paymentsdk.internal.feature.pockets.data.Pocket

/**
 * Because the class is sealed, a when over its subclasses is exhaustive with just Refill and
 * Withdraw.
 */
internal sealed class PocketScenario(
    open val paymentScenarioInfo: PaymentScenarioInfo,
    open val pocket: Pocket,
) : Parcelable {

    @Parcelize
    internal data class Refill(
        override val paymentScenarioInfo: PaymentScenarioInfo,
        override val pocket: Pocket,
        val authToken: String
    ) : PocketScenario(paymentScenarioInfo, pocket)

    @Parcelize
    internal data class Withdraw(
        override val paymentScenarioInfo: PaymentScenarioInfo,
        override val pocket: Pocket,
    ) : PocketScenario(paymentScenarioInfo, pocket)
}
