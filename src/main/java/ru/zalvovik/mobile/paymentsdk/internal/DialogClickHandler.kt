/*
 * Error dialog click listener that ends the flow with a cancelled auth result, shown as a sheet
 * effect in bottom-sheet mode and through screen navigation otherwise.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.DialogInterface

import ru.zalvovik.mobile.paymentsdk.internal.feature.root.presentation.RootActivity

internal class DialogClickHandler(private val owner: ErrorDialogFragment) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        val splashParams = SplashParams(AuthResult.AuthCancelled())
        // Throws ClassCastException if the host activity is not RootActivity.
        if ((owner.requireActivity() as RootActivity).config.isBottomSheetMode) {
            owner.dependencies.openScreen(SheetEffect(splashParams))
        } else {
            owner.dependencies.navigateTo(BankAccountFragmentFactory(splashParams))
        }
    }
}
