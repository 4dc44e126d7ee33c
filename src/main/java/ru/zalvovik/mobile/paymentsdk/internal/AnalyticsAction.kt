package ru.zalvovik.mobile.paymentsdk.internal

internal class AnalyticsAction(
    loggerFactory: LoggerFactory,
) : ActionHandler2<PaymentFlowStore.Intent2, PaymentFlowStore.State, PaymentFlowStore.Result, PaymentFlowStore.Label> {

    private val logger = loggerFactory.createLogger("OnSupportPhoneClickedExecutor")

    override suspend fun handle(
        intent: PaymentFlowStore.Intent2,
        context: StoreExecutor<in PaymentFlowStore.Intent2, *, PaymentFlowStore.State, PaymentFlowStore.Result, PaymentFlowStore.Label>,
    ) {
        when (intent) {
            is PaymentFlowStore.Intent2.RetryClicked -> {
                val state = context.stateProvider()
                val supportPhone = state.supportPhone
                logger.log(message = SupportPhoneDialMessage(supportPhone))
                // The dial is sent as a label, so the store state does not change.
                context.dispatchLabel(PaymentFlowStore.Label.OpenPhoneCallApplication(supportPhone))
            }
            else -> {}
        }
    }
}
