/*
 * Gives a FragmentHost the payment fragment, with the scenario info and an optional pocket passed
 * as its arguments.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.fragment.app.Fragment
import ru.zalvovik.mobile.paymentsdk.internal.feature.pockets.data.Pocket

internal class PaymentScenarioScreenFactory(
    private val paymentScenarioInfo: PaymentScenarioInfo,
    private val pocket: Pocket?,
) : FragmentHost {

    /**
     * This is a getter, so each read builds a new fragment; a null pocket is stored under
     * ARG_POCKET as it is.
     */
    override val fragment: Fragment get() {
        return SberPayFragment().withArguments("ARG_PAYMENT_SCENARIO_INFO" to paymentScenarioInfo,
            "ARG_POCKET" to pocket)
    }
}
