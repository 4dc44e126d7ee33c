package ru.zalvovik.mobile.paymentsdk.internal

import retrofit2.create

/**
 * Builds the status interactor and its repositories on first use, each created once per instance.
 */
internal class PaymentServices(
    private val paymentId: String,
    private val retrofitProvider: NetworkDependencies,
    private val storageProvider: StorageProvider,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val loggerFactory: LoggerFactoryProvider,
    private val sessionProvider: SessionProvider,
    private val dataStoreHolder: RxStompProvider,
    private val repositoryHolder: SbpRepositoryProvider
) {
    private val paymentActionsApiService = lazy {
        retrofitProvider.retrofit.create<PaymentActionsApi>()
    }
    private val paymentActionsRepository = lazy {
        PaymentActionsRepositoryImpl(
            api = paymentActionsApiService.value,
            session = sessionProvider.session,
            paymentId = paymentId,
            logger = loggerFactory.loggerFactory
        )
    }
    /**
     * The summary repository reads its API from the STOMP provider's lazy value, so touching it
     * starts that value as well.
     */
    private val paymentSummaryRepository = lazy {
        PaymentSummaryRepositoryImpl(
            api = dataStoreHolder.stompApi.value,
            clock = storageProvider.clock,
            json = retrofitProvider.json,
            logger = deviceInfoProvider.logger,
            session = sessionProvider.session,
            paymentId = paymentId,
            logger3 = loggerFactory.loggerFactory
        )
    }
    val interactor = lazy {
        SbpInteractor(
            paymentSummary = paymentSummaryRepository.value,
            paymentActions = paymentActionsRepository.value,
            paymentDetailsRepository = repositoryHolder.paymentDetailsRepository.value,
            logger2 = loggerFactory.loggerFactory
        )
    }
    /**
     * Reading this property creates the whole chain on first access and returns the same
     * interactor after that.
     */
    val paymentInteractor: PaymentStatusInteractor
        get() = interactor.value
}
