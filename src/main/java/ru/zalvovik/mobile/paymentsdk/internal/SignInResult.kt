/*
 * Assembles the parts of an MVIKotlin sign-in store: the reducer, a factory for executors that
 * route intents to the given delegates, and the initial state. SignInOutcome lists the results
 * that executors emit and SignInReducer consumes. The initial state is read from stateKeeper under
 * "sign_up_state" when a saved one exists, so stateKeeper must already hold the restored bundle
 * when initialState is called.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.StoreFactory

internal class SignInResult(
    val storeFactory: StoreFactory,
    val stateKeeper: ParcelableStore,
    private val signInParams: SignInParams,
    private val dispatchersProvider: DispatcherProvider,
    private val intentDelegates: Set<ActionHandler2<SignInStore.SignInIntent, SignInStore.State, SignInOutcome, SignInStore.SignInLabel>>,
    loggerFactory: LoggerFactory
    
) {

    sealed class SignInOutcome {
        data class IsCaptchaVisible(val isCaptchaVisible: Boolean) : SignInOutcome()
        data class CaptchaImageChanged(val captchaPath: String, val captchaText: String) : SignInOutcome()
        data class CaptchaTextChanged(val captchaText: String) : SignInOutcome()
        object CaptchaReset : SignInOutcome()
        data class PasswordChanged(val password: String, val error: Int) : SignInOutcome()
        data class IsLoading(val isLoading: Boolean) : SignInOutcome()
    }

    private val logger = loggerFactory.createLogger("SignInStoreFactory")
    val reducer = SignInReducer()
    /**
     * Because this is a lambda, each call builds a new executor that shares the same dispatchers,
     * delegates and logger.
     */
    val executorFactory = {
        StoreExecutor<SignInStore.SignInIntent, Nothing, SignInStore.State, SignInOutcome, SignInStore.SignInLabel>(
            dispatchersProvider, intentDelegates, logger = logger
        )
    }

    // Saved state if present, otherwise a fresh state seeded from the sign-in params
    fun initialState(): SignInStore.State =
        stateKeeper.getParcelable<SignInStore.State>("sign_up_state") ?: SignInStore.State(phoneNumber = signInParams.phone)
}
