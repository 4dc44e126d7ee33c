/*
 * Shows the password recovery page where the user types a new password. createUi inflates the
 * layout, looks up the views and wires the submit button to the view model. createBindings then
 * links the password field to the view model's passwordField. Validity changes from the base class
 * enable or disable the button, and view state updates are ignored.
 */
package com.meldalor.process.passwordrecovery.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.meldalor.R
import com.meldalor.process.core.ui.binding.core.frontend.IViewBinding
import com.meldalor.process.core.ui.binding.text.frontend.TextViewBinding
import com.meldalor.process.passwordrecovery.ui.view.data.PasswordRecoveryViewState
import com.meldalor.process.passwordrecovery.ui.viewmodel.IPasswordRecoveryNewPassViewModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class PasswordRecoveryNewPassFragment :
    BasePasswordRecoveryPageFragment<IPasswordRecoveryNewPassViewModel, PasswordRecoveryViewState.SetPasswordViewState>() {

    companion object {
        fun instantiate() = PasswordRecoveryNewPassFragment()
    }

    override val tagIsUsedForAnalytics = true

    private lateinit var passwordInputLayout: TextInputLayout
    private lateinit var passwordEditText: TextInputEditText
    private lateinit var nextBtn: Button

    /**
     * Fills the lateinit view fields before anything else reads them. createBindings and
     * onIsFormValidChanged use those fields, so calling either before this would throw
     * UninitializedPropertyAccessException.
     */
    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.f_password_recovery_new_pass, container, false).apply {
            initViews(this)
            setupViews()
        }

    private fun initViews(rootView: View) {
        passwordInputLayout = rootView.findViewById(R.id.password_input_layout)
        passwordEditText = rootView.findViewById(R.id.password_edit_text)
        nextBtn = rootView.findViewById(R.id.submit_btn)
    }

    private fun setupViews() {
        // Only triggers the submit; the entered password reaches the view model through the
        // binding.
        nextBtn.setOnClickListener { viewModel.submit() }
    }

    /**
     * A single text binding keeps the password edit text and viewModel.passwordField in sync.
     */
    override fun createBindings(): List<IViewBinding> = listOf(
        TextViewBinding(
            field = passwordEditText,
            backend = viewModel.passwordField
        )
    )

    /**
     * This page takes nothing from the incoming state; it reacts only to form validity.
     */
    override fun updateState(state: PasswordRecoveryViewState.SetPasswordViewState) {
        // Nothing to apply on this page
    }

    /**
     * The submit button stays clickable only while the form is valid.
     */
    override fun onIsFormValidChanged(isValidForm: Boolean) {
        nextBtn.isEnabled = isValidForm
    }
}
