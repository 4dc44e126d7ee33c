/*
 * Drives a three-page remote sign-up screen from the callbacks of a remote registration process.
 * Each create…Process callback binds the first page's handlers to the supplied StateCallback and
 * shows page 0, sendSmsCode binds the code page and shows page 1, and onVerification binds the
 * third page and shows page 2. The outcome callbacks for failure, rejection, completion,
 * cancellation and error clear the loaders and call viewModel.startNewProcess(). Three of them
 * also log an analytics event on a background thread. The three pages are lateinit and are created
 * in onCreateView, so every flow callback relies on the view having been created first.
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
import com.meldalor.tsupis.RemoteIdRegistrationHandle
import com.meldalor.tsupis.registration.model.reg_remote.CreateFullProcess
import com.meldalor.tsupis.registration.model.reg_remote.CreateFullProcessWithCaptcha
import com.meldalor.tsupis.registration.model.reg_remote.CreateSimplifiedProcess
import com.meldalor.tsupis.registration.model.reg_remote.CreateSimplifiedProcessWithCaptcha
import com.meldalor.tsupis.registration.model.reg_remote.SendSmsCode
import com.meldalor.ui.view.Router
import com.meldalor.ui.view.dialog.DialogAttributes
import org.jetbrains.anko.doAsync
import javax.inject.Inject

class RemoteSignUpFragment : SignUpFragment(), RemoteIdRegistrationHandle.FlowCallback {
    private lateinit var step1RemoteFragment: SignUpRemoteOneFragment
    private lateinit var codeConfirmationFragment: CodeConfirmationFragment
    private lateinit var step3RemoteFragment: SignUpRemoteThreeFragment
    /**
     * Read here only to choose between the "simple" and full analytics event names; it defaults to
     * true.
     */
    internal var isSimple = true

    @Inject lateinit var analyticsController: IAnalyticController
    companion object{
        fun instantiate(): RemoteSignUpFragment {
            return RemoteSignUpFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The parent builds the view; the !! below throws if the parent returned null.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        step1RemoteFragment = Router.remoteStep1()
        codeConfirmationFragment = Router.codeConfirmation()
        step3RemoteFragment = Router.remotrStep3()

        // List order sets the page indices: setPage(0) is the first step, setPage(1) the code
        // confirmation and setPage(2) the third step.
        pagerAdapter = SignUpFragmentAdapter(listOf(step1RemoteFragment,
                codeConfirmationFragment, step3RemoteFragment))

        return view!!
    }

    override fun onFailure(failure: Throwable) {
        // The flow is reset before the error dialog appears, so the next attempt starts from a
        // fresh process.
        viewModel.startNewProcess()
        hideLoading()
        hideProgressLoading()
        // The throwable is turned into ErrorData and then into dialog attributes built against
        // baseActivity.
        dialogFactory.create(baseActivity.let {
            DialogAttributes.fromError(it, ErrorData.fromException(failure))
        }).show()
    }

    override fun onRejected(processState: RemoteIdRegistrationHandle.ProcessState) {
        viewModel.startNewProcess()
        hideLoading()
        hideProgressLoading()


        // doAsync runs the logging call off the calling thread. For example, with isSimple true
        // the rejection is logged as "reg_remote_simple_reject".
        doAsync {
            analyticsController.logEvent(IAnalyticController.Event.RegistrationRejection(if(isSimple)"reg_remote_simple_reject" else  "reg_remote_screen_reject", processState))
        }

        showRejectionMessage(processState)
    }

    override fun onComplete(processState: RemoteIdRegistrationHandle.ProcessState) {
        // Unlike the other outcomes, this shows the loading state instead of hiding it; the
        // dialog's OK button then returns to the default page.
        showLoading()
        hideProgressLoading()
        viewModel.startNewProcess()

        dialogFactory.create(DialogAttributes.withMessage(
                baseActivity.getString(R.string.general_success),
                baseActivity.getString(R.string.sign_up_result_remote_success),
                false,
                buttons = listOf(DialogAttributes.Button(baseActivity.getString(R.string.general_ok), { navigatorView.showDefaultPage() })))).show()
    }

    override fun onCancelled(processState: RemoteIdRegistrationHandle.ProcessState) {
        hideLoading()
        hideProgressLoading()

        // Here the reset comes after the logging is queued, whereas the other outcome callbacks
        // reset first.
        doAsync {
            analyticsController.logEvent(IAnalyticController.Event.RegistrationRejection(if(isSimple)"reg_remote_simple_cancel" else  "reg_remote_cancel", processState))
        }

        viewModel.startNewProcess()
    }

    override fun onError(processState: RemoteIdRegistrationHandle.ProcessState) {
        viewModel.startNewProcess()
        hideLoading()
        hideProgressLoading()
        doAsync {
            analyticsController.logEvent(IAnalyticController.Event.RegistrationRejection(if(isSimple)"reg_remote_simple_error" else  "reg_remote_error", processState))
        }
        // The error dialog appears only when the state carries a terminal error; otherwise the
        // screen is just reset and the event logged.
        processState.terminalError?.let {
            showError(it)
        }
    }

    override fun onProcessing(processState: RemoteIdRegistrationHandle.ProcessState, canceler: RemoteIdRegistrationHandle.ICanceller) {
        // The progress loader is swapped for the general loading indicator while the process
        // works.
        hideProgressLoading()
        showLoading()
    }

    override fun sendSmsCode(stateCallback: StateCallback<SendSmsCode>, canceler: RemoteIdRegistrationHandle.ICanceller, error: AbstractProcessState.Error?) {

        // The handler is reassigned on every call, so a submitted code always goes to the most
        // recent StateCallback, wrapped as SendSmsCode from its confirmationCode field.
        codeConfirmationFragment.onNextHandle = { code ->
            showProgressLoading()
            stateCallback.requestNext(SendSmsCode(code.confirmationCode))
        }

        codeConfirmationFragment.onResendHandler = RemoteSignUpFragmentSendSmsCodeClosure1x2
        // Cancelling from the code page cancels the whole process through the supplied canceller.
        codeConfirmationFragment.onCancelHandle = { canceler.cancel() }

        // A non-null error from the previous submission is shown when the code page is entered
        // again.
        if (error != null) {
            showError(error)
        }

        hideLoading()
        hideProgressLoading()
        setPage(1)
    }

    override fun createSimplifedProcess(stateCallback: StateCallback<CreateSimplifiedProcess>) {
        // Handlers are replaced on each call, so only the latest StateCallback gets the first
        // page's input.
        step1RemoteFragment.onNextHandle = RemoteSignUpFragmentCreateSimplifedProcessInlinedApplyLambda1(step1RemoteFragment, this, stateCallback)

        step1RemoteFragment.onSetup = RemoteSignUpFragmentCreateSimplifedProcessClosure1x2(step1RemoteFragment)


        // The simplified flows log "reg_remote_simple_screen_1" whether or not a captcha is
        // required.
        doAsync {
            analyticsController.logEvent(IAnalyticController.Event.SingleEvent("reg_remote_simple_screen_1"))
        }
        hideLoading()
        hideProgressLoading()
        setPage(0)
    }

    override fun createSimplifedProcessWithCaptcha(stateCallback: StateCallback<CreateSimplifiedProcessWithCaptcha>, fetcher: AbstractProcessHandle.CaptchaFetcher) {
        step1RemoteFragment.onNextHandle = RemoteSignUpFragmentCreateSimplifedProcessWithCaptchaInlinedApplyLambda1(step1RemoteFragment, this, stateCallback)

        step1RemoteFragment.onSetup = RemoteSignUpFragmentCreateSimplifedProcessWithCaptchaClosure1x2(step1RemoteFragment)

        // This differs from createSimplifedProcess only in loading a captcha into the first page
        // through the given fetcher.
        loadCaptcha(fetcher, step1RemoteFragment)

        doAsync {
            analyticsController.logEvent(IAnalyticController.Event.SingleEvent("reg_remote_simple_screen_1"))
        }
        hideLoading()
        hideProgressLoading()
        setPage(0)

    }

    /**
     * The full flows log "reg_remote_screen_1" instead of the simplified event name.
     */
    override fun createFullProcess(stateCallback: StateCallback<CreateFullProcess>) {
        step1RemoteFragment.onNextHandle = RemoteSignUpFragmentCreateFullProcessInlinedApplyLambda1(step1RemoteFragment, this, stateCallback)

        step1RemoteFragment.onSetup = RemoteSignUpFragmentCreateFullProcessClosure1x2(step1RemoteFragment)

        doAsync {
            analyticsController.logEvent(IAnalyticController.Event.SingleEvent("reg_remote_screen_1"))
        }
        hideLoading()
        hideProgressLoading()
        setPage(0)
    }

    override fun createFullProcessWithCaptcha(stateCallback: StateCallback<CreateFullProcessWithCaptcha>, fetcher: AbstractProcessHandle.CaptchaFetcher) {
        step1RemoteFragment.onNextHandle = RemoteSignUpFragmentCreateFullProcessWithCaptchaInlinedApplyLambda1(step1RemoteFragment, this, stateCallback)

        step1RemoteFragment.onSetup = RemoteSignUpFragmentCreateFullProcessWithCaptchaClosure1x2(step1RemoteFragment)

        // As in the simplified captcha flow, the captcha is loaded before the first page is shown.
        loadCaptcha(fetcher, step1RemoteFragment)

        doAsync {
            analyticsController.logEvent(IAnalyticController.Event.SingleEvent("reg_remote_screen_1"))
        }
        hideLoading()
        hideProgressLoading()
        setPage(0)
    }

    override fun onVerification(processState: RemoteIdRegistrationHandle.ProcessState, canceler: RemoteIdRegistrationHandle.ICanceller) {
        step3RemoteFragment.onNextHandle = RemoteSignUpFragmentOnVerificationClosure1x1(step3RemoteFragment)
        // The third page's cancel handler is built from this step's canceller, so it acts on the
        // current process.
        step3RemoteFragment.onCancelHandle = RemoteSignUpFragmentOnVerificationInlinedApplyLambda1(canceler)
        hideLoading()
        doAsync {
            analyticsController.logEvent(IAnalyticController.Event.SingleEvent(if(isSimple)"reg_remote_simple_success" else "reg_remote_screen_success"))
        }
        hideProgressLoading()
        // The progress loader is hidden before moving to page 2, so no indicator stays over the
        // third step.
        setPage(2)
    }
}
