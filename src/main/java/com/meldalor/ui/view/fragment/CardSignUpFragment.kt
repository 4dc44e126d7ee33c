/*
 * Drives a four-page membership-card sign-up pager from the callbacks of a registration flow. Each
 * step callback (createProcess or createProcessWithCaptcha, sendPhoneNumber, sendSmsCode,
 * setPassword) wires the matching page's handlers to the StateCallback it receives. It then shows
 * any passed error, clears the loading indicators and switches the pager to that step's page. The
 * terminal callbacks (onComplete, onFailure, onCancelled, onRejected, onError) call
 * viewModel.startNewProcess and report the outcome through dialogs or messages. Analytics events
 * are logged inside doAsync blocks. createUi must run before any flow callback, because it builds
 * the step fragments those callbacks use.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.meldalor.R
import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.sdk.AbstractProcessHandle
import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.tsupis.MemberCardRegistrationHandle
import com.meldalor.tsupis.registration.model.reg_membercard.CreateProcess
import com.meldalor.tsupis.registration.model.reg_membercard.CreateProcessWithCaptcha
import com.meldalor.tsupis.registration.model.reg_membercard.SendPhoneNumber
import com.meldalor.tsupis.registration.model.reg_membercard.SendSmsCode
import com.meldalor.tsupis.registration.model.reg_membercard.SetPassword
import com.meldalor.ui.view.Router
import com.meldalor.ui.view.dialog.DialogAttributes

import javax.inject.Inject

import org.jetbrains.anko.doAsync

class CardSignUpFragment : SignUpFragment(), MemberCardRegistrationHandle.FlowCallback {

    companion object {

        fun instantiate() = CardSignUpFragment()
    }

    @Inject
    lateinit var analyticsController: IAnalyticController

    /**
     * Like the other step fields, this is assigned only in createUi, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var step1CardFragment: SignUpCardStepOneFragment

    private lateinit var step2CardFragment: SignUpCardStepTwoFragment

    private lateinit var step3CardFragment: CodeConfirmationFragment

    private lateinit var step4CardFragment: SignUpStepFourFragment

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.createUi(inflater, container, savedInstanceState)

        // Their order in the list below fixes the page indexes passed to setPage: card step 1 is
        // 0, phone is 1, SMS code is 2 and password is 3.
        step1CardFragment = Router.cardStep1()
        step2CardFragment = Router.cardStep2()
        step3CardFragment = Router.codeConfirmation()
        step4CardFragment = Router.cardStep4()

        // pagerAdapter is inherited from SignUpFragment and is replaced on every createUi call,
        // together with fresh step fragments.
        pagerAdapter = SignUpFragmentAdapter(
            listOf(
                step1CardFragment,
                step2CardFragment,
                step3CardFragment,
                step4CardFragment
            )
        )

        return view
    }

    override fun createProcess(stateCallback: StateCallback<CreateProcess>) {

        step1CardFragment.onNextHandle = CardSignUpFragmentCreateProcessInlinedApplyLambda1(step1CardFragment, this, stateCallback)

        step1CardFragment.onSetup = CardSignUpFragmentCreateProcessClosure1x2(step1CardFragment)

        // Page 0 is selected before the indicators are hidden, so the form is already current when
        // loading disappears.
        setPage(0)

        hideLoading()

        // The event is logged in the background with doAsync, so the analytics call does not block
        // the UI thread.
        doAsync { analyticsController.logEvent(IAnalyticController.Event.SingleEvent("reg_card_screen_1")) }

        hideProgressLoading()
    }

    override fun sendPhoneNumber(
        stateCallback: StateCallback<SendPhoneNumber>,
        canceler: MemberCardRegistrationHandle.ICanceller,
        error: AbstractProcessState.Error?
    ) {

        step2CardFragment.onNextHandle =
                CardSignUpFragmentSendPhoneNumberInlinedApplyLambda1(step2CardFragment, this, stateCallback, canceler)

        // Cancel on the phone page does not navigate locally; it goes to the flow's canceller.
        step2CardFragment.onCancelHandle = { canceler.cancel() }

        // The error is shown, but page 1 is still selected below, so the user stays on the phone
        // step to retry.
        if (error != null) {
            showError(error)
        }

        hideLoading()

        hideProgressLoading()

        setPage(1)
    }

    override fun sendSmsCode(
        stateCallback: StateCallback<SendSmsCode>,
        canceler: MemberCardRegistrationHandle.ICanceller,
        error: AbstractProcessState.Error?,
        codeLength: Int?
    ) {
        // The progress indicator is shown before requestNext, so it is visible while the code is
        // submitted. A later flow callback hides it again.
        step3CardFragment.onNextHandle = { stepTwoBundle ->
            showProgressLoading()
            stateCallback.requestNext(SendSmsCode(stepTwoBundle.confirmationCode))
        }

        step3CardFragment.onResendHandler = CardSignUpFragmentSendSmsCodeClosure1x2

        step3CardFragment.onCancelHandle = { canceler.cancel() }

        if (error != null) {
            showError(error)
        }
        hideLoading()

        hideProgressLoading()

        setPage(2)
    }

    override fun setPassword(
        stateCallback: StateCallback<SetPassword>,
        canceler: MemberCardRegistrationHandle.ICanceller,
        client: MemberCardRegistrationHandle.ProcessState.Client?,
        error: AbstractProcessState.Error?
    ) {
        // The same pattern applies here: progress first, then only the password from the page's
        // bundle is sent as SetPassword.
        step4CardFragment.onNextHandle = { bundle ->
            showProgressLoading()
            stateCallback.requestNext(SetPassword(bundle.password))
        }

        step4CardFragment.onCancelHandle = { canceler.cancel() }

        // client is nullable and is passed as is to the page's setup handler, together with the
        // callback and canceller.
        step4CardFragment.onSetup = CardSignUpFragmentSetPasswordInlinedApplyLambda3(step4CardFragment, this, stateCallback, canceler, client)

        if (error != null) {
            showError(error)
        }
        hideLoading()

        hideProgressLoading()

        doAsync { analyticsController.logEvent(IAnalyticController.Event.SingleEvent("reg_card_screen_4")) }

        setPage(3)
    }

    override fun createProcessWithCaptcha(
        stateCallback: StateCallback<CreateProcessWithCaptcha>,
        captchaFetcher: AbstractProcessHandle.CaptchaFetcher
    ) {
        step1CardFragment.onNextHandle = CardSignUpFragmentCreateProcessWithCaptchaInlinedApplyLambda1(step1CardFragment, this, stateCallback, captchaFetcher)

        // A non-null onSetup means page 0 was already set up by an earlier create call, so the
        // captcha is shown at once. The check must come before onSetup is overwritten on the next
        // line.
        if (step1CardFragment.onSetup != null) {
            step1CardFragment.showCaptcha()
        }

        step1CardFragment.onSetup = CardSignUpFragmentCreateProcessWithCaptchaClosure1x2(step1CardFragment)

        // Reloading reuses the same captchaFetcher that this call received, so a reload fetches
        // for the current process.
        step1CardFragment.onReloadCaptcha = {
            loadCaptcha(captchaFetcher, step1CardFragment)
        }

        // The first captcha is loaded right away rather than waiting for the user to ask for a
        // reload.
        loadCaptcha(captchaFetcher, step1CardFragment)

        hideLoading()

        hideProgressLoading()

        setPage(0)

        doAsync { analyticsController.logEvent(IAnalyticController.Event.SingleEvent("reg_card_screen_1")) }
    }

    override fun onComplete(processState: MemberCardRegistrationHandle.ProcessState) {

        // Loading stays visible behind the success dialog. Pressing its OK button then sends the
        // navigator to the default page.
        showLoading()

        viewModel.startNewProcess()

        doAsync {
            analyticsController.logEvent(IAnalyticController.Event.SingleEvent("reg_card_success"))
        }

        dialogFactory.create(
            DialogAttributes.withMessage(
                baseActivity.getString(R.string.general_success),
                baseActivity.getString(R.string.sign_up_success_without_qiwi_id),
                false,
                buttons = listOf(
                    DialogAttributes.Button(baseActivity.getString(R.string.general_ok), {
                        navigatorView.showDefaultPage()
                    })
                )
            )
        ).show()
    }

    /**
     * The throwable is turned into ErrorData, and that drives the error dialog's contents.
     */
    override fun onFailure(failure: Throwable) {
        viewModel.startNewProcess()

        hideLoading()

        hideProgressLoading()

        dialogFactory.create(
            DialogAttributes.fromError(baseActivity, ErrorData.fromException(failure))
        ).show()
    }

    /**
     * The small progress indicator is swapped for the full loading view while the flow works.
     */
    override fun onProcessing(processState: MemberCardRegistrationHandle.ProcessState) {
        hideProgressLoading()

        showLoading()
    }

    /**
     * Cancellation shows no dialog; it only clears the indicators, logs reg_card_cancel with the
     * state and resets the process.
     */
    override fun onCancelled(processState: MemberCardRegistrationHandle.ProcessState) {
        hideLoading()

        hideProgressLoading()

        doAsync {
            analyticsController.logEvent(
                IAnalyticController.Event.RegistrationCancelation(
                    "reg_card_cancel",
                    processState
                )
            )
        }

        viewModel.startNewProcess()
    }

    /**
     * The process is reset first, and the rejection message built from processState is shown last,
     * after the indicators are cleared.
     */
    override fun onRejected(processState: MemberCardRegistrationHandle.ProcessState) {

        viewModel.startNewProcess()

        hideLoading()

        doAsync {
            analyticsController.logEvent(
                IAnalyticController.Event.RegistrationRejection(
                    "reg_card_reject",
                    processState
                )
            )
        }

        hideProgressLoading()

        showRejectionMessage(processState)
    }

    override fun onError(state: MemberCardRegistrationHandle.ProcessState?) {
        // A null state throws NullPointerException here, before the process is reset or any
        // indicator is hidden.
        val processState = state!!
        viewModel.startNewProcess()

        hideLoading()

        hideProgressLoading()

        doAsync {
            analyticsController.logEvent(
                IAnalyticController.Event.RegistrationError(
                    "reg_card_error",
                    processState
                )
            )
        }

        // When terminalError is null, the indicators are cleared but nothing is shown to the user.
        val terminalError = processState.terminalError

        if (terminalError != null) {
            showError(terminalError)
        }
    }
}
