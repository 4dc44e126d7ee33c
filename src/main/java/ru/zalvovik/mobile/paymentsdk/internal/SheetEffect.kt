/*
 * Supplies a new SplashBottomSheetFragment on every read of dialogFragment, carrying params under
 * "INITIAL_PARAMS", with a fixed request code.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.fragment.app.DialogFragment

internal class SheetEffect(private val params: SplashParams) : DialogFragmentProvider {

    override val requestCode: Int = 55109

    override val dialogFragment: DialogFragment
        get() = SplashBottomSheetFragment().withArguments(
            "INITIAL_PARAMS" to params,
        )
}
