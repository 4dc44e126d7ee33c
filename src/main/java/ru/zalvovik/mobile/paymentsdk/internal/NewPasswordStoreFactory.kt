/*
 * Assembles the password-change MVI store. Intents go to a StoreExecutor that hands them to the
 * injected ActionHandler2 delegates, which produce NewPasswordResult messages. The reducer folds
 * those messages into PasswordChangeStore.State. The starting state is the one kept in
 * ParcelableStore under "new_password_state", or a fresh default State when nothing is stored
 * there.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ru.zalvovik.mobile.paymentsdk.R

internal class NewPasswordStoreFactory(
    val storeFactory: StoreFactory,
    val stateKeeper: ParcelableStore,
    private val dispatchers: DispatcherProvider,
    private val intentDelegates: Set<@JvmSuppressWildcards ActionHandler2<PasswordChangeStore.Intent, PasswordChangeStore.State, NewPasswordResult, PasswordChangeStore.Label>>,
    loggerFactory: LoggerFactory,
) {

    private val logger = loggerFactory.createLogger("NewPasswordStoreFactory")

    /**
     * Each call builds a new StoreExecutor over the same delegate set and logger, so every store
     * gets its own executor; the action type is Nothing, so no bootstrapper actions reach it.
     */
    val executorFactory: () -> StoreExecutor<PasswordChangeStore.Intent, Nothing, PasswordChangeStore.State, NewPasswordResult, PasswordChangeStore.Label> =
        { StoreExecutor(dispatchers, intentDelegates, logger = logger) }

    /**
     * Returns an anonymous PasswordChangeStore whose Store members all delegate to the MVIKotlin
     * store; loadState runs again on each create call.
     */
    fun create(): PasswordChangeStore =
        object : PasswordChangeStore,
            Store<PasswordChangeStore.Intent, PasswordChangeStore.State, PasswordChangeStore.Label> by storeFactory.create(
                name = "PasswordChangeStore",
                initialState = loadState(),
                executorFactory = executorFactory,
                reducer = reducer,
            ) {}

    /**
     * A missing or null entry falls back to PasswordChangeStore.State() with its default values.
     */
    fun loadState(): PasswordChangeStore.State =
        stateKeeper.getParcelable<PasswordChangeStore.State>("new_password_state") ?: PasswordChangeStore.State()

    /**
     * Messages emitted by the executor's delegates; the reducer handles each subclass.
     */
    internal sealed class NewPasswordResult {
        data class PasswordChanged(
            val password: String,
            val minSymbolsChecked: Boolean,
            val oneLatinCapitalLetterChecked: Boolean,
            val oneSmallLatinLetterChecked: Boolean,
            val onDigitChecked: Boolean,
            val processEnabled: Boolean,
        ) : NewPasswordResult()

        data class LoadingChanged(val loading: Boolean) : NewPasswordResult()
    }

    /**
     * LoadingChanged(true) sets loading and blanks the button text with cp_empty, and
     * LoadingChanged(false) restores cp_change_password. PasswordChanged replaces the password and
     * all rule flags but leaves loading alone; its minSymbolsChecked goes into
     * minEightSymbolsChecked.
     */
    val reducer: Reducer<PasswordChangeStore.State, NewPasswordResult> = Reducer { result ->
        return@Reducer when (result) {
            is NewPasswordResult.LoadingChanged -> copy(
                loading = result.loading,
                processText = if (result.loading) R.string.cp_empty else R.string.cp_change_password
            )
            is NewPasswordResult.PasswordChanged -> copy(
                password = result.password,
                processEnabled = result.processEnabled,
                minEightSymbolsChecked = result.minSymbolsChecked,
                oneLatinCapitalLetterChecked = result.oneLatinCapitalLetterChecked,
                oneSmallLatinLetterChecked = result.oneSmallLatinLetterChecked,
                onDigitChecked = result.onDigitChecked,
            )
        }
    }
}
