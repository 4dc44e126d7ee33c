/*
 * Form page that collects the current email, a new email and a password, and starts the email
 * change. createUi inflates the layout, looks up the views and wires the send button.
 * createBindings then ties the three text inputs to the view model's fields, and
 * onIsFormValidChanged toggles the button whenever validity is reported. Clicking the button hides
 * the keyboard and calls acceptCreateProcess.
 */
package com.meldalor.process.emailchange.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.meldalor.R
import com.meldalor.process.core.ui.binding.core.frontend.IViewBinding
import com.meldalor.process.core.ui.binding.text.frontend.TextViewBinding
import com.meldalor.process.emailchange.ui.view.data.EmailChangeViewState
import com.meldalor.process.emailchange.ui.viewmodel.IEmailChangeCreateProcessViewModel
import com.meldalor.utils.KeyboardHelper
import com.google.android.material.textfield.TextInputLayout

class EmailChangeCreateProcessFragment : BaseEmailChangePageFragment<IEmailChangeCreateProcessViewModel, EmailChangeViewState.CreateProcessViewState>() {

    override val tagIsUsedForAnalytics: Boolean = true

    private lateinit var currentEmailEt: EditText
    private lateinit var currentEmailIl: TextInputLayout
    private lateinit var emailEt: EditText
    private lateinit var emailIl: TextInputLayout
    private lateinit var passwordEt: EditText
    private lateinit var passwordIl: TextInputLayout
    private lateinit var sendCodeBtn: Button

    /**
     * initViews must run before setupViews, because the click listener set there reads sendCodeBtn
     * and emailEt, which are lateinit and would throw if unassigned.
     */
    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater
        .inflate(R.layout.f_email_change_create_process, container, false)
        .also {
            initViews(it)
            setupViews()
        }

    private fun initViews(view : View) {
        with(view) {
            currentEmailEt = findViewById(R.id.current_email_et)
            currentEmailIl = findViewById(R.id.current_email_il)
            emailEt = findViewById(R.id.email_et)
            emailIl = findViewById(R.id.email_il)
            passwordEt = findViewById(R.id.password_et)
            passwordIl = findViewById(R.id.password_il)
            sendCodeBtn = findViewById(R.id.send_code_btn)
        }
    }

    private fun setupViews() {
        sendCodeBtn.setOnClickListener {
            KeyboardHelper.hideKeyboard(emailEt)
            viewModel.acceptCreateProcess()
        }
    }

    /**
     * Reads the lateinit views, so it can be used only after createUi has inflated the layout and
     * run initViews.
     */
    override fun createBindings(): List<IViewBinding> = listOf(
        TextViewBinding(currentEmailEt, viewModel.currentEmailField, textInputLayout = currentEmailIl),
        TextViewBinding(emailEt, viewModel.emailField, textInputLayout = emailIl),
        TextViewBinding(passwordEt, viewModel.passwordField, textInputLayout = passwordIl)
    )

    /**
     * Forwards each state from viewState to the view model's updateState; this page applies
     * nothing to its own views.
     */
    override fun updateState(state : EmailChangeViewState.CreateProcessViewState) {
        viewModel.updateState(state)
    }

    /**
     * Disables the send button whenever the form is reported invalid and enables it again once the
     * form is valid.
     */
    override fun onIsFormValidChanged(isValidForm: Boolean) {
        sendCodeBtn.isEnabled = isValidForm
    }

    override fun requiresToolbarDivider() = true

    companion object {
        fun instantiate() = EmailChangeCreateProcessFragment()
    }
}
