package ru.zalvovik.mobile.paymentsdk.internal

import android.content.DialogInterface

import ru.zalvovik.mobile.paymentsdk.internal.feature.root.presentation.RootActivity

internal class DialogClickHandler(private val owner: ErrorDialogFragment) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        // Both branches reopen the splash with a failed auth result.
        val splashParams = SplashParams(AuthResult.AuthFailed)
        // Throws if the owner is not attached to a RootActivity.
        if ((owner.requireActivity() as RootActivity).sheetMode.isBottomSheetMode) {
            owner.dependencies.showSheet(SheetEffect(splashParams))
        } else {
            owner.dependencies.navigateTo(BankAccountFragmentFactory(splashParams))
        }
    }
}
