/*
 * Holds the services that the payment-actions store needs, and supplies that store's executor
 * factory and reducer. Executors receive this whole object as their dependencies. The reducer
 * handles a single result type, which only changes the state's loading text.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.StoreFactory

internal class PaymentActionsDependencies(
    val storeFactory: StoreFactory,
    val dispatchers: DispatcherProvider,
    val sdkParams: PaymentSdkParams,
    val splashCase: AuthResult,
    val deviceDataProvider: DeviceDataProvider,
    val initApiService: ApiService,
    val optionsRepository: OptionsFetcher,
    val deviceIdentityHolder: ValueHolder,
    val errorHandler: ErrorMapper,
    val dradadexWrapper: DradadexWrapper,
    val apiKeyDecryptor: ApiKeyDecryptor,
    val offerApiService: PaymentApi13,
    val paymentRepository: PaymentSummaryRepository,
    val paymentActionsApiService: PaymentActionsApi,
    val compositeLogger: CompositeLogger,
    val loggerSettings: LoggerSettings,
    val viewStyleHandlers: List<ErrorStateHandler>,
    loggerFactory: LoggerFactory,
) {

        /**
         * Created once per instance from the constructor-only loggerFactory, then shared by every
         * executor the factory makes.
         */
        val logger: TaggedLogger = loggerFactory.createLogger("SplashStoreFactory")

        sealed class SplashResult {
            class TextResult(val text: TextSource) : SplashResult()
        }

        /**
         * Each call builds a new PaymentActionsProcessor. Because it passes this whole object,
         * executors reach their services through it rather than through separate parameters.
         */
        val executorFactory = {
            PaymentActionsProcessor(
                dependencies = this,
                dispatchers = dispatchers,
                logger = logger,
            )
        }

        val reducer = SplashReducer()

        class SplashReducer : Reducer<PaymentFlowStore.State, SplashResult> {
            // Copies the result's text into loadingText and keeps all other state fields. Because
            // the when is exhaustive over the sealed SplashResult, any new result subclass must
            // get its own branch here.
            override fun PaymentFlowStore.State.reduce(result: SplashResult): PaymentFlowStore.State =
                when (result) {
                    is SplashResult.TextResult -> copy(loadingText = result.text)
                }
        }
    }
