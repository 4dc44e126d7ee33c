/*
 * Drives a four-page sign-up pager from the step and outcome callbacks of a registration handle.
 * Each step callback attaches fresh handlers to one page fragment, shows any error passed in,
 * clears the loading indicators and switches to that page, so the latest callback objects are the
 * ones a page reports back to. Outcome callbacks ask the view model to start a new process, and
 * all except onFailure log an analytics event on a background thread via Anko's doAsync. The page
 * fields are filled in createUi, so that must run before any step callback uses them.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meldalor.R
import com.meldalor.data.controller.IAnalyticController
import com.meldalor.sdk.AbstractProcessHandle
import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.tsupis.QiwiRegistrationHandle
import com.meldalor.tsupis.registration.model.reg_qiwi.CreateProcess
import com.meldalor.tsupis.registration.model.reg_qiwi.CreateProcessWithCaptcha
import com.meldalor.tsupis.registration.model.reg_qiwi.SendPassport
import com.meldalor.tsupis.registration.model.reg_qiwi.SendSmsCode
import com.meldalor.tsupis.registration.model.reg_qiwi.SetPassword
import com.meldalor.ui.view.Router
import com.meldalor.ui.view.dialog.DialogAttributes
import javax.inject.Inject
import org.jetbrains.anko.doAsync

class QiwiSignUpFragment : SignUpFragment(), QiwiRegistrationHandle.FlowCallback {

    companion object {

        fun instantiate(): QiwiSignUpFragment {
            return QiwiSignUpFragment()
        }
    }

    @Inject
    lateinit var analyticsController: IAnalyticController

    /**
     * Page order here matches the setPage indices used below: step one is 0, code confirmation is
     * 1, step three is 2 and step four is 3.
     */
    internal lateinit var step1QiwiFragment: SignUpQiwiStepOneFragment
    private lateinit var step2QiwiFragment: CodeConfirmationFragment
    private lateinit var step3QiwiFragment: SignUpQiwiStepThreeFragment
    private lateinit var step4QiwiFragment: SignUpStepFourFragment

    /**
     * Pages are built after the parent layout is created, and their order in the adapter list
     * fixes each page's index.
     */
    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = super.createUi(inflater, container, savedInstanceState)
        step1QiwiFragment = Router.qiwiStep1()
        step2QiwiFragment = Router.codeConfirmation()
        step3QiwiFragment = Router.qiwiStep3()
        step4QiwiFragment = SignUpStepFourFragment()
        pagerAdapter = SignUpFragmentAdapter(listOf(step1QiwiFragment, step2QiwiFragment, step3QiwiFragment, step4QiwiFragment))
        return layout
    }

    /**
     * Reassigning the handlers on every call means the page always answers the most recent
     * stateCallback and canceler rather than ones from an earlier pass.
     */
    override fun sendPassport(stateCallback: StateCallback<SendPassport>,
                              canceler: QiwiRegistrationHandle.ICanceller,
                              error: AbstractProcessState.Error?) {
        step3QiwiFragment.onNextHandle = QiwiSignUpFragmentSendPassportInlinedApplyLambda1(step3QiwiFragment, this, stateCallback, canceler)
        step3QiwiFragment.onCancelHandle = { canceler.cancel() }
        // A non-null error is shown on top of the passport page, which is displayed again so the
        // user can retry.
        error?.let { showError(it) }
        // Both indicators are cleared because the page now waits for user input.
        hideLoading()
        hideProgressLoading()
        setPage(2)
    }

    /**
     * After a success the full loading indicator is shown and a new process is started; the
     * dialog's OK button returns the navigator to its default page.
     */
    override fun onComplete(state: QiwiRegistrationHandle.ProcessState) {
        showLoading()
        viewModel.startNewProcess()
        dialogFactory.create(DialogAttributes.withMessage(baseActivity.getString(R.string.general_success),
                baseActivity.getString(R.string.sign_up_result_remote_success),
                false,
                buttons = listOf(DialogAttributes.Button(baseActivity.getString(R.string.general_ok), { navigatorView.showDefaultPage() })))
        ).show()
        // Logging runs through doAsync so the analytics call does not block the UI thread.
        doAsync{ analyticsController.logEvent(IAnalyticController.Event.SingleEvent("reg_qiwi_success")) }
    }

    /**
     * While the handle works, the small progress indicator is swapped for the full loading state.
     */
    override fun onProcessing(state: QiwiRegistrationHandle.ProcessState) {
        hideProgressLoading()
        showLoading()
    }

    /**
     * In the captcha variant the captcha is fetched at once, and the page can reload it through
     * the same fetcher.
     */
    override fun createProcessWithCaptcha(stateCallback: StateCallback<CreateProcessWithCaptcha>,
                                          fetcher: AbstractProcessHandle.CaptchaFetcher) {
        step1QiwiFragment.onNextHandle = QiwiSignUpFragmentCreateProcessWithCaptchaInlinedApplyLambda1(step1QiwiFragment, this, stateCallback, fetcher)
        step1QiwiFragment.onSetup = QiwiSignUpFragmentCreateProcessWithCaptchaClosure1x2(step1QiwiFragment)
        step1QiwiFragment.onReloadCaptcha = { loadCaptcha(fetcher, step1QiwiFragment) }

        loadCaptcha(fetcher, step1QiwiFragment)

        setPage(0)

        doAsync{ analyticsController.logEvent(IAnalyticController.Event.SingleEvent("reg_qiwi_screen_1")) }

        hideLoading()
        hideProgressLoading()
    }

    override fun setPassword(stateCallback: StateCallback<SetPassword>,
                             canceler: QiwiRegistrationHandle.ICanceller,
                             client: QiwiRegistrationHandle.ProcessState.Client?,
                             error: AbstractProcessState.Error?) {
        // The password from the page's bundle is wrapped in SetPassword and sent on, with the
        // progress indicator shown until the next callback hides it.
        step4QiwiFragment.onNextHandle = { bundle ->
            showProgressLoading()
            stateCallback.requestNext(SetPassword(bundle.password))
        }
        step4QiwiFragment.onCancelHandle = { canceler.cancel() }
        step4QiwiFragment.onSetup = QiwiSignUpFragmentSetPasswordInlinedApplyLambda3(step4QiwiFragment, this, stateCallback, canceler, client)

        error?.let { showError(it) }
        hideLoading()
        hideProgressLoading()
        setPage(3)
    }

    /**
     * A raw failure only hides the full loading indicator and restarts the process; it shows no
     * dialog and logs no event.
     */
    override fun onFailure(failure: Throwable) {
        hideLoading()
        viewModel.startNewProcess()
    }

    /**
     * For a rejection the dialog falls back to the generic error string when the state has no
     * suggestedRejectionMessage.
     */
    override fun onRejected(state: QiwiRegistrationHandle.ProcessState) {
        viewModel.startNewProcess()
        hideLoading()
        hideProgressLoading()

        doAsync{ analyticsController.logEvent(IAnalyticController.Event.RegistrationRejection("reg_qiwi_reject", state)) }

        dialogFactory.create(
                DialogAttributes.withMessage(
                        baseActivity.getString(R.string.err),
                        state.suggestedRejectionMessage ?: baseActivity.getString(R.string.err),
                        false,
                        buttons = listOf(DialogAttributes.Button(baseActivity.getString(R.string.general_ok)))
                )
        ).show()
    }

    override fun onCancelled(state: QiwiRegistrationHandle.ProcessState) {
        hideLoading()
        viewModel.startNewProcess()
        doAsync{ analyticsController.logEvent(IAnalyticController.Event.RegistrationCancelation("reg_qiwi_cancel", state)) }
    }

    /**
     * Unlike the other handlers, the resend handler is one fixed object and does not capture this
     * call's stateCallback.
     */
    override fun sendSmsCode(stateCallback: StateCallback<SendSmsCode>,
                             canceler: QiwiRegistrationHandle.ICanceller,
                             error: AbstractProcessState.Error?,
                             codeLength: Int?) {
        step2QiwiFragment.onNextHandle = QiwiSignUpFragmentSendSmsCodeInlinedApplyLambda1(step2QiwiFragment, this, stateCallback, canceler)
        step2QiwiFragment.onResendHandler = QiwiSignUpFragmentSendSmsCodeClosure1x2
        step2QiwiFragment.onCancelHandle = { canceler.cancel() }

        error?.let { showError(it) }
        hideLoading()
        hideProgressLoading()
        setPage(1)
    }

    /**
     * The terminal error is shown only when the state carries one, while the process is restarted
     * either way.
     */
    override fun onError(error: QiwiRegistrationHandle.ProcessState) {
        error.terminalError?.let { showError(it) }
        viewModel.startNewProcess()
        hideLoading()
        hideProgressLoading()

        doAsync{ analyticsController.logEvent(IAnalyticController.Event.RegistrationError("reg_qiwi_error", error)) }
    }

    /**
     * This plain variant uses the same first page as the captcha flow but sets no captcha reload
     * handler, and it logs the same screen event.
     */
    override fun createProcess(stateCallback: StateCallback<CreateProcess>) {
        step1QiwiFragment.onNextHandle = QiwiSignUpFragmentCreateProcessInlinedApplyLambda1(step1QiwiFragment, this, stateCallback)
        step1QiwiFragment.onSetup = QiwiSignUpFragmentCreateProcessClosure1x2(step1QiwiFragment)

        hideLoading()
        hideProgressLoading()
        setPage(0)

        doAsync{ analyticsController.logEvent(IAnalyticController.Event.SingleEvent("reg_qiwi_screen_1")) }
    }
}
