package ru.zalvovik.mobile.paymentsdk.internal

internal class BottomSheetModeActor(
    private val viewModelHost: RootStoreContext,
    dispatchers: DispatcherProvider,
    logger: Logger2,
) : StoreExecutor<
        StoreState,
        PaymentStore.Intent2,
        PaymentStore.Status2>(
    dispatchers,
    logger = logger
) {
    /**
     * Only the Ready status is handled: it opens the splash in the mode set by the payment config.
     * Every other status is ignored, and the block is never run.
     */
    override suspend fun onUnhandledAction(action: PaymentStore.Status2, block: () -> Unit) {
        if (action == PaymentStore.Status2.Ready) {
            dispatchLabel(
                PaymentStore.Label.OpenSplash(viewModelHost.paymentConfig.isBottomSheetMode)
            )
        }
    }
}
