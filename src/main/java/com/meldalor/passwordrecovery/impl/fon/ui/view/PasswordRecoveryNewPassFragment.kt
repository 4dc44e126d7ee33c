/*
 * Shows the password-recovery step where the user types a new password. createUi inflates the
 * layout, finds the views and builds the footer delegate in initViews, then attaches the click
 * handler in setupViews. A text binding links the edit field to the view model's password field,
 * and the submit button is enabled only while the form is valid. Each click sends a click-stream
 * analytics event and then calls viewModel.submit(). The event name depends on whether this is the
 * first attempt, and its "type" parameter comes from the current view state's recovery type.
 */
package com.meldalor.passwordrecovery.impl.fon.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.meldalor.analytics.api.domain.controller.IAnalyticsController
import com.meldalor.core.uikit.widgets.footer.FooterWidget
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.passwordrecovery.commons.ui.view.data.PasswordRecoveryViewState
import com.meldalor.passwordrecovery.impl.fon.R
import com.meldalor.passwordrecovery.impl.fon.ui.viewmodel.IPasswordRecoveryNewPassViewModel
import com.meldalor.process.commons.ui.binding.base.frontend.IViewBinding
import com.meldalor.process.commons.ui.binding.text.frontend.TextViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale
import javax.inject.Inject

class PasswordRecoveryNewPassFragment :
    BasePasswordRecoveryPageFragment<IPasswordRecoveryNewPassViewModel, PasswordRecoveryViewState.SetPasswordViewState>() {

    override val tagIsUsedForAnalytics: Boolean
        get() = true

    // views
    private lateinit var passwordInputLayout: TextInputLayout
    private lateinit var passwordEditText: TextInputEditText
    private lateinit var nextBtn: Button
    private lateinit var footerViewDelegate: IFooterViewDelegate
    private lateinit var footerWidget: FooterWidget

    // deps
    @Inject
    lateinit var analyticsController: IAnalyticsController

    // states
    private var isFirstTryToEnterPassword = true

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_password_recovery_new_pass, container, false)
        // initViews must run before setupViews, because setupViews reads the lateinit nextBtn,
        // which throws UninitializedPropertyAccessException if it has not been assigned yet.
        initViews(view)
        setupViews()
        return view
    }

    private fun initViews(view: View) {
        passwordInputLayout = view.findViewById(R.id.password_input_layout)
        passwordEditText = view.findViewById(R.id.password_edit_text)
        nextBtn = view.findViewById(R.id.submit_btn)
        footerWidget = view.findViewById(R.id.footer_widget)

        // The footer delegate gets the view model, router, scope provider, intent handler, context
        // and role, and is tied to viewLifecycleOwner rather than to the fragment itself.
        footerViewDelegate = FooterViewDelegate(
            viewModel,
            footerWidget,
            router,
            rxScopeProvider,
            intentHandler,
            requireContext(),
            role,
            viewLifecycleOwner
        )
    }

    private fun setupViews() {
        nextBtn.setOnClickListener {
            // The cast throws if the view model's current state is not a SetPasswordViewState.
            // Locale.ROOT keeps the lowercasing independent of the device language, so a constant
            // named ABC_DEF always yields "abc_def".
            analyticsController.sendClickStreamEvent(
                name = if (isFirstTryToEnterPassword) "restore_pwd_click" else "restore_repeat_pwd",
                params = mapOf(
                    "type" to (viewModel.viewState.value as PasswordRecoveryViewState.SetPasswordViewState)
                        .recoveryType.name.lowercase(Locale.ROOT)
                )
            )
            // The flag is cleared before submit and never set back in this fragment, so every
            // later click is reported as "restore_repeat_pwd", even if the first submit failed.
            isFirstTryToEnterPassword = false
            viewModel.submit()
        }
    }

    /**
     * Does nothing, so state updates change nothing on this page; the state is read only inside
     * the click handler.
     */
    override fun updateState(state: PasswordRecoveryViewState.SetPasswordViewState) {
    }

    /**
     * passwordEditText is lateinit, so this binding can be built only after initViews has run.
     */
    override fun createBindings(): List<IViewBinding> {
        return listOf(
            TextViewBinding(backend = viewModel.passwordField, field = passwordEditText)
        )
    }

    override fun onIsFormValidChanged(isValidForm: Boolean) {
        nextBtn.isEnabled = isValidForm
    }

    companion object {
        fun instantiate(): PasswordRecoveryNewPassFragment = PasswordRecoveryNewPassFragment()
    }
}
