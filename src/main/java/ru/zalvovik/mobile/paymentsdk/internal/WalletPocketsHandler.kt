/*
 * Turns a wallet-style payment summary into an OpenWallet label for the store executor, choosing a
 * refill or withdraw pocket scenario from the payment method. Both paths load pockets from the
 * repository and drop those with a null or blank name. They show the empty-pocket error when none
 * remain and otherwise pass on the first remaining pocket. Refill also needs a sign-in
 * authorization result to supply its token.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentMethodResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.ViewStyle
import ru.zalvovik.mobile.paymentsdk.internal.feature.pockets.data.Pocket

internal class WalletPocketsHandler(private val pocketsRepository: PocketsRepository) :
    ErrorStateHandler() {

    override suspend fun handleAction(
        paymentInfo: PaymentScenarioInfo,
        sink: ExecutorHolder
    ) {
        when (paymentInfo.paymentSummary.paymentMethod) {
            PaymentMethodResponse.REFILL -> processWalletPayment(paymentInfo, sink)
            PaymentMethodResponse.WITHDRAW -> processPocketPayment(sink, paymentInfo)
        }
    }

    private suspend fun processWalletPayment(
        paymentInfo: PaymentScenarioInfo,
        sink: ExecutorHolder
    ) {
        // This is read into a local so the smart cast after the type check exposes authToken;
        // other authorization results return without an error or label.
        val splashCase = paymentInfo.splashCase
        // Refill needs the token from a token-based authorization
        if (splashCase !is AuthResult.FromSignIn) return
        val availablePockets = loadNonBlankPockets()
        // An empty filtered list stops here, before any label is sent, so OpenWallet is never
        // dispatched without a pocket.
        if (availablePockets.isEmpty()) {
            showEmptyPocketError(sink)
            return
        }
        // The first named pocket in repository order is chosen, and the rest are ignored.
        sink.executor.dispatchLabel(
            PaymentFlowStore.Label.OpenWallet(
                walletParams = PocketScenario.Refill(
                    paymentScenarioInfo = paymentInfo,
                    pocket = availablePockets.first(),
                    authToken = splashCase.authToken
                )
            )
        )
    }

    private suspend fun processPocketPayment(
        sink: ExecutorHolder,
        paymentInfo: PaymentScenarioInfo
    ) {
        val availablePockets = loadNonBlankPockets()
        if (availablePockets.isEmpty()) {
            showEmptyPocketError(sink)
            return
        }
        sink.executor.dispatchLabel(
            PaymentFlowStore.Label.OpenWallet(
                walletParams = PocketScenario.Withdraw(
                    paymentScenarioInfo = paymentInfo,
                    pocket = availablePockets.first()
                )
            )
        )
    }

    override fun isSummaryAvailable(paymentSummary: PaymentSummary): Boolean {
        return paymentSummary.viewStyle == ViewStyle.WALLET
    }

    // Pockets without a name are skipped
    private suspend fun loadNonBlankPockets(): List<Pocket> {
        // For pockets named "Main", "  " and null, only "Main" survives.
        return pocketsRepository.loadPockets().pockets.filterNot { it.pocketName.isNullOrBlank() }
    }
}
