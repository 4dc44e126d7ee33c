/*
 * Provides a withdraw fragment whose arguments bundle holds the payment summary, the optional
 * announcements and the pockets.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import ru.zalvovik.mobile.paymentsdk.internal.feature.announcement.data.AnnouncementsResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import ru.zalvovik.mobile.paymentsdk.internal.feature.pockets.data.Pocket

internal class PaymentSummaryFragmentFactory(
    private val paymentSummary: PaymentSummary,
    private val announcementsResponse: AnnouncementsResponse?,
    private val pockets: List<Pocket>
) : FragmentHost {

    /**
     * The getter builds a new fragment on each read, so two reads never share one instance.
     */
    override val fragment: Fragment get() = with(
        SbpWithdrawFragment()
    ) {
        // bundleOf throws for value types a Bundle cannot hold, so SbpWithdrawArgs must be a
        // storable type.
        arguments = bundleOf(
            "args" to SbpWithdrawArgs(
                paymentSummary,
                announcementsResponse,
                pockets
            )
        )
        this
    }
}
