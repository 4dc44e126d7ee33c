package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.announcement.data.AnnouncementsResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary

/**
 * Holds the dependencies for one payment step and builds only the component that matches the entry
 * route.
 */
internal class PaymentStepComponents(
    val phone: String,
    val entryPoint: PaymentRoute,
    val announcements: AnnouncementsResponse?,
    val paymentSummary: PaymentSummary,
    val apiProvider: ApiProvider,
    val loggerFactoryProvider: LoggerFactoryProvider,
    val environmentProvider: EnvironmentProvider,
    val componentHolder: RouterHolder,
    val resourceProvider: ResourceProvider,
    val paymentMethodsProvider: PaymentMethodsProvider,
    val summaryProvider: SummaryProvider,
    val securityProvider: SecurityProvider,
    val tokenHolder: TokensHolder,
) {

    /**
     * Built on first access and then cached; the type is Any because each route yields a different
     * component class.
     */
    val componentLazy: Lazy<Any> = lazy {
        // The when is exhaustive over the four routes with no else branch, so adding a
        // PaymentRoute subtype breaks compilation here until a branch is added.
        when (entryPoint) {
            is PaymentRoute.WithdrawB2c -> {
                // A B2C withdrawal takes the selected pocket from the route and the SMS code from
                // the payment methods provider.
                val presenter = SbpPaymentSubmitter(
                    phone,
                    entryPoint.selectedPocket,
                    paymentSummary,
                    paymentMethodsProvider.smsCode,
                    apiProvider.api,
                    resourceProvider.banksStorage,
                )
                presenter
            }
            is PaymentRoute.TransferC2c -> {
                // A C2C transfer carries the recipient phone number and message from the route
                // into the component.
                val presenter = CardPaymentComponent(
                    phone,
                    paymentSummary,
                    entryPoint.recipientPhoneNumber,
                    entryPoint.recipientMessage,
                    summaryProvider.store,
                    tokenHolder.interactor,
                    resourceProvider.banksStorage,
                    securityProvider.dradadexWrapper,
                    apiProvider.api,
                    loggerFactoryProvider.loggerFactory
                )

                presenter
            }
            is PaymentRoute.SbpWhiteLabelRefill -> {
                // SBP refill needs only the banks storage, the API, the route's pocket and the
                // logger factory.
                val presenter = SbpRefillBankSelectCase(
                    resourceProvider.banksStorage,
                    apiProvider.api,
                    entryPoint.pocket,
                    loggerFactoryProvider.loggerFactory
                )

                presenter
            }
            is PaymentRoute.WhiteLabelWithdrawalC2c -> {
                val presenter = PocketPaymentComponent(
                    phone,
                    paymentSummary,
                    summaryProvider.store,
                    tokenHolder.interactor,
                    resourceProvider.banksStorage,
                    apiProvider.api,
                    environmentProvider.context,
                    entryPoint.pocket,
                    loggerFactoryProvider.loggerFactory
                )
                presenter
            }
        }
    }

    /**
     * Reading this forces the router lazy in the holder; the cast throws ClassCastException if the
     * router is not a PaymentDelegateFactory.
     */
    val stateComponentLazy: Lazy<PaymentDelegateFactory> = lazy {
        componentHolder.lazyRouter.value as PaymentDelegateFactory
    }
}
