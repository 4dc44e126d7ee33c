/*
 * Drives the sign-in screen where the user types a two-factor code. On creation it reads one
 * snapshot of the auth process; only a process waiting for a code, with a known method, gives a
 * Loaded state with a title and code length, and anything else gives Error. The stored code length
 * decides whether the next button is enabled as the user types. Sending, cancelling and going back
 * each run a use case on the io scheduler, toggle the shared progress flag and end by setting a
 * navigator state. Their subscriptions are disposed on clear.
 */
package com.meldalor.signin.impl.fon.ui.view.authcode

import android.text.SpannableString
import android.text.SpannableStringBuilder
import androidx.lifecycle.MutableLiveData
import com.solrerix.ui.core.common.ext.style
import com.solrerix.ui.core.common.vo.ICharSequenceVO
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.session.api.domain.data.authprocess.AuthMethod
import com.meldalor.core.session.api.domain.data.authprocess.AuthProcess
import com.meldalor.core.session.api.usecase.ICancelAuthProcessUC
import com.meldalor.core.session.api.usecase.ICheck2FACodeUC
import com.meldalor.core.session.api.usecase.IRxAuthProcessStateUC
import com.meldalor.signin.impl.fon.R
import com.meldalor.signin.impl.fon.ui.common.mapper.AuthProcessRejectedToMessageMapper
import com.meldalor.signin.impl.fon.ui.common.viewmodel.BaseAuthViewModel
import com.meldalor.signin.impl.fon.ui.common.vo.RejectionMessage
import com.meldalor.signin.impl.fon.ui.navigation.IAuthProcessNavigator
import com.meldalor.signin.impl.fon.ui.navigation.SignInProcessState
import com.gojuno.koptional.Some
import io.reactivex.rxkotlin.addTo
import timber.log.Timber
import javax.inject.Inject

class AuthCodeViewModel @Inject constructor(
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    private val authProcessNavigator: IAuthProcessNavigator,
    private val rxAuthProcessStateUC: IRxAuthProcessStateUC,
    private val check2FACodeUC: ICheck2FACodeUC,
    private val cancelAuthProcessUC: ICancelAuthProcessUC,
    private val authProcessRejectedToMessageMapper: AuthProcessRejectedToMessageMapper
) : BaseAuthViewModel(scopesProvider, schedulersProvider), IAuthCodeViewModel {

    /**
     * One-shot event with the message mapped from a rejected auth process, posted when the code
     * check returns Rejected.
     */
    override val rejectionError: SingleLiveEvent<RejectionMessage> = SingleLiveEvent()

    override val state: MutableLiveData<AuthCodeViewState> = MutableLiveData()

    override val nextButtonEnabledState: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Set by onBackClick before it cancels, so repeated back presses start only one cancel
     * request.
     */
    private var isCancelInProgress: Boolean = false

    /**
     * Expected code length taken from the loaded process. It stays null until the Waiting2FACode
     * state loads, which keeps the next button disabled.
     */
    private var codeLength: Int? = null

    init {
        // firstOrError takes a single snapshot of the process state. If the stream completes
        // without emitting, the resulting error becomes Error through onErrorReturn below.
        val rxEmailCodeViewState = rxAuthProcessStateUC()
            .firstOrError()
            .map {
                if (it is Some) {
                    val process = it.value as? AuthProcess.Waiting2FACode
                    if (process != null) {
                        // A missing contact becomes an empty string, so the title shows the method
                        // text followed only by a space.
                        val authContact = process.authContact ?: ""
                        val authMethod = process.authMethod

                        if (authMethod != null) {
                            // Stored as a side effect of the mapping so that onCodeChanged can
                            // compare the typed input against it.
                            codeLength = process.codeLength
                            return@map AuthCodeViewState.Loaded(
                                getTitle(authMethod, authContact),
                                process.codeLength
                            )
                        }
                    }
                }
                // Reached when the value is empty, is another process type, or has no auth method.
                return@map AuthCodeViewState.Error
            }
            .onErrorReturn { AuthCodeViewState.Error }

        rxEmailCodeViewState.subscribeTo(state)
    }

    override fun onCodeChanged(code: String?) {
        // Enabled only when the typed length equals the expected one. With codeLength 6, "12345"
        // gives false and "123456" gives true; a null code or a null codeLength gives false.
        nextButtonEnabledState.value = codeLength?.let { it == code?.length } ?: false
    }

    private fun getTitle(authMethod: AuthMethod, authContact: String): ICharSequenceVO {
        val title: Int = when (authMethod) {
            AuthMethod.PHONE -> R.string.signin_auth_code_phone_title
            AuthMethod.EMAIL -> R.string.signin_auth_code_email_title
        }

        // The title is built lazily from the callback's argument, which supplies the string
        // resource. The contact is appended after a space with its own text style.
        return ICharSequenceVO.Callback {
            SpannableStringBuilder().apply {
                append(it.getString(title))
                append(" ")
                append(
                    SpannableString(authContact).style(
                        R.style.Widget_Betting_Text_Bold_14_ColorGrey_900_80,
                        it
                    )
                )
            }
        }
    }

    override fun onCancelClick() {
        cancelAuthProcessUC()
            .doOnSubscribe { isProgressVisible.postValue(true) }
            .doFinally {
                isProgressVisible.postValue(false)
                // doFinally runs after success or error, so the screen moves to Closing even when
                // cancelling fails. Failures are only logged.
                authProcessNavigator.setState(SignInProcessState.Closing)
            }
            .doOnError { Timber.e(it) }
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Progress uses postValue because doOnSubscribe and doFinally may run on the io thread.
     * Results are observed on the ui scheduler, so error and navigation are set from there.
     */
    override fun onSendCodeClick(code: String) {
        check2FACodeUC(code)
            .doOnSubscribe { isProgressVisible.postValue(true) }
            .doFinally { isProgressVisible.postValue(false) }
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe(
                {
                    when (it) {
                        is FallibleInstance.Error -> error.value = it.errorData
                        is FallibleInstance.Success -> {
                            // Each process outcome maps to a navigator state. Rejected posts a
                            // rejection message, Unknown falls back to cancelling through
                            // onBackClick, and any other subtype is ignored.
                            when (val user = it.instance) {
                                is AuthProcess.Rejected -> sendRejectionMessage(user)
                                is AuthProcess.Completed -> authProcessNavigator.setState(
                                    SignInProcessState.Closing
                                )
                                is AuthProcess.Waiting2FAMethod -> authProcessNavigator.setState(
                                    SignInProcessState.Waiting2FAMethod
                                )
                                is AuthProcess.Waiting2FACode -> authProcessNavigator.setState(
                                    SignInProcessState.Waiting2FACode
                                )
                                is AuthProcess.WaitingAcceptRules -> authProcessNavigator.setState(
                                    SignInProcessState.WaitingAcceptRules
                                )
                                is AuthProcess.WaitingCaptcha -> authProcessNavigator.setState(
                                    SignInProcessState.WaitingCaptchaCode
                                )
                                is AuthProcess.Unknown -> onBackClick()
                                else -> Unit
                            }
                        }
                    }
                },
                { error.value = ErrorData.fromException(it) }
            )
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun onBackClick() {
        // Once a cancel has started, further calls return without doing anything.
        if (isCancelInProgress) {
            return
        }

        isCancelInProgress = true
        cancelAuthProcessUC()
            .doOnSubscribe { isProgressVisible.postValue(true) }
            .doFinally {
                isProgressVisible.postValue(false)
                // Returns to the sign-in screen whether the cancel succeeded or failed.
                authProcessNavigator.setState(SignInProcessState.SignIn)
            }
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    private fun sendRejectionMessage(authProcessRejected: AuthProcess.Rejected) {
        // The mapper turns the rejection into a display message, and postValue delivers it on the
        // main thread.
        rejectionError.postValue(authProcessRejectedToMessageMapper.map(authProcessRejected))
    }
}
