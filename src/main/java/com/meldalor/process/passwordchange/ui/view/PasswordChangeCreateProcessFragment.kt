/*
 * Shows a password change form with old and new password fields, a submit button, a password
 * restore button and a notice for mandatory changes. createUi inflates the layout, looks up the
 * widgets into lateinit fields and wires the buttons. createBindings then ties the two text fields
 * to the view model's fields. Those lateinit fields must be set before createBindings or the
 * Observer callback runs. The view model's isMandatoryChange LiveData drives the notice's
 * visibility and the flag passed to the recovery screen.
 */
package com.meldalor.process.passwordchange.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.process.core.ui.binding.core.frontend.IViewBinding
import com.meldalor.process.core.ui.binding.text.frontend.TextViewBinding
import com.meldalor.process.passwordchange.ui.view.data.PasswordChangeCreateProcessPayload
import com.meldalor.process.passwordchange.ui.view.data.PasswordChangeViewState
import com.meldalor.process.passwordchange.ui.viewmodel.IPasswordChangeCreateProcessViewModel
import com.meldalor.process.passwordrecovery.ui.data.PasswordRecoveryPayload
import com.google.android.material.textfield.TextInputLayout

class PasswordChangeCreateProcessFragment :
    BasePasswordChangePageFragment<IPasswordChangeCreateProcessViewModel, PasswordChangeViewState.CreateProcessViewState>() {

    private lateinit var mandatoryChangeNotifyTv: TextView
    private lateinit var oldPasswordIl: TextInputLayout
    private lateinit var newPasswordIl: TextInputLayout
    private lateinit var oldPasswordEt: EditText
    private lateinit var newPasswordEt: EditText
    private lateinit var submitBtn: Button
    private lateinit var restorePasswordBtn: Button

    /**
     * Reads the parcelable stored by instantiate under the "payload" key on first access. It
     * throws UninitializedPropertyAccessException if the arguments are null or hold no payload
     * under that key.
     */
    val payload by lazy {
        arguments?.getParcelable<PasswordChangeCreateProcessPayload>("payload")
            ?: throw UninitializedPropertyAccessException(PasswordChangeCreateProcessPayload::class.java.canonicalName + " missing")
    }

    override val tagIsUsedForAnalytics = true

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(
        R.layout.f_password_change_create_process,
        container,
        false
    ).also { view ->
        initViews(view)
        setupViews()
    }

    private fun initViews(view: View) {
        mandatoryChangeNotifyTv = view.findViewById(R.id.mandatory_change_notif_tv)
        oldPasswordEt = view.findViewById(R.id.old_password_et)
        oldPasswordIl = view.findViewById(R.id.old_password_il)
        newPasswordEt = view.findViewById(R.id.new_password_et)
        newPasswordIl = view.findViewById(R.id.new_password_il)
        submitBtn = view.findViewById(R.id.submit_btn)
        restorePasswordBtn = view.findViewById(R.id.restore_password_btn)
    }

    private fun setupViews() {
        // Submit starts disabled and is enabled only through onIsFormValidChanged.
        submitBtn.isEnabled = false
        submitBtn.setOnClickListener { viewModel.submit() }
        restorePasswordBtn.setOnClickListener {
            // Opens the recovery screen with the current mandatory flag, which is false if the
            // LiveData has no value yet.
            router.openScreen(
                PasswordRecoveryPayload(
                    isMandatoryChange()
                )
            ) { config -> config.copy(role) }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Tying the observer to viewLifecycleOwner drops it when the view is destroyed. A new
        // observer is registered each time the view state is restored.
        viewModel.isMandatoryChange.observe(viewLifecycleOwner, Observer(::updateWidgets))
    }

    override fun createBindings(): List<IViewBinding> {
        // These bindings read the lateinit widgets. Calling this before initViews throws
        // UninitializedPropertyAccessException.
        val oldPassword = TextViewBinding(oldPasswordEt, viewModel.oldPasswordField, textInputLayout = oldPasswordIl)
        val newPassword = TextViewBinding(newPasswordEt, viewModel.newPasswordField, textInputLayout = newPasswordIl)

        return listOf(oldPassword, newPassword)
    }

    override fun onIsFormValidChanged(isValidForm: Boolean) {
        submitBtn.isEnabled = isValidForm
    }

    override fun updateState(state: PasswordChangeViewState.CreateProcessViewState) {
        viewModel.updateState(state)
    }

    private fun updateWidgets(isMandatoryChange: Boolean) {
        mandatoryChangeNotifyTv.apply {
            if (isMandatoryChange) {
                // Visibility is written only when it differs, so repeated emissions of the same
                // value leave the view untouched.
                if (!isVisible) visibility = View.VISIBLE
            } else {
                if (!isGone) visibility = View.GONE
            }
        }
    }

    /**
     * A LiveData that has not emitted yet returns null, which is treated as a non-mandatory
     * change.
     */
    private fun isMandatoryChange(): Boolean = viewModel.isMandatoryChange.value ?: false

    companion object {
        /**
         * Uses the same "payload" key that the payload property reads, so fragments built here
         * satisfy that lookup.
         */
        fun instantiate(payload: PasswordChangeCreateProcessPayload): PasswordChangeCreateProcessFragment =
            PasswordChangeCreateProcessFragment().also { fragment ->
                fragment.arguments = Bundle().apply { putParcelable("payload", payload) }
            }
    }
}
