/*
 * Holds the dependencies for the SMS-code store's executor and hands out a factory lambda. The
 * logger is created once per factory and shared by every executor it builds.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.Executor

internal class SmsCodeExecutorsFactory(
    val paymentId: String,
    val dispatchersProvider: DispatcherProvider,
    val intentDelegates: Set<ActionHandler2<SmsCodeStore.Intent, SmsCodeStore.State, SmsCodeComponent.Result, SmsCodeStore.Label>>,
    val smsCodeParams: SmsCodeParams,
    val smsCodeServiceApi: SendPaymentMessageApi,
    val registrationApiService: AuthRegistrationApi,
    val errorHandler: ErrorMapper,
    loggerFactory: LoggerFactory
) {
    val logger = loggerFactory.createLogger("SmsCodeExecutorsFactory")

    /**
     * Each call of the returned lambda builds a new ResendSmsEffectHandler that receives this
     * factory itself, so the store can create fresh executors that all share these fields.
     */
    fun createExecutor(): () -> Executor<SmsCodeStore.Intent, SmsCodeStore.Action, SmsCodeStore.State, SmsCodeComponent.Result, SmsCodeStore.Label> {
        return {
            ResendSmsEffectHandler(
                this,
                dispatchersProvider,
                intentDelegates,
                logger,
            )
        }
    }
}
