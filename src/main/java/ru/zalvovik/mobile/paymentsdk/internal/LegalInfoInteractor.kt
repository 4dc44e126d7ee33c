package ru.zalvovik.mobile.paymentsdk.internal

import java.util.concurrent.CancellationException
import ru.zalvovik.mobile.paymentsdk.internal.LegalInfoStoreFactory.Msg.ItemsChanged
import ru.zalvovik.mobile.paymentsdk.internal.LegalInfoStoreFactory.Msg.LoadingChanged
import ru.zalvovik.mobile.paymentsdk.internal.LegalInfoStoreFactory.Msg.SbpLogoVisibilityChanged
import ru.zalvovik.mobile.paymentsdk.internal.ScreenStore.Action.ActionLoaded
import ru.zalvovik.mobile.paymentsdk.internal.ScreenStore.Intent.InvokeBackAction
import ru.zalvovik.mobile.paymentsdk.internal.ScreenStore.Intent.InvokeMainAction
import ru.zalvovik.mobile.paymentsdk.internal.ScreenStore.Label.Dismissed
import ru.zalvovik.mobile.paymentsdk.internal.ScreenStore.Label.ShowBehaviorErrorDialog

internal class LegalInfoInteractor(
    private val state: LegalInfoStoreFactory,
    dispatches: DispatcherProvider,
    logger: TaggedLogger,
) : StoreExecutor<ScreenStore.Intent, ScreenStore.Action, ScreenStore.ScreenState,
    LegalInfoStoreFactory.Msg, ScreenStore.Label>(
    dispatcher = dispatches,
    logger = logger,
) {
    override suspend fun handleAction(
        action: ScreenStore.Action,
        getState: () -> ScreenStore.ScreenState,
    ) {
        // Only ActionLoaded starts a load; every other action is ignored.
        when (action) {
            is ActionLoaded -> {
                // Loading is switched on before the requests and off at the end whether they
                // succeed or fail, since every failure is caught.
                dispatch(LoadingChanged(loading = true))
                try {
                    val legalInfoResponse = state.legalInfoServiceApi.getLegalInfo(state.paymentId)
                    // A missing response body throws here and ends up in the error dialog like any
                    // other failure.
                    val legalInfo = legalInfoResponse.responseData!!
                    val paymentSummary = state.paymentRepository
                        .loadPaymentSummary(null)
                    // The logo flag is sent before the items are built, so it is already set if
                    // building the items fails.
                    dispatch(SbpLogoVisibilityChanged(isSbpStyle = paymentSummary.isSbpStyle()))
                    // items without a value are not shown
                    val items = state.legalInfoCase.buildItems(legalInfo, paymentSummary)
                        .filter { it.value.isNotBlank() }
                    dispatch(ItemsChanged(items = items))
                } catch (e: Throwable) {
                    // Rethrown so coroutine cancellation is not shown to the user as a load error.
                    if (e is CancellationException) throw e
                    state.logger.e(e) { "Failed to get legal information" }
                    val errorModel = state.errorHandler.toErrorModel(e)
                    // The failed load is shown with the SEND_REQUEST behaviour and request code
                    // 333.
                    publish(ShowBehaviorErrorDialog(
                        error = errorModel.copy(
                            behavior = CanselableError.SEND_REQUEST,
                            requestCode = 333,
                        )
                    ))
                }
                dispatch(LoadingChanged(loading = false))
            }
            else -> Unit
        }
    }

    override suspend fun handleEvent(
        event: ScreenStore.Intent,
        getState: () -> ScreenStore.ScreenState,
    ) {
        try {
            when (event) {
                is InvokeMainAction -> {
                    publish(Dismissed)
                }
                is InvokeBackAction -> {
                    // Back reloads the items through this executor instead of leaving the screen.
                    state.legalInfoCase.loadItems(this@LegalInfoInteractor)
                }
            }
        } catch (e: Throwable) {
            // Cancellation passes through; any other failure from either intent becomes a dialog
            // with the DISMISS_DIALOG behaviour.
            if (e is CancellationException) throw e
            state.logger.e(e) { "Failed to process " }
            val errorModel = state.errorHandler.toErrorModel(
                throwable = e,
                status = false,
            )
            publish(ShowBehaviorErrorDialog(
                error = errorModel.copy(
                    behavior = CanselableError.DISMISS_DIALOG,
                )
            ))
        }
    }
}
