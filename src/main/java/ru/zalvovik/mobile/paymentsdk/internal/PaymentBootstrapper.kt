/*
 * Starts the summary store: when MVIKotlin runs bootstrap, it dispatches the shared Action2.Start
 * instance on the main dispatcher.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.extensions.coroutines.SuspendBootstrapper

internal class PaymentBootstrapper(
    dispatchersProvider: DispatcherProvider,
) : SuspendBootstrapper<SummaryStore.Action2>(dispatchersProvider.main()) {

    override suspend fun bootstrap() {
        dispatch(SummaryStore.Action2.Start.instance)
    }
}
