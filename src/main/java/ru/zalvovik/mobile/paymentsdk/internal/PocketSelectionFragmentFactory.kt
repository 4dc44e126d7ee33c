/*
 * Supplies, as a FragmentHost, a SelectBankForSbpWithdrawFragment whose arguments carry the route,
 * the payment summary and the optional announcements.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.fragment.app.Fragment
import ru.zalvovik.mobile.paymentsdk.internal.feature.announcement.data.AnnouncementsResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary

internal class PocketSelectionFragmentFactory(
    val caseParams: PaymentRoute,
    val paymentSummary: PaymentSummary,
    val announcementsResponse: AnnouncementsResponse?
) : FragmentHost {

    /**
     * Being a getter, each read builds a new fragment; the announcements argument may be null.
     */
    override val fragment: Fragment get() {
        return SelectBankForSbpWithdrawFragment().withArguments(
            "ARG_SELECTED_POCKET" to caseParams,
            "ARG_PAYMENT_SUMMARY" to paymentSummary,
            "ARG_ANNOUNCEMENTS_RESPONSE" to announcementsResponse
        )
    }
}
