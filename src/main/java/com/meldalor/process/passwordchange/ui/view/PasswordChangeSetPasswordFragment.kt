/*
 * Drives the page where the user enters a new password. createUi inflates the layout, finds the
 * password field, its TextInputLayout and the submit and cancel buttons, then wires both buttons
 * to the view model. createBindings connects the text field to the view model's password field and
 * hands the binding the input layout as well. Submit stays disabled until onIsFormValidChanged
 * reports a valid form, and updateState only passes each state on to the view model.
 */
package com.meldalor.process.passwordchange.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.meldalor.R
import com.meldalor.process.core.ui.binding.core.frontend.IViewBinding
import com.meldalor.process.core.ui.binding.text.frontend.TextViewBinding
import com.meldalor.process.passwordchange.ui.view.data.PasswordChangeViewState.SetPasswordViewState
import com.meldalor.process.passwordchange.ui.viewmodel.IPasswordChangeSetPasswordViewModel
import com.google.android.material.textfield.TextInputLayout

class PasswordChangeSetPasswordFragment : BasePasswordChangePageFragment<IPasswordChangeSetPasswordViewModel, SetPasswordViewState>() {

    //ui controls
    private lateinit var newPasswordEt: EditText
    private lateinit var newPasswordIl: TextInputLayout
    private lateinit var cancelBtn: Button
    private lateinit var submitBtn: Button

    override val tagIsUsedForAnalytics = true

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.f_password_change_set_password, container, false).also {
                initViews(it)
                setupViews()
            }

    private fun initViews(vRoot: View) {
        newPasswordEt = vRoot.findViewById(R.id.new_password_et)
        newPasswordIl = vRoot.findViewById(R.id.new_password_il)
        submitBtn = vRoot.findViewById(R.id.submit_btn)
        cancelBtn = vRoot.findViewById(R.id.cancel_btn)
    }

    private fun setupViews() {
        // Submit starts disabled so it cannot be pressed before the first validity callback
        // arrives.
        submitBtn.isEnabled = false
        submitBtn.setOnClickListener { viewModel.submit() }
        cancelBtn.setOnClickListener { viewModel.cancelProcess() }
    }

    /**
     * This reads the lateinit views, so it is valid only after createUi has run initViews.
     */
    override fun createBindings(): List<IViewBinding> {
        return listOf(
                TextViewBinding(newPasswordEt, viewModel.passwordField, textInputLayout = newPasswordIl)
        )
    }

    /**
     * The submit button's enabled flag simply mirrors each validity change, so submit() is
     * reachable only while the password passes validation.
     */
    override fun onIsFormValidChanged(isValidForm: Boolean) {
        submitBtn.isEnabled = isValidForm
    }

    override fun updateState(state: SetPasswordViewState) {
        viewModel.updateState(state)
    }

    companion object {
        fun instantiate(): PasswordChangeSetPasswordFragment = PasswordChangeSetPasswordFragment()
    }
}
