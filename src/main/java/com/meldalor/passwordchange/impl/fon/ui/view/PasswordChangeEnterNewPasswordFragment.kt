/*
 * Shows the password-change step where the user types a new password and submits or cancels it.
 * createUi inflates the layout, looks up the views and builds the footer delegate, then wires the
 * buttons. createBindings ties the password field to the view model's newPasswordField, and
 * onIsFormValidChanged turns submit on or off as validity changes. Clicks and incoming states are
 * passed to the view model. instantiate attaches the payload that the payload property later
 * reads.
 */
package com.meldalor.passwordchange.impl.fon.ui.view

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText

import com.solrerix.ui.core.common.ext.addPayload
import com.meldalor.core.uikit.widgets.footer.FooterWidget
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.passwordchange.commons.ui.view.data.PasswordChangeEnterNewPasswordPayload
import com.meldalor.passwordchange.commons.ui.view.data.PasswordChangeViewState
import com.meldalor.passwordchange.impl.fon.R
import com.meldalor.passwordchange.impl.fon.ui.viewmodel.IPasswordChangeEnterNewPasswordViewModel
import com.meldalor.process.commons.ui.binding.base.frontend.IViewBinding
import com.meldalor.process.commons.ui.binding.text.frontend.TextViewBinding
import com.google.android.material.textfield.TextInputLayout

class PasswordChangeEnterNewPasswordFragment : BasePasswordChangePageFragment<IPasswordChangeEnterNewPasswordViewModel, PasswordChangeViewState.EnterNewPasswordState>() {

    /**
     * Read lazily on first access from the "payload" argument; missing arguments or key throw
     * UninitializedPropertyAccessException, and a value of another type fails the cast with
     * ClassCastException.
     */
    val payload by lazy {
        (arguments?.getParcelable<Parcelable>("payload")
                ?: throw UninitializedPropertyAccessException(PasswordChangeEnterNewPasswordPayload::class.java.canonicalName + " missing"))
                as PasswordChangeEnterNewPasswordPayload
    }

    override val tagIsUsedForAnalytics: Boolean = true

    private var footerViewDelegate: IFooterViewDelegate? = null

    private lateinit var newPasswordEt: EditText
    private lateinit var newPasswordIl: TextInputLayout
    private lateinit var submitBtn: Button
    private lateinit var cancelBtn: Button
    private lateinit var footerWidget: FooterWidget

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.f_password_change_set_password, container, false)

        // Must run before setupViews, which reads the lateinit buttons; the other order throws
        // UninitializedPropertyAccessException.
        initViews(root)
        setupViews()

        return root
    }

    private fun initViews(root: View) {
        newPasswordEt = root.findViewById(R.id.new_password_et)
        newPasswordIl = root.findViewById(R.id.new_password_il)
        submitBtn = root.findViewById(R.id.submit_btn)
        cancelBtn = root.findViewById(R.id.cancel_btn)
        footerWidget = root.findViewById(R.id.footer_widget)

        // Built here because it needs the footer widget just found plus the attached context and
        // view lifecycle owner.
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
        submitBtn.run {
            // Starts disabled, so an empty form cannot be submitted until onIsFormValidChanged
            // reports a valid form.
            isEnabled = false
            setOnClickListener { viewModel.submit() }
        }

        cancelBtn.setOnClickListener {
            // cancelProcess is passed as a callback to the dialog, not called here.
            showCancelProcessDialog(viewModel::cancelProcess)
        }
    }

    /**
     * The TextInputLayout is passed too, alongside the text field.
     */
    override fun createBindings(): List<IViewBinding> = listOf(
        TextViewBinding(
            field = newPasswordEt,
            backend = viewModel.newPasswordField,
            textInputLayout = newPasswordIl
        )
    )

    override fun onIsFormValidChanged(isValidForm: Boolean) {
        // The only place submit is enabled again after setupViews disables it.
        submitBtn.isEnabled = isValidForm
    }

    override fun updateState(state: PasswordChangeViewState.EnterNewPasswordState) =
        viewModel.updateState(state)

    companion object {

        // The result is cast back because addPayload's return type is not this class.
        fun instantiate(payload: PasswordChangeEnterNewPasswordPayload): PasswordChangeEnterNewPasswordFragment =
            PasswordChangeEnterNewPasswordFragment().addPayload(payload) as PasswordChangeEnterNewPasswordFragment
    }
}
