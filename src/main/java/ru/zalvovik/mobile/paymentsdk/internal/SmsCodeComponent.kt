/*
 * Holds what an SMS code confirmation store needs: the store factory, the executors factory, the
 * reducer and the send-message response, and it builds the initial state. initialState restores
 * "sms_code_state" when it has been saved. Otherwise it builds a fresh state with the masked
 * phone, an empty code, a zero timer and an info text chosen by the operation case. SmsCodeReducer
 * maps each of the three Result kinds onto a copy of the state.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.smscode.data.SendMessageResponse

internal class SmsCodeComponent(
    private val smsCodeParams: SmsCodeParams,
    val storeFactory: StoreFactory,
    private val stateKeeper: ParcelableStore,
    private val smsCodeExecutorsFactory: SmsCodeExecutorsFactory,
    private val sendMessageResponse: SendMessageResponse,
    private val phoneFormatter: PhoneMaskFormatter,
) {

    /**
     * The reducer keeps no fields of its own, so one instance serves every reduce call.
     */
    val reducer = SmsCodeReducer()

    fun storeFactoryOf(): StoreFactory {
        return storeFactory
    }

    fun smsCodeExecutorsFactoryOf(): SmsCodeExecutorsFactory {
        return smsCodeExecutorsFactory
    }

    fun reducerOf(): Reducer<SmsCodeStore.State, Result> {
        return reducer
    }

    fun sendMessageResponseOf(): SendMessageResponse {
        return sendMessageResponse
    }

    companion object {

        fun initialState(smsCodeComponent: SmsCodeComponent): SmsCodeStore.State {
            // Phone confirmation text for the phone-related cases, operation confirmation otherwise
            val infoTextId = when (smsCodeComponent.smsCodeParams.case) {
                is PaymentOperation.PasswordRecovery -> R.string.cp_sms_info_phone_confirmation
                is PaymentOperation.SignUp -> R.string.cp_sms_info_phone_confirmation
                else -> R.string.cp_sms_info_operation_confirmation
            }
            // A restored state is used as it is, so the info text and masked phone computed here
            // are ignored after recreation.
            return smsCodeComponent.stateKeeper.getParcelable("sms_code_state")
                ?: SmsCodeStore.State(
                    loaderViewState = ProgressState.Idle,
                    navIcon = R.drawable.cp_ic_arrow_back,
                    title = R.string.cp_code_from_sms,
                    smsInfo = infoTextId,
                    phoneNumber = smsCodeComponent.phoneFormatter.maskPhone(smsCodeComponent.smsCodeParams.phone),
                    smsCode = "",
                    smsTimer = 0L
                )
        }

    }

    /**
     * LoadingChanged and SmsCodeChanged turn the loading flag into a progress state the same way:
     * true gives a new empty Loading and false gives Idle. For example, SmsCodeChanged("1234",
     * true) stores the code and shows the loader in one step.
     */
    class SmsCodeReducer : Reducer<SmsCodeStore.State, Result> {
        override fun SmsCodeStore.State.reduce(result: Result): SmsCodeStore.State =
            when (result) {
                is Result.LoadingChanged ->
                    copy(loaderViewState = if (result.loading) ProgressState.Loading.createEmpty() else ProgressState.Idle)
                is Result.SmsCodeChanged ->
                    copy(
                        smsCode = result.smsCode,
                        loaderViewState = if (result.loading) ProgressState.Loading.createEmpty() else ProgressState.Idle
                    )
                is Result.SmsTimerChanged -> {
                    // A timer tick changes only smsTimer and leaves the code and loader as they
                    // are.
                    copy(smsTimer = result.seconds)
                }
            }
    }

    sealed class Result {
        data class SmsCodeChanged(val smsCode: String, val loading: Boolean) : Result()
        data class SmsTimerChanged(val seconds: Long) : Result()
        data class LoadingChanged(val loading: Boolean) : Result()
    }
}
