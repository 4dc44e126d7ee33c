/*
 * Builds the network-backed payment services for a single payment id on demand. The Retrofit
 * actions API feeds an HTTP polling observable. A socket observable is assembled from the STOMP
 * client, JSON, timer source and options. The interactor combines both observables with the SBP
 * details repository. Each lazy uses Kotlin's default synchronized mode, so it is built at most
 * once. Reading paymentInteractor builds every piece except the SBP repository, which comes from
 * its holder.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import retrofit2.create

internal class PaymentServices(
    private val paymentId: String,
    private val retrofitProvider: NetworkDependencies,
    private val storageProvider: ScreenDependencies,
    private val deviceInfoProvider: ScreenComponents,
    private val loggerFactory: FeatureComponent,
    private val sessionProvider: OptionsSource,
    private val dataStoreHolder: StompWebSocketClient,
    private val repositoryHolder: SbpPaymentDetailsHolder
) {
    private val paymentActionsApiService = lazy {
        retrofitProvider.retrofit.create<PaymentActionsApi>()
    }
    /**
     * Building the polling observable forces the API service lazy.
     */
    private val paymentActionsRepository = lazy {
        PullingActionObservable(
            paymentActionsApiService = paymentActionsApiService.value,
            optionsRepository = sessionProvider.optionsRequest(),
            paymentId = paymentId,
            loggerFactory = loggerFactory.analytics
        )
    }
    /**
     * The socket observable reads its API from the STOMP client, so touching it builds that
     * client's lazy STOMP connection as well.
     */
    private val paymentSummaryRepository = lazy {
        SocketObservableDependencies(
            stompClient = dataStoreHolder.api(),
            dispatchersProvider = storageProvider.timerSource,
            json = retrofitProvider.json,
            deviceIdentityHolder = deviceInfoProvider.router,
            optionsRepository = sessionProvider.optionsRequest(),
            paymentId = paymentId,
            loggerFactory = loggerFactory.analytics
        )
    }
    /**
     * The payment actions service, built on first read and shared with the actions repository.
     */
    val paymentActionsApi: PaymentActionsApi
        get() = paymentActionsApiService.value

    /**
     * The Lazy itself is public, so callers can check isInitialized without creating the
     * observables.
     */
    val interactor = lazy {
        CompositeActionObservable(
            socketActionObservable = paymentSummaryRepository.value,
            httpPullingActionObservable = paymentActionsRepository.value,
            sbpPaymentDetailsRepository = repositoryHolder.paymentDetailsRepository,
            loggerFactory = loggerFactory.analytics
        )
    }
    /**
     * Exposes the composite interactor only through the flow-source type.
     */
    val paymentInteractor: PaymentSummaryFlowSource
        get() = interactor.value
}
