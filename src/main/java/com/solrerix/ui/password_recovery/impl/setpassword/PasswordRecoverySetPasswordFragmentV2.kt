/*
 * Shows the password-recovery step where the user types a new password, linking the input field,
 * the submit and cancel buttons and the footer widget to the view model. onCreateContentView
 * inflates the binding and sets up every view. The binding is cleared again in onDestroyView, so
 * reading it outside that window throws. Each text change goes to the view model, and its validity
 * and button-enabled flows set the field error and the submit state. Loading state and recovery UI
 * events are passed to the base class handlers.
 */
package com.solrerix.ui.password_recovery.impl.setpassword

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
import com.solrerix.ui.core.common.ext.setHint
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.showKeyboard
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.footer.api.IFooterVMDelegate
import com.solrerix.ui.footer.api.IFooterViewDelegate
import com.solrerix.ui.footer.api.IFooterViewDelegateFactory
import com.solrerix.ui.password_recovery.api.PasswordRecoveryPayloadV2
import com.solrerix.ui.password_recovery.impl.R
import com.solrerix.ui.password_recovery.impl.databinding.FPasswordRecoverySetPasswordV2Binding
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.navigation.api.screen.properties.ScreenRole

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class PasswordRecoverySetPasswordFragmentV2 :
    Hilt_PasswordRecoverySetPasswordFragmentV2() {

    companion object {
        /**
         * Creates the fragment and attaches a payload that carries the mandatory-change flag and
         * the new-password screen kind.
         */
        fun instantiate(isTriggeredByMandatoryChange: Boolean) = PasswordRecoverySetPasswordFragmentV2().addPayload(
            PasswordRecoveryPayloadV2(isTriggeredByMandatoryChange, ScreenKind.PASSWORD_RECOVERY_NEW_PASSWORD)
        )
    }

    /**
     * Non-null accessor for _binding; it throws if read before onCreateContentView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!
    private var _binding: FPasswordRecoverySetPasswordV2Binding? = null

    @Inject
    lateinit var intentHandler: IIntentHandler

    @Inject
    lateinit var footerViewDelegateFactory: IFooterViewDelegateFactory
    /**
     * Created for each view in initialiseFooterWidget.
     */
    private var footerViewDelegate: IFooterViewDelegate? = null

    override val viewModelClass = PasswordRecoverySetPasswordViewModel::class.java

    override fun onBindViewModel(viewModel: IPasswordRecoverySetPasswordViewModel) {
        // The field shows the validation message only when the password is invalid, and its error
        // is cleared otherwise.
        viewModel.isPasswordValid.bindTo { isValid ->
            if (!isValid) {
                binding.passwordIl.error = IStringVO.Resource(
                    R.string.password_recovery_set_password_label_password_validation_error
                ).get(requireContext())
            } else {
                binding.passwordIl.error = null
            }
            // Error display is toggled together with the text, so a valid password leaves no error
            // shown on the field.
            binding.passwordIl.isErrorEnabled = !isValid
        }
        viewModel.isSubmitButtonEnabled.bindTo { isEnabled ->
            binding.submitB.isEnabled = isEnabled
        }
        viewModel.isShowingBlockingProcessDialog.bindTo { isLoading ->
            setLoadingState(isLoading)
        }
        viewModel.passwordRecoveryUIEvent.bindTo { event ->
            handlePasswordRecoveryEvent(event)
        }
    }

    override fun onStatusBarCreated(statusBar: FrameLayout) {
        super.onStatusBarCreated(statusBar)
        // Hides the status bar container unless it is already gone.
        if (!statusBar.isGone) {
            statusBar.visibility = View.GONE
        }
    }

    override fun onToolbarCreated(toolbar: Toolbar) {
        super.onToolbarCreated(toolbar)
        toolbar.setTitle(R.string.password_recovery_toolbar_title)
        // Toolbar navigation first tells the view model about the back action, then routes back.
        toolbar.setNavigationOnClickListener {
            viewModel.onBackButtonClick()
            router.back()
        }
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FPasswordRecoverySetPasswordV2Binding.inflate(inflater, container, false)
        // Each initialiser reads the binding, so they must run after the inflate above.
        initialisePasswordInput()
        initialisePasswordRequirementsView()
        initialiseButtons()
        initialiseFooterWidget()
        return binding.root
    }

    private fun initialisePasswordInput() {
        binding.passwordIl.setHint(
            IStringVO.Resource(R.string.password_recovery_set_password_hint_new_password)
        )
        binding.passwordEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is sent as an empty string, so the view model always receives a
                // non-null password.
                viewModel.onPasswordInputChanged(s?.toString().orEmpty())
            }
        })
    }

    private fun initialisePasswordRequirementsView() {
        binding.passwordRequirementsTv.setText(
            R.string.password_recovery_set_password_label_password_requirements
        )
    }

    private fun initialiseButtons() {
        binding.submitB.setText(
            IStringVO.Resource(R.string.password_recovery_set_password_action_submit)
        )
        binding.submitB.setOnClickListener {
            // The password is read from the field when the button is clicked, not taken from the
            // last value sent to onPasswordInputChanged.
            viewModel.onSubmitButtonClick(binding.passwordEt.text.toString())
        }
        binding.cancelB.setText(
            IStringVO.Resource(R.string.password_recovery_set_password_action_cancel)
        )
        binding.cancelB.setOnClickListener {
            viewModel.onCancelButtonClick()
        }
    }

    private fun initialiseFooterWidget() {
        // The view model is cast to IFooterVMDelegate, which the set-password contract extends.
        // The delegate is tied to the view lifecycle and presented with a modal role.
        footerViewDelegate = footerViewDelegateFactory.createFooterViewDelegate(
            viewLifecycleOwner = viewLifecycleOwner,
            vmDelegate = viewModel as IFooterVMDelegate,
            footerWidget = binding.footerWidget,
            router = router,
            intentHandler = intentHandler,
            context = requireContext(),
            role = ScreenRole.Modal()
        )
    }

    override fun onResume() {
        super.onResume()
        // Requests the keyboard for the password field on every resume, passing 300L to
        // showKeyboard.
        binding.passwordEt.showKeyboard(300L)
    }

    override fun handleBackPressed(): Boolean {
        // The view model is notified of every hardware back press before the base class decides
        // whether the press is consumed.
        viewModel.onBackButtonClick()
        return super.handleBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy; a later read through binding
        // fails until the next onCreateContentView.
        _binding = null
    }
}
