/*
 * First password-change page, where the user enters the old password. It can also open password
 * recovery. createUi inflates the layout, initViews finds the views and builds the footer
 * delegate, and setupViews wires the buttons. The old-password field is bound to the view model,
 * and form validity switches the submit button. A mandatory-change flag from the view model
 * controls the notice text and is passed to the recovery screen.
 */
package com.meldalor.passwordchange.impl.fon.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.solrerix.ui.core.common.ext.addPayload
import com.solrerix.ui.core.common.ext.gone
import com.solrerix.ui.core.common.ext.showKeyboard
import com.solrerix.ui.core.common.ext.visible
import com.solrerix.ui.password_recovery.api.PasswordRecoveryPayloadV2
import com.meldalor.core.uikit.widgets.footer.FooterWidget
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.passwordchange.commons.ui.view.data.PasswordChangeCreateProcessPayload
import com.meldalor.passwordchange.commons.ui.view.data.PasswordChangeViewState.CreateProcessViewState
import com.meldalor.passwordchange.impl.fon.R
import com.meldalor.passwordchange.impl.fon.ui.viewmodel.IPasswordChangeCreateProcessViewModel
import com.meldalor.process.commons.ui.binding.base.frontend.IViewBinding
import com.meldalor.process.commons.ui.binding.text.frontend.TextViewBinding
import com.google.android.material.textfield.TextInputLayout

class PasswordChangeCreateProcessFragment : BasePasswordChangePageFragment<IPasswordChangeCreateProcessViewModel, CreateProcessViewState>() {

    override val tagIsUsedForAnalytics: Boolean = true

    companion object {
        /**
         * The payload property reads it back from the "payload" argument.
         */
        fun instantiate(payload: PasswordChangeCreateProcessPayload): PasswordChangeCreateProcessFragment {
            return PasswordChangeCreateProcessFragment().addPayload(payload)
        }
    }

    /**
     * Resolved on first access and then cached. It throws UninitializedPropertyAccessException
     * when the arguments lack a parcelable under "payload", for example when the fragment was
     * created without instantiate.
     */
    val payload: PasswordChangeCreateProcessPayload by lazy {
        arguments?.getParcelable<PasswordChangeCreateProcessPayload>("payload")
            ?: throw UninitializedPropertyAccessException("${PasswordChangeCreateProcessPayload::class.java.canonicalName} missing")
    }

    /**
     * These lateinit views are assigned in initViews. Using them before createUi has run throws.
     */
    private lateinit var mandatoryChangeNotifyTv: TextView
    private lateinit var oldPasswordEt: EditText
    private lateinit var oldPasswordIl: TextInputLayout
    private lateinit var submitBtn: Button
    private lateinit var restorePasswordBtn: Button
    private lateinit var footerWidget: FooterWidget
    private lateinit var footerViewDelegate: IFooterViewDelegate

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.f_password_change_create_process, container, false)
        // initViews must run first, because setupViews uses the buttons it assigns.
        initViews(view)
        setupViews()
        return view
    }

    private fun initViews(view: View) {
        with (view) {
            mandatoryChangeNotifyTv = findViewById(R.id.mandatory_change_notif_tv)
            oldPasswordEt = findViewById(R.id.old_password_et)
            oldPasswordIl = findViewById(R.id.old_password_il)
            submitBtn = findViewById(R.id.submit_btn)
            restorePasswordBtn = findViewById(R.id.restore_password_btn)
            footerWidget = findViewById(R.id.footer_widget)
        }

        // Built once per created view, with the view model as footer delegate and the view
        // lifecycle owner.
        footerViewDelegate = FooterViewDelegate(
            vmDelegate = viewModel,
            footerWidget = footerWidget,
            router = router,
            rxScopeProvider = rxScopeProvider,
            intentHandler = intentHandler,
            context = requireContext(),
            role = role,
            lifecycleOwner = viewLifecycleOwner
        )
    }

    override fun onResume() {
        super.onResume()
        // Every resume focuses the old-password field and opens the keyboard.
        oldPasswordEt.showKeyboard()
    }

    private fun setupViews() {
        // Starts disabled; onIsFormValidChanged enables it only while the form reports valid.
        submitBtn.isEnabled = false
        submitBtn.setOnClickListener { viewModel.submit() }

        restorePasswordBtn.setOnClickListener {
            // The recovery screen is told whether this change is mandatory, and config copies the
            // navigation config with this fragment's role.
            router.openScreen(
                PasswordRecoveryPayloadV2(isTriggeredByMandatoryChange = isMandatoryChange()),
                config = { it.copy(role = role) })
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Registered in onViewStateRestored, so the notice's visibility tracks the flag for each
        // view.
        viewModel.isMandatoryChange.observe(viewLifecycleOwner) { updateWidgets(isMandatoryChange = it) }
    }

    override fun createBindings(): List<IViewBinding> {
        // Pairs the old-password edit text with viewModel.oldPasswordField and passes
        // oldPasswordIl as its input layout.
        return listOf(
            TextViewBinding(
                oldPasswordEt, viewModel.oldPasswordField, textInputLayout = oldPasswordIl
            )
        )
    }

    override fun onIsFormValidChanged(isValidForm: Boolean) {
        submitBtn.isEnabled = isValidForm
    }

    override fun updateState(state: CreateProcessViewState) {
        // Hands each observed state back to the view model; this fragment draws nothing from it
        // itself.
        viewModel.updateState(state)
    }

    private fun updateWidgets(isMandatoryChange: Boolean) {
        // gone takes the notice out of the layout entirely when the change is optional.
        if (isMandatoryChange) {
            mandatoryChangeNotifyTv.visible()
        } else {
            mandatoryChangeNotifyTv.gone()
        }
    }


    /**
     * An unset flag counts as false, so recovery opens as a non-mandatory change.
     */
    private fun isMandatoryChange() = viewModel.isMandatoryChange.value ?: false
}
