package ru.zalvovik.mobile.paymentsdk.internal

internal class BottomSheetModeActor(
    private val viewModelHost: RootStoreContext,
    dispatchers: DispatcherProvider,
    logger: TaggedLogger,
) : StoreExecutor<
        PaymentStore.Intent2,
        PaymentStore.Status2,
        PaymentStore.State,
        Nothing,
        PaymentStore.Label>(
    dispatchers,
    logger = logger
) {
    /**
     * Only the Ready status is handled: it opens the splash in the mode set by the payment config.
     * Every other status is ignored, and the state is never read.
     */
    override suspend fun onUnhandledAction(action: PaymentStore.Status2, stateProvider: () -> PaymentStore.State) {
        if (action == PaymentStore.Status2.Ready) {
            dispatchLabel(
                PaymentStore.Label.OpenSplash(viewModelHost.paymentConfig.isBottomSheetMode)
            )
        }
    }
}
