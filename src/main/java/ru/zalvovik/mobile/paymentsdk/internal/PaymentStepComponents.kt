/*
 * Picks and builds, on first access, the presenter for the current payment route. It combines data
 * carried by the route, such as pockets and recipient details, with the session's phone and
 * payment summary and with providers from several dependency holders. The when has no else branch,
 * so it compiles only while it covers every PaymentRoute case. The result is typed Any, so callers
 * must cast it to the class that matches the route.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.announcement.data.AnnouncementsResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary

internal class PaymentStepComponents(
    val phone: String,
    val entryPoint: PaymentRoute,
    val announcements: AnnouncementsResponse?,
    val paymentSummary: PaymentSummary,
    val apiProvider: PaymentDependencies2,
    val loggerFactoryProvider: FeatureComponent,
    val environmentProvider: ScreenDependencies,
    val componentHolder: LazyRouterHolder,
    val resourceProvider: SbpBanksDependencies,
    val paymentMethodsProvider: SmsCodeServiceHolder,
    val summaryProvider: StateProvider,
    val securityProvider: ScreenProvider,
    val tokenHolder: PaymentServices,
) {

    /**
     * Built once and then reused for later reads. For example, a WithdrawB2c route always yields
     * an SbpPaymentSubmitter, and a SbpWhiteLabelRefill route yields an SbpRefillBankSelectCase.
     */
    val componentLazy: Lazy<Any> = lazy {
        when (entryPoint) {
            is PaymentRoute.WithdrawB2c -> {
                // This is the only branch that passes the selected pocket and the SMS code API,
                // and it is the only one that takes no analytics logger.
                val presenter = SbpPaymentSubmitter(
                    phone,
                    entryPoint.selectedPocket,
                    paymentSummary,
                    paymentMethodsProvider.smsCodeServiceApi,
                    apiProvider.networkApi,
                    resourceProvider.sbpBanksStore,
                )
                presenter
            }
            is PaymentRoute.TransferC2c -> {
                // This is the only branch that uses the recipient's phone and message. It calls
                // securityProvider.screen() when the lazy first runs, not when this object is
                // constructed.
                val presenter = CardPaymentComponent(
                    phone,
                    paymentSummary,
                    entryPoint.recipientPhoneNumber,
                    entryPoint.recipientMessage,
                    summaryProvider.store,
                    tokenHolder.paymentInteractor,
                    resourceProvider.sbpBanksStore,
                    securityProvider.screen(),
                    apiProvider.networkApi,
                    loggerFactoryProvider.analytics
                )

                presenter
            }
            is PaymentRoute.SbpWhiteLabelRefill -> {
                // Needs no phone or payment summary, only the banks store, the network API, the
                // route's pocket and the logger.
                val presenter = SbpRefillBankSelectCase(
                    resourceProvider.sbpBanksStore,
                    apiProvider.networkApi,
                    entryPoint.pocket,
                    loggerFactoryProvider.analytics
                )

                presenter
            }
            is PaymentRoute.WhiteLabelWithdrawalC2c -> {
                // This is the only branch that passes the environment context, along with the
                // route's pocket.
                val presenter = PocketPaymentComponent(
                    phone,
                    paymentSummary,
                    summaryProvider.store,
                    tokenHolder.paymentInteractor,
                    resourceProvider.sbpBanksStore,
                    apiProvider.networkApi,
                    environmentProvider.context,
                    entryPoint.pocket,
                    loggerFactoryProvider.analytics
                )
                presenter
            }
        }
    }

    /**
     * Reading this forces the bank delegate factory lazy in the holder.
     */
    val stateComponentLazy: Lazy<BankDelegateFactory> = lazy {
        componentHolder.lazyRouter
    }
}
