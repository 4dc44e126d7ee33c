/*
 * First page of the phone change flow: a form with the current phone, the new phone and a
 * password. createUi inflates the layout, looks up the views and wires the mask and click handler.
 * createBindings then links each input to a backing field on the view model. Form-validity
 * callbacks toggle the send-code button, whose click asks the view model to accept the process.
 * View states from the base observer are passed straight back to the view model.
 */
package com.meldalor.process.phonechange.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.meldalor.R
import com.meldalor.core.ui.view.custom.view.input.edittextmasks.PhoneMask
import com.meldalor.core.impl.fon.ui.input.edittextmasks.applyMask
import com.meldalor.process.core.ui.binding.core.frontend.IViewBinding
import com.meldalor.process.core.ui.binding.text.frontend.TextViewBinding
import com.meldalor.process.phonechange.ui.view.data.PhoneChangeViewState
import com.meldalor.process.phonechange.ui.viewmodel.IPhoneChangeCreateProcessViewModel
import com.meldalor.utils.KeyboardHelper
import com.google.android.material.textfield.TextInputLayout

class PhoneChangeCreateProcessFragment
    : BasePhoneChangePageFragment<IPhoneChangeCreateProcessViewModel, PhoneChangeViewState.CreateProcessViewState>() {

    companion object {
        fun instantiate(): PhoneChangeCreateProcessFragment {
            return PhoneChangeCreateProcessFragment()
        }
    }

    override val tagIsUsedForAnalytics = true

    private lateinit var currentPhoneEt: EditText
    private lateinit var currentPhoneIl: TextInputLayout
    private lateinit var phoneEt: EditText
    private lateinit var phoneIl: TextInputLayout
    private lateinit var passwordEt: EditText
    private lateinit var passwordIl: TextInputLayout
    private lateinit var sendCodeBtn: Button


    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.f_phone_change_create_process, container, false)
        // initViews must run before setupViews, which touches the lateinit views and would throw
        // UninitializedPropertyAccessException otherwise.
        initViews(root)
        setupViews()
        return root
    }

    private fun initViews(root: View) {
        currentPhoneEt = root.findViewById(R.id.current_phone_et)
        currentPhoneIl = root.findViewById(R.id.current_phone_il)
        phoneEt = root.findViewById(R.id.phone_et)
        phoneIl = root.findViewById(R.id.phone_il)
        passwordEt = root.findViewById(R.id.password_et)
        passwordIl = root.findViewById(R.id.password_il)
        sendCodeBtn = root.findViewById(R.id.send_code_btn)
    }

    private fun setupViews() {
        // The mask is chosen once from whatever text the field holds right after inflation; later
        // typing does not re-pick it.
        phoneEt.applyMask(PhoneMask.inferFromMarket(phoneEt.text.toString()))

        sendCodeBtn.setOnClickListener {
            // The keyboard is hidden before the view model acts, so it is already closed when the
            // flow moves on.
            KeyboardHelper.hideKeyboard(phoneEt)
            viewModel.acceptCreateProcess()
        }
    }

    // Reads the views set in initViews, so it is only valid after createUi; each binding pairs an
    // input, its TextInputLayout and a backend field.
    override fun createBindings(): List<IViewBinding> {
        return listOf(
                TextViewBinding(
                        field = currentPhoneEt,
                        backend = viewModel.currentPhoneField,
                        textInputLayout = currentPhoneIl
                ),
                TextViewBinding(
                        field = phoneEt,
                        backend = viewModel.phoneField,
                        textInputLayout = phoneIl
                ),
                TextViewBinding(
                        field = passwordEt,
                        backend = viewModel.passwordField,
                        textInputLayout = passwordIl
                ),
        )
    }

    override fun updateState(state: PhoneChangeViewState.CreateProcessViewState) {
        // Forwards the state unchanged back into the view model, which holds the page logic.
        viewModel.updateState(state)
    }

    override fun onIsFormValidChanged(isValidForm: Boolean) {
        // The button follows form validity, so a click can trigger acceptCreateProcess only while
        // the form is valid.
        sendCodeBtn.isEnabled = isValidForm
    }

    override fun requiresToolbarDivider(): Boolean = true
}
