/*
 * Runs a three-page password recovery flow by acting as the PasswordRecoveryHandle.FlowCallback.
 * Each step callback (createProcessWithCaptcha, sendSmsCode, setPassword) wires one page
 * fragment's handlers to the StateCallback or canceller it was given, clears the loading
 * indicators and moves the pager to page 0, 1 or 2. The page fragments are created once as fields,
 * so each step reuses the same instances. onFailure, onRejected, onCancelled and onError each ask
 * the view model to start a new process. onComplete instead shows a success dialog whose OK button
 * navigates back.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meldalor.R
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CaptchaVO
import com.meldalor.data.vo.NavigatorItemVO
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.sdk.AbstractProcessHandle
import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.tsupis.PasswordRecoveryHandle
import com.meldalor.tsupis.registration.model.password_recovery.CreateProcessWithCaptcha
import com.meldalor.tsupis.registration.model.password_recovery.SendSmsCode
import com.meldalor.tsupis.registration.model.password_recovery.SetPassword
import com.meldalor.ui.view.Router
import com.meldalor.ui.view.ToolbarParams
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.dialog.DialogAttributes
import com.meldalor.ui.view.dialog.contract.IDialog
import com.meldalor.ui.viewmodel.contract.IPasswordRecoveryViewModel

class PasswordRecoveryFragment : BaseProcessFragment<IPasswordRecoveryViewModel>(), INavigatorView.Child, PasswordRecoveryHandle.FlowCallback {

    /**
     * Holds the dialog most recently created here. Each new dialog overwrites this reference.
     */
    private var dialog: IDialog? = null
   override var isAccessedForSignedUser = false;
    /**
     * These three instances are the pager pages built in createUi. Their list order there fixes
     * the indices 0, 1 and 2 that the step callbacks pass to setPage.
     */
    private val step1Fragment: PasswordResetFirstStepFragment = Router.passwordResetStep1()
    private val step2Fragment: CodeConfirmationFragment = Router.codeConfirmation()
    private val step3Fragment: PasswordResetThirdStepFragment = Router.passwordResetStep3()


    override fun toolbarParams(): ToolbarParams? {
        return ToolbarParams(getString(R.string.section_password_recovery))
    }

    /**
     * Resolved on every access rather than stored. It throws NullPointerException when
     * baseActivity is null and ClassCastException when the activity does not implement
     * INavigatorView.
     */
    override val navigatorView: INavigatorView get() {
        val activity = baseActivity
                ?: throw NullPointerException("\"" + INavigatorView::class.java.canonicalName + " expected but was \"null\"")
        return activity as? INavigatorView
                ?: throw ClassCastException(INavigatorView::class.java.canonicalName + " expected but was " + activity.javaClass.canonicalName)
    }


    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return super.createUi(inflater, container, savedInstanceState).apply {
            // List order equals page index: captcha and phone is 0, code confirmation is 1, new
            // password is 2.
            pagerAdapter = SignUpFragmentAdapter(listOf(step1Fragment, step2Fragment, step3Fragment))
        }
    }

    /**
     * Starts a new process before building the error dialog, so the flow can begin again after the
     * dialog closes.
     */
    override fun onFailure(error: Throwable) {
        viewModel.startNewProcess()
        hideLoading()
        hideProgressLoading()
        dialog = dialogFactory.create(DialogAttributes.fromError(baseActivity, ErrorData.fromException(error))).apply { show() }
    }

    /**
     * The new process is started before the rejection dialog appears.
     */
    override fun onRejected(processState: PasswordRecoveryHandle.ProcessState) {
        hideLoading()
        hideProgressLoading()
        viewModel.startNewProcess()
        showProcessState(processState)
    }

    override fun onComplete(processState: PasswordRecoveryHandle.ProcessState) {
        showLoading()
        hideProgressLoading()
        // The OK handler calls navigatorView.goBack(), so it needs the fragment to still be
        // attached to an INavigatorView activity when pressed.
        dialog = dialogFactory.create(
                DialogAttributes.withMessage(
                        baseActivity.getString(R.string.password_recovery_message_congratulations),
                        baseActivity.getString(R.string.password_recovery_success),
                        false,
                        buttons = listOf(DialogAttributes.Button(baseActivity.getString(R.string.general_ok), {
                            navigatorView.goBack()
                        }))
                )
        ).apply { show() }
    }

    private fun showProcessState(state: PasswordRecoveryHandle.ProcessState) {
        // When suggestedRejectionMessage is null, the dialog shows an empty message under the
        // error title.
        dialog = dialogFactory.create(
                DialogAttributes.withMessage(
                        baseActivity.getString(R.string.err),
                        state.suggestedRejectionMessage ?: "",
                        false,
                        buttons = listOf(
                                DialogAttributes.Button(baseActivity.getString(R.string.general_ok))
                        )
                )
        ).apply { show() }
    }

    /**
     * Only shows loading. The next step callback or terminal callback hides it again.
     */
    override fun onProcessing(state: PasswordRecoveryHandle.ProcessState) {
        showLoading()
    }

    override fun onCancelled(state: PasswordRecoveryHandle.ProcessState) {
        hideLoading()
        hideProgressLoading()
        viewModel.startNewProcess()
    }

    /**
     * Step 2 handlers: next sends the entered confirmation code, cancel cancels the process, and
     * resend asks codeRequester for a new SMS. resendTime takes the interval straight from the
     * handle in seconds.
     */
    override fun sendSmsCode(stateCallback: StateCallback<SendSmsCode>, codeRequester: PasswordRecoveryHandle.ICodeResendRequester, canceler: PasswordRecoveryHandle.ICanceller, stateError: AbstractProcessState.Error?,
                             checkCodeRemainingAttempts: Int, resendSmsIntervalSeconds: Int, resendSmsRemainingAttempts: Int) {
        // The process has moved past the captcha step, so step 1's captcha is cleared.
        step1Fragment.dropCaptcha()
        step2Fragment.apply {
            showProgressLoading()
            onNextHandle = {
                stateCallback.requestNext(SendSmsCode(it.confirmationCode))
            }
            resendTime = resendSmsIntervalSeconds
            onCancelHandle = {
                canceler.cancel()
            }
            onResendHandler = {
                codeRequester.resendCode()
            }
        }
        // A non-null stateError is shown over the code page, for example after a rejected code.
        stateError?.let { showError(it) }
        hideLoading()
        hideProgressLoading()

        // Page 1 is the code confirmation page.
        setPage(1)
    }

    /**
     * On next, the phone number, captcha id and captcha info entered on step 1 are sent, with null
     * in the second constructor argument.
     */
    override fun createProcessWithCaptcha(stateCallback: StateCallback<CreateProcessWithCaptcha>, captchaFetcher: AbstractProcessHandle.CaptchaFetcher) {
        step1Fragment.apply {
            showProgressLoading()
            onNextHandle = {
                stateCallback.requestNext(
                        CreateProcessWithCaptcha(
                                it.phoneNumber,
                                null,
                                it.captchaId,
                                it.captchaInfo
                        )
                )
            }
            // Reloading reuses the same fetcher that came with this step.
            onReloadCaptcha = {
                getCaptcha(captchaFetcher)
            }
            onSetup = {
                showCaptcha()
            }
        }
        // The captcha result arrives through the reactOnUi callbacks in getCaptcha, not as a
        // return value here.
        getCaptcha(captchaFetcher)
        hideLoading()
        hideProgressLoading()
        setPage(0)
    }

    private fun getCaptcha(fetcher: AbstractProcessHandle.CaptchaFetcher) {
        // On failure the error is shown in a dialog. step1Fragment keeps whatever captcha it already
        // had and gets no error state.
        fetcher.fetch().reactOnUi({
            // A fetched captcha is wrapped as a successful resource marked ACTIVE before step 1
            // receives it.
            step1Fragment.acceptCaptcha(Resource.Success(data = CaptchaVO.fromCaptcha(it), source = Resource.Source.ACTIVE))
        }, {
            it.printStackTrace()
            dialog = dialogFactory.create(DialogAttributes.fromError(baseActivity, ErrorData.fromException(it))).apply { show() }
        })
    }

    /**
     * Shows terminalError only when the state carries one. Loading indicators are hidden either
     * way.
     */
    override fun onError(state: PasswordRecoveryHandle.ProcessState) {
        viewModel.startNewProcess()
        state.terminalError?.let { showError(it) }
        hideLoading()
        hideProgressLoading()
    }

    /**
     * Step 3: next submits the new password, and cancel cancels the process.
     */
    override fun setPassword(stateCallback: StateCallback<SetPassword>, canceler: PasswordRecoveryHandle.ICanceller, stateError: AbstractProcessState.Error?) {
        step3Fragment.apply {
            showProgressLoading()
            onNextHandle = {
                stateCallback.requestNext(SetPassword(it.password))
            }
            onCancelHandle = {
                canceler.cancel()
            }
        }
        stateError?.let { showError(it) }
        hideLoading()
        hideProgressLoading()
        // Page 2 is the new password page.
        setPage(2)
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)

        // Marks the navigator as showing the password reset section. It throws if the activity is
        // missing or is not an INavigatorView.
        navigatorView.item = NavigatorItemVO(type = INavigatorView.Item.PASSWORD_RESET)
    }

    override fun onResume() {
        super.onResume()
        // loadData runs on every resume, not only on the first creation.
        viewModel.loadData()
    }

    /**
     * Intentionally empty: flow updates reach this fragment through the FlowCallback methods
     * rather than observers.
     */
    override fun setupObservers() {

    }

    companion object {
        /**
         * Gives the fragment an empty arguments bundle, since no parameters are needed.
         */
        fun instantiate(): PasswordRecoveryFragment {
            return PasswordRecoveryFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
