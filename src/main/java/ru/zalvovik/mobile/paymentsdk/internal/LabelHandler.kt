/*
 * Maps each SummaryStore label to one navigation step on the StatusBinder's router, or to an error
 * dialog shown through the fragment. Most labels become a single router call; only OpenAlfaClick
 * and Restart choose between two outcomes. The fragment is used to open external links and to host
 * the dialog.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.net.Uri
import androidx.fragment.app.Fragment
import ru.zalvovik.mobile.paymentsdk.R

internal class LabelHandler(
    private val viewModel: StatusBinder,
    private val fragment: Fragment
) {

    suspend fun handleLabel(label: SummaryStore.Label) {
        when (label) {
            is SummaryStore.Label.NoLabel -> viewModel.router.exit()
            is SummaryStore.Label.ExitSdk -> viewModel.router.finishWithResult(label.result)
            is SummaryStore.Label.OpenAlfaClick -> {
                // The URL is parsed as given; openUri reports whether the link was opened with the
                // binder's browser settings.
                val uri = Uri.parse(label.url)
                val opened = fragment.openUri(uri, viewModel.browserSettings)
                // Only a successful open finishes the SDK with SUCCESS; otherwise the user stays
                // here and sees an error.
                if (opened) {
                    viewModel.router.finishWithResult(ZalvovikPaymentSdkContract.Result.SUCCESS)
                } else {
                    // No router call is made on this path; leaving the SDK is left to the dialog's
                    // EXIT_FROM_SDK behavior.
                    ErrorDialogPresenter(fragment)
                        .showError(
                            BehaviorError(
                                behavior = DialogCommand.EXIT_FROM_SDK,
                                message = R.string.cp_error_open_browser.asText()
                            )
                        )
                }
            }

            // region Others
            is SummaryStore.Label.Close -> viewModel.router.present(
                BankAccountFragmentFactory(SplashParams(AuthResult.AuthCancelled()))
            )

            is SummaryStore.Label.OpenLegalInfo -> viewModel.router.navigate(
                CaseFragmentFactory(label.legalInfoCaseParams)
            )

            is SummaryStore.Label.OpenSignIn -> viewModel.router.present(
                TransferInfoFragmentFactory(
                    SignInParams(
                        paymentId = label.paymentId,
                        phone = label.phone,
                        paymentSummary = label.paymentSummary
                    )
                )
            )

            is SummaryStore.Label.Restart -> {
                // Restart always starts a new splash flow marked AuthFailed; only the way it is
                // shown depends on the display mode.
                val flowParams = SplashParams(AuthResult.AuthFailed())
                // In bottom sheet mode the flow is navigated to as a SheetEffect; otherwise it is
                // presented through BankAccountFragmentFactory.
                if (viewModel.config.isBottomSheetMode) {
                    viewModel.router.navigate(SheetEffect(flowParams))
                } else {
                    viewModel.router.present(BankAccountFragmentFactory(flowParams))
                }
            }

            is SummaryStore.Label.ReplaceStatusScreen -> {
                // This replaces the current status screen rather than opening a new one with
                // navigate.
                viewModel.router.replaceScreen(ErrorEffect(label.statusParams))
            }
            // endregion
        }
    }
}
