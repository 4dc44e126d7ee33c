/*
 * Forwards each emission of the constraints state's violations flow to the store as a
 * ShowConstraintViolations label. It collects in the given lifecycle scope, and flowOn after
 * onEach runs those consumer calls on the main dispatcher. init must come first because it stores
 * the consumer and starts collecting. dispose cancels the collection, and invoke sends Dismissed
 * only once init has stored a consumer.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.Bootstrapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class SignUpErrorsBootstrapper(
    private val zalvovikLifecycleScope: PaymentCoroutineScope,
    private val signUpErrorsSubject: ConstraintsState,
    private val dispatchersProvider: DispatcherProvider,
) : Bootstrapper<SignUpStoreFactory.Label> {

    @Volatile
    private var actionConsumer: ((SignUpStoreFactory.Label) -> Unit)? = null

    private var job: Job? = null

    override fun init(actionConsumer: ((SignUpStoreFactory.Label) -> Unit)) {
        this.actionConsumer = actionConsumer
        // Cancelling the earlier job keeps a repeated init from leaving two collectors running.
        job?.cancel()
        job = signUpErrorsSubject.violations.onEach { action ->
            actionConsumer.invoke(
                SignUpStoreFactory.Label.ShowConstraintViolations(
                    constraintViolations = action,
                ),
            )
        }.flowOn(dispatchersProvider.main()).launchIn(zalvovikLifecycleScope)
    }

    override fun dispose() {
        job?.cancel()
    }

    override fun invoke() {
        actionConsumer?.invoke(SignUpStoreFactory.Label.Dismissed)
    }
}
