/*
 * Builds the phone input screen for the operator chosen on the withdrawal screen. A new fragment
 * is created on each read of the property.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.fragment.app.Fragment
import ru.zalvovik.mobile.paymentsdk.internal.feature.announcement.data.AnnouncementsResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.mobileoperators.withdraw.domain.PurchaseChannel
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary

/**
 * Фабрика для [PhoneInputFragment]
 */
internal class OperatorSelectScreenFactory(
    private val selectedPurchaseChannel: PurchaseChannel,
    private val paymentSummary: PaymentSummary,
    private val announcements: AnnouncementsResponse?,
) : FragmentHost {
    /**
     * Argument keys must match what the phone input fragment reads; announcements may be passed as
     * null.
     */
    override val fragment: Fragment get() {
        return PhoneInputFragment().withArguments(
            "ARG_PURCHASE_CHANNEL" to selectedPurchaseChannel,
            "ARG_SUMMARY" to paymentSummary,
            "ARG_ANNOUNCEMENTS" to announcements
        )
    }
}
