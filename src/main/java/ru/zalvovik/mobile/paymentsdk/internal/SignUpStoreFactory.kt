/*
 * Each Result produced by intent handling becomes a copy of the current state through
 * SignUpReducer, so no state field is mutated in place. stateProvider builds a new
 * PaymentActionProcessor on every call and passes it this factory along with the dispatchers,
 * intent delegates and logger. Labels carry one-off events, such as constraint violations and
 * dismissal, that live outside the state.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.core.network.dto.ConstraintViolation

/**
 * Builds the sign-up store: restores saved state through stateKeeper and maps each Result onto
 * SignUpStore.State through SignUpReducer.
 */
internal class SignUpStoreFactory(
    val storeFactory: StoreFactory,
    val stateKeeper: ParcelableStore,
    private val dispatchers: DispatcherProvider,
    private val intentDelegates: Set<@JvmSuppressWildcards ActionHandler2<SignUpStore.SignUpIntent, SignUpStore.State, Result, SignUpStore.SignUpLabel>>,
    val initParams: SignUpParams,
    val registrationApiService: AuthRegistrationApi,
    val errorHandler: ErrorMapper,
    val signUpBootstrapper: SignUpErrorsBootstrapper,
    loggerFactory: LoggerFactory
) {

    /**
     * Logger tagged with the factory's name and shared with every processor that stateProvider
     * creates.
     */
    val logger = loggerFactory.createLogger("SignUpStoreFactory")

    val reducer = SignUpReducer()

    /**
     * A lambda rather than a value, so each invocation yields a separate processor.
     */
    val stateProvider = {
        PaymentActionProcessor(this@SignUpStoreFactory, dispatchers, intentDelegates, logger)
    }

    /**
     * Raw strings from server constraint errors are wrapped in TextSource.RawText, while local
     * validation errors are resource ids wrapped in TextSource.ResText.
     */
    class SignUpReducer : Reducer<SignUpStore.State, Result> {
        /**
         * The when is an expression over the sealed Result, so every new Result subclass needs a
         * branch here before the code compiles. Reset blanks the three text fields but leaves
         * errors, loading and button flags as they were.
         */
        override fun SignUpStore.State.reduce(result: Result) = when (result) {
            // Clears all entered values
            is Result.Reset -> this.copy(phoneNumber = "", email = "", password = "")
            is Result.EmailChanged -> this.copy(
                emailError = TextSource.ResText(result.error),
                email = result.email,
                isProcessButtonEnabled = result.processEnabled
            )
            is Result.PasswordChanged -> this.copy(
                password = result.password,
                passwordError = TextSource.ResText(result.error),
                onDigitChecked = result.onDigitChecked,
                isProcessButtonEnabled = result.processButtonEnabled,
                minEightSymbolsChecked = result.minSymbolsChecked,
                oneLatinCapitalLetterChecked = result.oneLatinCapitalLetterChecked,
                oneSmallLatinLetterChecked = result.oneSmallLatinLetterChecked,
            )

            is Result.PhoneNumberChanged -> this.copy(
                phoneNumber = result.newPhoneNumber
            )
            is Result.PhoneErrorChanged -> this.copy(phoneNumberError = result.error)
            is Result.LoadingChanged -> this.copy(isProcessViewVisible = result.isLoading)
            is Result.ConstraintErrorsChanged -> this.copy(
                emailError = TextSource.RawText(result.emailError),
                passwordError = TextSource.RawText(result.passwordError)
            )
        }
    }

    // Restores the saved state, otherwise starts in the loading state
    val initialState: SignUpStore.State
        get() = stateKeeper.getParcelable<SignUpStore.State>("sign_up_state") ?: SignUpStore.State(isProcessViewVisible = true)

    sealed class Label {
        // Carries the server's rule violations as a list, which may be empty.
        data class ShowConstraintViolations(val constraintViolations: List<ConstraintViolation>) :
            Label()

        object Dismissed : Label()
    }

    sealed class Result {

        object Reset : Result()

        /**
         * With the defaults, an EmailChanged carrying only the address sets the error to cp_empty
         * and disables the process button.
         */
        data class EmailChanged(
            val email: String,
            val error: Int = R.string.cp_empty,
            val processEnabled: Boolean = false
        ) : Result()

        /**
         * The four check flags are copied into state fields, for example minSymbolsChecked into
         * minEightSymbolsChecked. All of them default to false, so any flag that is left out ends
         * up false in the state.
         */
        data class PasswordChanged(
            val password: String,
            val minSymbolsChecked: Boolean = false,
            val oneLatinCapitalLetterChecked: Boolean = false,
            val oneSmallLatinLetterChecked: Boolean = false,
            val onDigitChecked: Boolean = false,
            val error: Int = R.string.cp_empty,
            val processButtonEnabled: Boolean = false
        ) : Result()

        data class PhoneNumberChanged(val newPhoneNumber: String) : Result()

        /**
         * Stored as given, unlike the email and password errors, which are wrapped in TextSource.
         */
        data class PhoneErrorChanged(val error: Int) : Result()

        /**
         * Drives isProcessViewVisible, which is true in the default state after a fresh start.
         */
        data class LoadingChanged(val isLoading: Boolean) : Result()

        data class ConstraintErrorsChanged(
            val emailError: String,
            val passwordError: String,
        ) : Result()
    }
}
