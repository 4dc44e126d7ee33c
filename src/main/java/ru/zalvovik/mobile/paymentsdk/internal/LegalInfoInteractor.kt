/*
 * Runs the legal-info screen's store actions and intents, turning service and repository data into
 * state results and store labels. On ActionLoaded it fetches legal info and the payment summary
 * between two loading results, then publishes the SBP-logo flag and the non-blank items, or emits
 * an error dialog label on failure. Intents either dismiss the screen or hand off to
 * legalInfoCase. Every dependency is read from the LegalInfoStoreFactory passed in as state.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import java.util.concurrent.CancellationException
import ru.zalvovik.mobile.paymentsdk.internal.LegalInfoStoreFactory.LegalInfoResult.LegalInfoItemsChanged
import ru.zalvovik.mobile.paymentsdk.internal.LegalInfoStoreFactory.LegalInfoResult.LoadingChanged
import ru.zalvovik.mobile.paymentsdk.internal.LegalInfoStoreFactory.LegalInfoResult.SbpLogoVisibilityChanged
import ru.zalvovik.mobile.paymentsdk.internal.ScreenStore.Action.ActionLoaded
import ru.zalvovik.mobile.paymentsdk.internal.ScreenStore.Intent.ClickBack
import ru.zalvovik.mobile.paymentsdk.internal.ScreenStore.Intent.ClickMainButton
import ru.zalvovik.mobile.paymentsdk.internal.ScreenStore.Label.Dismissed
import ru.zalvovik.mobile.paymentsdk.internal.ScreenStore.Label.ShowBehaviorErrorDialog

internal class LegalInfoInteractor(
    private val state: LegalInfoStoreFactory,
    dispatches: DispatcherProvider,
    logger: TaggedLogger,
) : StoreExecutor<ScreenStore.Intent, ScreenStore.Action, ScreenStore.ScreenState,
    LegalInfoStoreFactory.LegalInfoResult, ScreenStore.Label>(
    dispatchersProvider = dispatches,
    logger = logger,
) {
    override suspend fun onUnhandledAction(
        action: ScreenStore.Action,
        getState: () -> ScreenStore.ScreenState,
    ) {
        // Only ActionLoaded is handled; any other action is ignored.
        when (action) {
            is ActionLoaded -> {
                // Loading is cleared only after the try/catch, so both the success path and the
                // handled-failure path end with isLoading false.
                dispatchResult(LoadingChanged(isLoading = true))
                try {
                    val legalInfoResponse = state.legalInfoServiceApi.getLegalInfo(state.paymentId)
                    // A null responseData throws here and goes through the catch like any other
                    // failure.
                    val legalInfo = legalInfoResponse.responseData!!
                    val paymentSummary = state.paymentRepository
                        .loadPaymentSummary(null)
                    // The logo flag is published before items are built, so it stays set even if
                    // building the items fails.
                    dispatchResult(SbpLogoVisibilityChanged(isSbpLogoVisible = paymentSummary.isSbpStyle))
                    // items without a value are not shown
                    val items = state.legalInfoCase.buildItems(legalInfo, paymentSummary)
                        .filter { it.value.isNotBlank() }
                    dispatchResult(LegalInfoItemsChanged(items = items))
                } catch (e: Throwable) {
                    // Cancellation is rethrown rather than shown as an error dialog, which also
                    // skips the loading reset below.
                    if (e is CancellationException) throw e
                    state.log.logError(e) { "Failed to get legal information" }
                    val errorModel = state.errorHandler.toErrorModel(e)
                    // The mapped error's behavior is replaced with SEND_REQUEST and request code
                    // 333.
                    dispatchLabel(ShowBehaviorErrorDialog(
                        behaviorError = errorModel.copy(
                            behavior = DialogCommand.SEND_REQUEST,
                            requestCode = 333,
                        )
                    ))
                }
                dispatchResult(LoadingChanged(isLoading = false))
            }
            else -> Unit
        }
    }

    override suspend fun onUnhandledIntent(
        event: ScreenStore.Intent,
        getState: () -> ScreenStore.ScreenState,
    ) {
        try {
            when (event) {
                is ClickMainButton -> {
                    dispatchLabel(Dismissed)
                }
                is ClickBack -> {
                    // Back is passed to legalInfoCase together with this executor.
                    state.legalInfoCase.loadItems(this@LegalInfoInteractor)
                }
            }
        } catch (e: Throwable) {
            // Cancellation propagates here too, so no dialog is shown for it.
            if (e is CancellationException) throw e
            state.log.logError(e) { "Failed to process " }
            // Unlike the load failure, this error is mapped with exitFromSdk false and gets
            // DISMISS_DIALOG behavior, keeping the mapped requestCode.
            val errorModel = state.errorHandler.toErrorModel(
                throwable = e,
                exitFromSdk = false,
            )
            dispatchLabel(ShowBehaviorErrorDialog(
                behaviorError = errorModel.copy(
                    behavior = DialogCommand.DISMISS_DIALOG,
                )
            ))
        }
    }
}
