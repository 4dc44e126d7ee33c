/*
 * Builds the legal-info screen store by passing the initial screen state, a LegalInfoInteractor as
 * executor, LegalInfoReducer and a bootstrapper to the given StoreFactory. The interactor receives
 * this factory itself as its state argument, so it reaches the payment id, APIs, repository and
 * error mapper through the factory's internal fields. The interactor's output is LegalInfoResult
 * values, which the reducer turns into changes of single state fields.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory

import ru.zalvovik.mobile.paymentsdk.R

internal class LegalInfoStoreFactory(
    internal val paymentId: String,
    val storeFactory: StoreFactory,
    internal val stateKeeper: ParcelableStore,
    internal val dispatchers: DispatcherProvider,
    internal val legalInfoServiceApi: LegalInfoApi,
    internal val errorHandler: ErrorMapper,
    internal val paymentRepository: PaymentSummaryRepository,
    internal val legalInfoCase: LegalInfoItemsProvider,
    loggerFactory: LoggerFactory,
) {

    internal val log = loggerFactory.createLogger("LegalInfoStoreFactory")

    /**
     * A lambda rather than an instance: it builds a new LegalInfoInteractor each time the store
     * invokes it as its executor factory, so stores made by separate create calls do not share one
     * executor.
     */
    private val storeProvider = {
        LegalInfoInteractor(
            state = this,
            dispatches = dispatchers,
            logger = log
        )
    }

    /**
     * The unnamed resource id after isLoading is matched to its parameter by position, so
     * reordering the state's constructor parameters would change its meaning.
     */
    fun create(): ScreenStore {
        // The bootstrapper sends ActionLoaded once on creation, so loading begins without an
        // outside intent. The screen starts with no items, not loading, and without the SBP logo.
        return object : ScreenStore,
            Store<ScreenStore.Intent, ScreenStore.ScreenState, ScreenStore.Label> by storeFactory.create(
                name = "PaymentInfoStore",
                initialState = ScreenStore.ScreenState(
                    navIcon = legalInfoCase.getHeaderCount(),
                    title = R.string.cp_transaction_details,
                    items = emptyList(),
                    mainButtonTitleResId = legalInfoCase.getItemCount(),
                    isLoading = false,
                    R.string.cp_payment_processing_request,
                    showSbpLogo = false
                ),
                executorFactory = storeProvider,
                reducer = reducer,
                bootstrapper = SimpleBootstrapper(ScreenStore.Action.ActionLoaded)
            ) {}
    }

    /**
     * Although declared after create, this initializer runs during construction, so the reducer is
     * set before any create call reads it.
     */
    val reducer: LegalInfoReducer = LegalInfoReducer()

    /**
     * The results the interactor dispatches; each maps to exactly one field of the screen state.
     */
    sealed class LegalInfoResult {
        data class LegalInfoItemsChanged(val items: List<PaymentInfoItem>) : LegalInfoResult()
        data class LoadingChanged(val isLoading: Boolean) : LegalInfoResult()
        data class SbpLogoVisibilityChanged(val isSbpLogoVisible: Boolean) : LegalInfoResult()
    }
}
