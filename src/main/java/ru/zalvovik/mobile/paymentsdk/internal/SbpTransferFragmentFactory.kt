/*
 * Each read of fragment builds a new SbpTransferInfoFragment with the transfer info under
 * "ARG_SBP_TRANSFER_INFO".
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.fragment.app.Fragment

internal class SbpTransferFragmentFactory(
    private val sbpTransferInfo: SbpTransferInfo
) : FragmentHost {
    override val fragment: Fragment get() {
        return SbpTransferInfoFragment().withArguments("ARG_SBP_TRANSFER_INFO" to sbpTransferInfo)
    }
}
