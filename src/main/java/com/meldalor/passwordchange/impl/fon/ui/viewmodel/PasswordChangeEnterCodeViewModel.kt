/*
 * Backs the screen where the user enters a confirmation code during a password change. The
 * orchestrator pushes each EnterCodeViewState into updateState. That method stores the resend
 * requester and builds the code field's CodeConfirmState from the auth method and auth code data.
 * The code field calls back into this class, either to request a resend or to submit once the code
 * is complete. Submitting, switching the auth method and cancelling are all forwarded to the
 * orchestrator. A subscription made at construction clears the field whenever the orchestrator
 * reports a wrong confirmation code.
 */
package com.meldalor.passwordchange.impl.fon.ui.viewmodel

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ui.widget.digitalcode.CodeConfirmState
import com.meldalor.core.commons.utils.applyUiSchedulers
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.passwordchange.commons.domain.data.AuthMethod
import com.meldalor.passwordchange.commons.domain.data.EnterCode
import com.meldalor.passwordchange.commons.domain.data.SetAuthMethod
import com.meldalor.passwordchange.commons.domain.handle.PasswordChangeHandle
import com.meldalor.passwordchange.commons.ui.view.data.PasswordChangeProcessError
import com.meldalor.passwordchange.commons.ui.view.data.PasswordChangeViewState.EnterCodeViewState
import com.meldalor.passwordchange.impl.fon.R
import com.meldalor.passwordchange.impl.fon.ui.viewmodel.orchestrator.IPasswordChangeOrchestratorViewModel
import com.meldalor.process.commons.fon.ui.helper.VerificationUtils
import com.meldalor.process.commons.ui.binding.base.backend.IBackendView
import com.meldalor.process.commons.ui.binding.codeconfirm.backend.BackendDigitalCode

import io.reactivex.rxkotlin.addTo

class PasswordChangeEnterCodeViewModel(
    scopeProvider: IScopesProvider,
    schedulerProvider: ISchedulerProvider,
    orchestrator: IPasswordChangeOrchestratorViewModel,
    private val footerVMDelegate: IFooterVMDelegate,
) : BasePasswordChangeViewModel<EnterCodeViewState>(
    scopeProvider,
    schedulerProvider,
    orchestrator
), IPasswordChangeEnterCodeViewModel, IFooterVMDelegate by footerVMDelegate {

    /**
     * Replaced on every updateState call and null before the first one, in which case resendCode
     * does nothing.
     */
    private var resendRequester: PasswordChangeHandle.ICodeResendRequester? = null

    override val viewStateTag = "enterCode"

    /**
     * onCompeteCode calls submit, so a completed code is sent without a separate user action;
     * onResendCode goes through the stored requester.
     */
    override val codeField = BackendDigitalCode({ value, isFinal ->
        VerificationUtils.validateDigitalCode(value, isFinal)
    },
        isVisibleByDefault = true,
        isMandatoryByDefault = true,
        onResendCode = {
            resendCode()
        },
        onCompeteCode = {
            submit()
        })

    override val fieldsForValidation: Array<IBackendView> = arrayOf(codeField)

    init {
        setScreen(ScreenKind.PASSWORD_CHANGE_ENTER_CODE)

        // Only WrongConfirmationCode errors pass the filter and empty the field. The subscription
        // is added to onClearDisposables, so it is disposed together with that container.
        orchestrator.rxProcessNonTerminalError
            .ofType(PasswordChangeProcessError.WrongConfirmationCode::class.java)
            .applyUiSchedulers()
            .subscribe { codeField.syncTextWithBackend(text = "") }
            .addTo(scopesProvider.onClearDisposables)

    }

    private fun resendCode() {
        resendRequester?.resendCode()
    }

    override fun updateState(state: EnterCodeViewState) {
        resendRequester = state.resendRequester

        val title: IStringVO
        val subTitle: IStringVO?
        when (state.authMethod) {
            AuthMethod.PHONE -> {
                title = IStringVO.Resource(R.string.title_code_was_sent_to_phone)
                subTitle = state.authMethodInfo.plainOrNull()
            }
            AuthMethod.EMAIL -> {
                title = IStringVO.Resource(R.string.title_code_was_sent_to_email)
                subTitle = state.authMethodInfo.plainOrNull()
            }
            else -> {
                title = IStringVO.Resource(R.string.sign_up_code_sent)
                subTitle = null
            }
        }

        // The code length falls back to 6 when authCode is null; an authCode with codeLength 4
        // gives four digits. Without authCode, the remaining attempts and the resend info stay
        // null.
        codeField.state = CodeConfirmState(
                title,
                subTitle,
                null,
                null,
                state.authCode?.codeLength ?: 6,
                state.authCode?.resendCodeRemainingAttemptsCount,
                state.authCode.extractResendInfo(),
            )
    }

    private fun String?.plainOrNull(): IStringVO? {
        // Both null and "" give null, so the subtitle is left out instead of showing an empty
        // string.
        return if (this.isNullOrEmpty()) null else IStringVO.Plain(this)
    }

    private fun PasswordChangeHandle.ProcessState.AuthCode?.extractResendInfo(): CodeConfirmState.ResendInfo? {
        // The current time is captured when the state is applied and passed along with
        // resendInterval. A null authCode or a null interval gives no resend info.
        return this?.resendInterval?.let { CodeConfirmState.ResendInfo.PeriodicInSecond(it, System.currentTimeMillis()) }
    }

    override fun setAuthMethod(method: AuthMethod) {
        orchestrator.acceptSetAuthMethod(SetAuthMethod(method))
    }

    override fun submit() {
        orchestrator.acceptEnterCode(EnterCode(codeField.text.toString()))
    }

    override fun cancelProcess() {
        orchestrator.cancelProcess()
    }
}
