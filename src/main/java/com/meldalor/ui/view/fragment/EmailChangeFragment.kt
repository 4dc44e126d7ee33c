/*
 * Runs the two-page email change flow: a pager holds the new-email form at page 0 and a code
 * confirmation form at page 1, and the EmailConfirmationHandle flow drives them through the
 * FlowCallback methods. createProcess and sendCode each bind one page's handlers to the current
 * StateCallback and switch to that page, so user input on the page calls requestNext. onComplete,
 * onFailure, onRejected, onError and onCancelled end the flow, and each of them calls
 * startNewProcess and hides the small progress indicator. The user's current email from settings
 * is passed to page 0 so it can be shown there.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.meldalor.R
import com.meldalor.data.vo.NavigatorItemVO
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.tsupis.EmailConfirmationHandle
import com.meldalor.tsupis.registration.model.email_confirmation.CreateProcess
import com.meldalor.tsupis.registration.model.email_confirmation.SendCode
import com.meldalor.ui.view.Router
import com.meldalor.ui.view.ToolbarParams
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.dialog.DialogAttributes
import com.meldalor.ui.viewmodel.contract.IUserInfoBaseProcessViewModel

class EmailChangeFragment : BaseProcessFragment<IUserInfoBaseProcessViewModel>(),
        INavigatorView.Child, EmailConfirmationHandle.FlowCallback {

    companion object {

        fun instantiate(): EmailChangeFragment =
                EmailChangeFragment()

    }

    /**
     * The `as` cast throws ClassCastException if the hosting activity does not implement
     * INavigatorView.
     */
    override val navigatorView: INavigatorView
        get() = baseActivity as INavigatorView

    override fun toolbarParams(): ToolbarParams? =
            ToolbarParams(getString(R.string.title_change_email))

    override val isAccessedForAnonymousUser: Boolean get() = false

    /**
     * Holds the latest email from user settings and stays null until settings arrive; only a
     * non-null value is passed on to page 0.
     */
    private var oldUserEmail: String? = null

    /**
     * Both pages are assigned in onCreateView, and setupObservers and the flow callbacks read
     * them, so touching them before onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var stepOneFragment: EmailChangeStepOneFragment
    private lateinit var stepTwoFragment: CodeConfirmationFragment

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)
        navigatorView.item = NavigatorItemVO(INavigatorView.Item.EMAIL_CHANGE)
        // Full-screen loading stays on until createProcess's onLoaded, sendCode or a terminal
        // callback hides it.
        showLoading()
    }

    override fun setupObservers() {
        // Each settings emission overwrites oldUserEmail, so a later refresh, such as the one
        // onComplete asks for, can update page 0.
        viewModel.userSettings.reactOnUi({ userSettingsInfo ->
            oldUserEmail = userSettingsInfo.email
            oldUserEmail?.let {
                stepOneFragment.acceptOldEmail(it)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        stepOneFragment = Router.emailChangeStep1()
        stepTwoFragment = Router.codeConfirmation()
        // The list order sets the page indices: step one is page 0 and step two is page 1, which
        // setPage(0) in createProcess and setPage(1) in sendCode rely on.
        pagerAdapter = SignUpFragmentAdapter(listOf(stepOneFragment, stepTwoFragment))
        // Throws NullPointerException if the base class returned no view.
        return view!!
    }

    override fun onFailure(failure: Throwable) {
        // The process is reset before the dialog opens, so a new flow can start while the error
        // from the failed one is shown.
        viewModel.startNewProcess()
        hideLoading()
        hideProgressLoading()
        dialogFactory.create(
                DialogAttributes.fromError(
                        baseActivity,
                        ErrorData.fromException(failure)
                )
        ).show()
    }

    override fun onRejected(processState: EmailConfirmationHandle.ProcessState) {
        viewModel.startNewProcess()
        hideLoading()
        hideProgressLoading()
        showRejectionMessage(processState)
    }

    /**
     * Runs each time the flow asks for a code, so a repeated call replaces the page's closures
     * with ones bound to the new stateCallback and canceler; a non-null error from the previous
     * attempt is shown on the code page.
     */
    override fun sendCode(stateCallback: StateCallback<SendCode>, canceler: EmailConfirmationHandle.ICanceller, error: AbstractProcessState.Error?) {
        stepTwoFragment.apply {
            onNextHandle = {
                showProgressLoading()
                stateCallback
                        .requestNext(
                                SendCode(it.confirmationCode)
                        )
            }
            onSetup = {
                mode = CodeConfirmationFragment.Mode.EMAIL
                updateTitle()
            }
            onCancelHandle = {
                canceler.cancel()
            }
            onResendHandler = {}
        }
        error?.let { showError(it) }
        hideProgressLoading()
        hideLoading()
        setPage(1)
    }

    /**
     * Full-screen loading stays on behind the success dialog; startNewProcess resets the flow, and
     * updateUserSettings asks for fresh settings carrying the new email.
     */
    override fun onComplete(processState: EmailConfirmationHandle.ProcessState) {
        showLoading()
        hideProgressLoading()
        viewModel.startNewProcess()
        viewModel.updateUserSettings()
        dialogFactory.create(
                DialogAttributes.withMessage(
                        baseActivity.getString(R.string.general_success),
                        baseActivity.getString(R.string.result_email_changed),
                        false,
                        buttons = listOf(
                                DialogAttributes.Button(
                                        baseActivity.getString(R.string.general_ok),
                                        {
                                            // Leaving the screen happens only when the user taps
                                            // OK.
                                            navigatorView.goBack()
                                        }
                                )
                        )
                )
        ).show()
    }

    override fun onProcessing(processState: EmailConfirmationHandle.ProcessState) {
        hideProgressLoading()
        // Swaps the small progress indicator for full-screen loading while the flow works.
        showLoading()
    }

    override fun onCancelled(processState: EmailConfirmationHandle.ProcessState) {
        hideLoading()
        hideProgressLoading()
        viewModel.startNewProcess()
    }

    override fun onError(processState: EmailConfirmationHandle.ProcessState) {
        viewModel.startNewProcess()
        hideLoading()
        hideProgressLoading()
        val terminalError = processState.terminalError
        // The process is reset and loaders are hidden either way, but a message is shown only when
        // the state carries a terminal error.
        if (terminalError != null) {
            showError(terminalError)
        }
    }

    override fun createProcess(stateCallback: StateCallback<CreateProcess>) {
        // Only the new email is sent; the other two CreateProcess arguments are always null here.
        stepOneFragment.onNextHandle = { bundle ->
            showProgressLoading()
            stateCallback.requestNext(
                    CreateProcess(
                            bundle.newEmail,
                            null,
                            null
                    )
            )
        }
        // Step one invokes onLoaded from its setupUi, which clears the loading that setupUi of
        // this fragment turned on.
        stepOneFragment.onLoaded = {
            hideProgressLoading()
            hideLoading()
        }
        setPage(0)
    }

}
