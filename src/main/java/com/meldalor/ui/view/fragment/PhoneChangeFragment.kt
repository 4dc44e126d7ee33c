/*
 * Runs a three-page phone number change flow in a pager and serves as the flow callback for
 * PhoneNumberChangeHandle. The handle calls createProcess, sendSmsCode and sendCpsSmsCode to open
 * pages 0, 1 and 2. Each of these sets lambdas on the matching step fragment, and those lambdas
 * pass the user's input to the handle through the given StateCallback. oldPhone and newPhone are
 * shared state: they are written from user settings and from step one, then read when the code
 * pages build their titles. Every terminal callback calls startNewProcess and hides the progress
 * indicator.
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
import com.meldalor.tsupis.PhoneNumberChangeHandle
import com.meldalor.tsupis.registration.model.phone_number_change.CreateProcess
import com.meldalor.tsupis.registration.model.phone_number_change.SendCpsSmsCode
import com.meldalor.tsupis.registration.model.phone_number_change.SendSmsCode
import com.meldalor.ui.view.Router
import com.meldalor.ui.view.ToolbarParams
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.dialog.DialogAttributes
import com.meldalor.ui.viewmodel.contract.IUserInfoBaseProcessViewModel

class PhoneChangeFragment :
        BaseProcessFragment<IUserInfoBaseProcessViewModel>(),
        INavigatorView.Child, PhoneNumberChangeHandle.FlowCallback {

    companion object {
        fun instantiate(): PhoneChangeFragment {
            return PhoneChangeFragment()
        }
    }

    override val isAccessedForAnonymousUser: Boolean = false

    /**
     * These are assigned only in onCreateView, so a flow callback that runs earlier throws
     * UninitializedPropertyAccessException. Pages 1 and 2 are separate CodeConfirmationFragment
     * instances, so their handlers never overwrite each other.
     */
    private lateinit var stepOneFragment: PhoneChangeStepOneFragment
    private lateinit var stepTwoFragment: CodeConfirmationFragment
    private lateinit var stepThreeFragment: CodeConfirmationFragment
    /**
     * Both stay null until settings emit or step one submits. A null value makes the code page
     * fall back to SMS mode with its default title.
     */
    var oldPhone: String? = null
    var newPhone: String? = null

    /**
     * The host activity is looked up on every access. A detached fragment throws
     * NullPointerException, and a host that does not implement INavigatorView throws
     * ClassCastException naming the actual class.
     */
    override val navigatorView: INavigatorView
        get() {
            val activity = baseActivity
                    ?: throw NullPointerException(
                            "\"" + INavigatorView::class.java.canonicalName + " expected but was \"null\""
                    )
            return activity as? INavigatorView
                    ?: throw ClassCastException(
                            INavigatorView::class.java.canonicalName + " expected but was "
                                    + activity.javaClass.canonicalName
                    )
        }

    override fun toolbarParams(): ToolbarParams? {
        return ToolbarParams(getString(R.string.title_change_phone))
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)
        navigatorView.item = NavigatorItemVO(INavigatorView.Item.PHONE_CHANGE)
        // This loading stays visible until step one's onLoaded runs or a flow callback hides it.
        showLoading()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The list order sets the page indices used by setPage: 0 is the new-number form, 1 is the
        // code sent to the old phone, and 2 is the code sent to the new phone.
        stepOneFragment = Router.phoneChangeStep1()
        stepTwoFragment = Router.codeConfirmation()
        stepThreeFragment = Router.codeConfirmation()
        pagerAdapter = SignUpFragmentAdapter(
                listOf(
                        stepOneFragment,
                        stepTwoFragment,
                        stepThreeFragment
                )
        )
        return view!!
    }

    override fun setupObservers() {
        viewModel.userSettings.reactOnUi {
            oldPhone = it.phoneNumber;

            // Settings can emit more than once, and each emission refreshes step one. A null phone
            // number leaves step one unchanged.
            oldPhone?.let { stepOneFragment.setOldPhone(it) }
        }
    }

    override fun onFailure(failure: Throwable) {
        // The process is reset first. The failure is then turned into ErrorData and shown in an
        // error dialog.
        viewModel.startNewProcess()
        hideLoading()
        hideProgressLoading()
        dialogFactory
                .create(
                        DialogAttributes.fromError(
                                baseActivity,
                                ErrorData.fromException(failure)
                        )
                )
                .show()
    }

    override fun onRejected(processState: PhoneNumberChangeHandle.ProcessState) {
        viewModel.startNewProcess()
        hideLoading()
        hideProgressLoading()
        showRejectionMessage(processState)
    }

    override fun onComplete(processState: PhoneNumberChangeHandle.ProcessState) {
        // Full-screen loading stays on while settings reload. The user leaves only through the
        // dialog's OK button, which navigates back.
        showLoading()
        hideProgressLoading()
        viewModel.startNewProcess()
        viewModel.updateUserSettings()
        dialogFactory
                .create(
                        DialogAttributes.withMessage(
                                baseActivity.getString(R.string.general_success),
                                baseActivity.getString(R.string.result_phone_number_changed),
                                false,
                                buttons = listOf(
                                        DialogAttributes.Button(
                                                baseActivity.getString(R.string.general_ok),
                                                { navigatorView.goBack() }
                                        )
                                )
                        )
                )
                .show()
    }

    override fun onProcessing(processState: PhoneNumberChangeHandle.ProcessState) {
        hideProgressLoading()
        showLoading()
    }

    /**
     * Cancellation resets the process without showing any message.
     */
    override fun onCancelled(processState: PhoneNumberChangeHandle.ProcessState) {
        hideLoading()
        hideProgressLoading()
        viewModel.startNewProcess()
    }

    override fun sendSmsCode(
            stateCallback: StateCallback<SendSmsCode>,
            canceler: PhoneNumberChangeHandle.ICanceller,
            error: AbstractProcessState.Error?
    ) {

        // The entered code is wrapped in SendSmsCode and passed to the handle. The progress
        // indicator stays up until the handle's next callback hides it.
        stepTwoFragment.onNextHandle = {
            showProgressLoading();
            stateCallback.requestNext(SendSmsCode(it.confirmationCode))
        }

        stepTwoFragment.onSetup = {
            oldPhone?.let {
                stepTwoFragment.updateTitle(
                        stepTwoFragment.baseActivity.getString(R.string.title_change_phone_sent_to_old, it)
                )
            } ?: kotlin.run {
                stepTwoFragment.mode = CodeConfirmationFragment.Mode.SMS
                stepTwoFragment.updateTitle()
            }
        }
        stepTwoFragment.onCancelHandle = { canceler.cancel() }
        stepTwoFragment.onResendHandler = {  }
        // A non-null error means this step is being shown again, for example after a wrong code.
        // The error appears before the page switch.
        error?.let { showError(it) }
        hideProgressLoading()
        hideLoading()
        setPage(1)
    }

    override fun onError(processState: PhoneNumberChangeHandle.ProcessState) {
        viewModel.startNewProcess()
        hideLoading()
        hideProgressLoading()
        // When terminalError is null, the process is reset with no visible message.
        processState.terminalError?.let { showError(it) }
    }

    override fun createProcess(stateCallback: StateCallback<CreateProcess>) {
        // The phones are recorded after requestNext is called. They are read later by the onSetup
        // lambdas of pages 1 and 2.
        stepOneFragment.onNextHandle = {
            showProgressLoading()
            stateCallback.requestNext(CreateProcess(it.phone))
            newPhone = it.phone
            oldPhone = it.oldPhone
        }
        // This ends the loading that setupUi started.
        stepOneFragment.onLoaded = {
            hideProgressLoading()
            hideLoading()
        }

        setPage(0)
    }

    override fun sendCpsSmsCode(
            stateCallback: StateCallback<SendCpsSmsCode>,
            canceler: PhoneNumberChangeHandle.ICanceller,
            error: AbstractProcessState.Error?
    ) {
        // This mirrors page 1 but targets the new phone and sends SendCpsSmsCode through its own
        // StateCallback.
        stepThreeFragment.onNextHandle = {
            showProgressLoading()
            stateCallback.requestNext(SendCpsSmsCode(it.confirmationCode))
        }
        stepThreeFragment.onSetup = {
            newPhone?.let {
                stepThreeFragment.updateTitle(
                        stepThreeFragment.baseActivity.getString(R.string.title_change_phone_sent_to_new, it)
                )
            } ?: kotlin.run {
                stepThreeFragment.mode = CodeConfirmationFragment.Mode.SMS
                stepThreeFragment.updateTitle()
            }
        }
        stepThreeFragment.onCancelHandle = { canceler.cancel() }
        stepThreeFragment.onResendHandler = {  }
        error?.let { showError(it) }
        hideProgressLoading()
        hideLoading()
        setPage(2)
    }
}
