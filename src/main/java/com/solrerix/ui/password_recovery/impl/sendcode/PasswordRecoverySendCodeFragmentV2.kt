/*
 * Hosts the code-entry step of password recovery as a fragment that forwards each user action to
 * the send-code view model and renders the flows it exposes. onCreateContentView inflates the
 * binding and then wires the pin widget, resend control, submit and cancel buttons, and footer, so
 * the binding must exist before any of these run. onBindViewModel maps each view-model flow onto
 * one widget. Wrong-code events become a local retry dialog, while other events go to the base
 * class. The binding is valid only from onCreateContentView until onDestroyView.
 */
package com.solrerix.ui.password_recovery.impl.sendcode

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import com.solrerix.ui.core.common.ext.addPayload
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.showKeyboard
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.footer.api.IFooterViewDelegate
import com.solrerix.ui.footer.api.IFooterViewDelegateFactory
import com.solrerix.ui.password_recovery.api.PasswordRecoveryPayloadV2
import com.solrerix.ui.password_recovery.impl.R
import com.solrerix.ui.password_recovery.impl.common.data.PasswordRecoveryUIEvent
import com.solrerix.ui.password_recovery.impl.databinding.FPasswordRecoverySendCodeV2Binding
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleMessageContentCreator
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.navigation.api.screen.properties.ScreenRole
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PasswordRecoverySendCodeFragmentV2 : Hilt_PasswordRecoverySendCodeFragmentV2() {

    companion object {
        /**
         * Builds the screen with a payload carrying the mandatory-change flag and the send-code
         * screen kind.
         */
        fun instantiate(isTriggeredByMandatoryChange: Boolean): PasswordRecoverySendCodeFragmentV2 {
            return PasswordRecoverySendCodeFragmentV2().addPayload(
                PasswordRecoveryPayloadV2(
                    isTriggeredByMandatoryChange = isTriggeredByMandatoryChange,
                    screenKind = ScreenKind.PASSWORD_RECOVERY_SEND_CODE
                )
            )
        }
    }

    override val viewModelClass = PasswordRecoverySendCodeViewModel::class.java

    /**
     * Throws if read before onCreateContentView assigns the backing field or after onDestroyView
     * clears it, so only view-lifecycle code may use it.
     */
    private val binding get() = _binding!!

    private var _binding: FPasswordRecoverySendCodeV2Binding? = null

    private var footerViewDelegate: IFooterViewDelegate? = null

    @Inject
    lateinit var footerViewDelegateFactory: IFooterViewDelegateFactory

    @Inject
    lateinit var intentHandler: IIntentHandler

    override fun onStatusBarCreated(statusBar: FrameLayout) {
        super.onStatusBarCreated(statusBar)
        // Hides the status bar supplied by the base class on this screen; the check skips the
        // write when it is already gone.
        if (!statusBar.isGone) {
            statusBar.visibility = View.GONE
        }
    }

    override fun onToolbarCreated(toolbar: Toolbar) {
        super.onToolbarCreated(toolbar)
        toolbar.setTitle(R.string.password_recovery_toolbar_title)
        toolbar.setNavigationOnClickListener {
            // The view model hears about the back action before the router leaves the screen, the
            // same order handleBackPressed uses.
            viewModel.onBackButtonClick()
            router.back()
        }
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Assigned first because each initialise call below reads binding and would throw while
        // the backing field is still null.
        _binding = FPasswordRecoverySendCodeV2Binding.inflate(inflater, container, false)

        initialisePinWidget()
        initialiseResendCodeWidget()
        initialiseButtons()
        initialiseFooterWidget()

        return binding.root
    }

    private fun initialisePinWidget() {
        binding.codeWidget.run {
            setAnimationEnable(true)
            // A ColorStateList uses the first state set that matches. Selected pins take the 40
            // attribute colour, and the empty state set, which matches everything, gives all other
            // pins the 20 colour, so it must stay last.
            setPinColor(
                ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_selected),
                        intArrayOf()
                    ),
                    intArrayOf(
                        IColorVO.Attribute(R.attr.color_bg_grey_500_40).get(requireContext()),
                        IColorVO.Attribute(R.attr.color_bg_grey_500_20).get(requireContext())
                    )
                )
            )
            addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Reports the current length on every edit, with null counted as zero; typing
                    // a fourth digit reports 4, and clearing the field reports 0.
                    viewModel.updateInsertedCodeLength(s?.length ?: 0)
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            setPinCompleteListener {
                viewModel.onCodeEntered(it)
            }
        }
    }

    private fun initialiseResendCodeWidget() {
        binding.resendCodeB.setOnResendClickListener {
            viewModel.onResendCodeClick()
        }
    }

    private fun initialiseButtons() {
        binding.submitB.run {
            setText(IStringVO.Resource(R.string.password_recovery_send_code_action_submit))
            setOnClickListener {
                // Reads the entered code from the widget at click time, so the value submitted is
                // whatever the field holds right then.
                viewModel.onSubmitButtonClick(binding.codeWidget.text.toString())
            }
        }

        binding.cancelB.run {
            setText(IStringVO.Resource(R.string.password_recovery_send_code_action_cancel))
            setOnClickListener {
                viewModel.onCancelButtonClick()
            }
        }
    }

    private fun initialiseFooterWidget() {
        // Created with the view lifecycle owner, so the footer follows the view rather than the
        // fragment; this fragment's view model acts as the footer's view-model delegate.
        footerViewDelegate = footerViewDelegateFactory.createFooterViewDelegate(
            viewLifecycleOwner = viewLifecycleOwner,
            vmDelegate = viewModel,
            footerWidget = binding.footerWidget,
            router = router,
            intentHandler = intentHandler,
            context = requireContext(),
            role = ScreenRole.Modal()
        )
    }

    /**
     * Each bindTo pairs one view-model flow with the widget it updates; requiredCodeLength sets
     * the code widget's item count, and the blocking-dialog flag drives the loading state.
     */
    override fun onBindViewModel(viewModel: IPasswordRecoverySendCodeViewModel) = with(viewModel) {
        bindTo(headerState) { headerVO ->
            binding.titleWidget.setViewObject(headerVO)
        }
        bindTo(requiredCodeLength) { codeLength ->
            binding.codeWidget.setItemCount(codeLength)
        }
        bindTo(resendTimerState) { timerVO ->
            binding.resendCodeB.setViewObject(timerVO)
        }
        bindTo(isSubmitButtonEnabled) { enabled ->
            binding.submitB.isEnabled = enabled
        }
        bindTo(isShowingBlockingProcessDialog) { loading ->
            setLoadingState(loading)
        }
        bindTo(passwordRecoveryUIEvent) { event ->
            handlePasswordRecoveryEvent(event)
        }
    }

    override fun handlePasswordRecoveryEvent(passwordRecoveryUIEvent: PasswordRecoveryUIEvent) {
        // Only wrong-code errors get a retry dialog here; every other event falls through to the
        // base handling.
        when (passwordRecoveryUIEvent) {
            is PasswordRecoveryUIEvent.ProcessError.WrongCode -> showWrongCodeErrorDialog(passwordRecoveryUIEvent.errorMessage)
            else -> super.handlePasswordRecoveryEvent(passwordRecoveryUIEvent)
        }
    }

    private fun showWrongCodeErrorDialog(message: IStringVO) {
        SimpleMessageContentCreator(
            message,
            true,
            DialogContentConfig.Builder().apply {
                setTitle(IStringVO.Resource(R.string.password_recovery_dialog_error_title))
                addSimpleDismissButton(IStringVO.Resource(R.string.password_recovery_dialog_action_retry))
                // After the dialog is dismissed, the code is cleared and the keyboard reopened;
                // clearing fires the text watcher, so the view model receives a length of 0.
                setDoOnDismiss {
                    with(binding.codeWidget) {
                        text?.clear()
                        showKeyboard(300)
                    }
                }
            }.build()
        ).run(router::obtainDialog).show()
    }

    override fun onResume() {
        super.onResume()
        // Reopens the keyboard on the code widget each time the screen resumes, including when the
        // user returns from another screen.
        binding.codeWidget.showKeyboard(300)
    }

    override fun handleBackPressed(): Boolean {
        // The view model is notified before the base class decides whether the back press is
        // consumed.
        viewModel.onBackButtonClick()
        return super.handleBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared once the view is destroyed, so the fragment keeps no reference to the old view
        // hierarchy.
        _binding = null
    }
}
