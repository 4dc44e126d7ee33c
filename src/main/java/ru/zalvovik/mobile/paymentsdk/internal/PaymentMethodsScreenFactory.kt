/*
 * Supplies the mobile withdrawal operator-selection screen, passing it the purchase channels,
 * announcements and payment summary as arguments.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.fragment.app.Fragment
import ru.zalvovik.mobile.paymentsdk.internal.feature.announcement.data.AnnouncementsResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.mobileoperators.withdraw.domain.PurchaseChannel
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary

internal class PaymentMethodsScreenFactory(
    private val purchaseChannels: List<PurchaseChannel>,
    private val announcements: AnnouncementsResponse?,
    private val paymentSummary: PaymentSummary,
) : FragmentHost {
    /**
     * Each read builds a new fragment. The channel list is copied into an ArrayList before it is
     * put under ARG_PURCHASE_CHANNELS, and a null announcements value is passed as is.
     */
    override val fragment: Fragment
        get() = MobileWithdrawalSelectOperatorFragment().withArguments(
            "ARG_PURCHASE_CHANNELS" to ArrayList(
                purchaseChannels
            ),
            "ARG_ANNOUNCEMENTS" to announcements,
            "ARG_SUMMARY" to paymentSummary,
        )

}
