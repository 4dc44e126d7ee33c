package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Объект, хранящий исполнителя стора
 *
 * @param executor - исполнитель стора
 */
internal class ExecutorHolder(
    val executor: StoreExecutor<in PaymentFlowStore.Intent2, in PaymentFlowStore.Command2, PaymentFlowStore.State, PaymentActionsDependencies.SplashResult, PaymentFlowStore.Label>,
)
