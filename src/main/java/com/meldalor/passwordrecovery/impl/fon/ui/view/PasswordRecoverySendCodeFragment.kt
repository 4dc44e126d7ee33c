/*
 * Shows the password-recovery step where the user enters a confirmation code. createUi inflates
 * the layout, finds the title, pin, resend, cancel and submit views, builds the footer delegate,
 * and wires the submit and cancel buttons. onViewCreated then groups the title, pin and resend
 * views into a DigitalCodeWrapper and focuses it with the keyboard shown. createBindings links
 * that wrapper to the view model's code field, so it depends on onViewCreated having already
 * assigned the wrapper. Every state the base class delivers is passed back to the view model, and
 * the submit button is enabled only while the form is valid.
 */
package com.meldalor.passwordrecovery.impl.fon.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.meldalor.analytics.api.domain.controller.IAnalyticsController
import com.meldalor.core.commons.ui.widget.digitalcode.PinWidget
import com.meldalor.core.impl.fon.ui.widget.digitalcode.DigitalCodeTitleWidget
import com.meldalor.core.impl.fon.ui.widget.digitalcode.DigitalCodeWrapper
import com.meldalor.core.impl.fon.ui.widget.digitalcode.ResendCodeButton
import com.meldalor.core.uikit.widgets.footer.FooterWidget
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.passwordrecovery.commons.ui.view.data.PasswordRecoveryViewState
import com.meldalor.passwordrecovery.impl.fon.R
import com.meldalor.passwordrecovery.impl.fon.ui.viewmodel.IPasswordRecoverySendCodeViewModel
import com.meldalor.process.commons.fon.ui.bindings.codeconfirm.frontend.CodeConfirmWrapperBinding
import com.meldalor.process.commons.ui.binding.base.frontend.IViewBinding
import javax.inject.Inject

class PasswordRecoverySendCodeFragment :
    BasePasswordRecoveryPageFragment<IPasswordRecoverySendCodeViewModel, PasswordRecoveryViewState.SendCodeViewState>() {

    override val tagIsUsedForAnalytics: Boolean
        get() = true

    // views
    private lateinit var titleWidget: DigitalCodeTitleWidget
    private lateinit var pinWidget: PinWidget
    private lateinit var resendBtn: ResendCodeButton
    private lateinit var cancelBtn: Button
    private lateinit var nextBtn: Button
    /**
     * This is assigned in onViewCreated after the super call, not in initViews, so any read before
     * that point throws UninitializedPropertyAccessException.
     */
    private lateinit var digitalCodeWrapper: DigitalCodeWrapper
    private lateinit var footerViewDelegate: IFooterViewDelegate
    private lateinit var footerWidget: FooterWidget

    // deps
    @Inject
    lateinit var analyticsController: IAnalyticsController

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_password_recovery_send_code, container, false)
        initViews(view)
        // setupViews uses nextBtn and cancelBtn, so it has to run after initViews has assigned
        // them.
        setupViews()
        return view
    }

    private fun initViews(view: View) {
        titleWidget = view.findViewById(R.id.title)
        pinWidget = view.findViewById(R.id.pin)
        resendBtn = view.findViewById(R.id.resend_code_btn)
        cancelBtn = view.findViewById(R.id.cancel_btn)
        nextBtn = view.findViewById(R.id.submit_btn)
        footerWidget = view.findViewById(R.id.footer_widget)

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
            // Unlike the cancel button, this calls submit directly, with no dialog and no
            // analytics event.
            viewModel.submit()
        }
        cancelBtn.setOnClickListener {
            // cancelProcess is passed as a callback, not called here, so the process is cancelled
            // only if the dialog invokes it.
            showCancelProcessDialog(viewModel::cancelProcess)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The wrapper combines the title, pin entry and resend button into one object, which is
        // then the target of the code binding.
        digitalCodeWrapper = DigitalCodeWrapper(
            titleWidget = titleWidget,
            pinWidget = pinWidget,
            resendCodeButton = resendBtn
        )

        // This runs on every view creation, including recreations, so the pin entry gets focus and
        // the keyboard each time the page appears.
        digitalCodeWrapper.requestFocusAndShowKeyboard()
    }

    override fun updateState(state: PasswordRecoveryViewState.SendCodeViewState) {
        // Each state received from the base class is handed straight to the view model's
        // updateState.
        viewModel.updateState(state)
    }

    override fun createBindings(): List<IViewBinding> {
        return listOf(
            CodeConfirmWrapperBinding(
                field = digitalCodeWrapper,
                backend = viewModel.codeField
            )
        )
    }

    override fun onIsFormValidChanged(isValidForm: Boolean) {
        // The submit button tracks form validity; for example, while the code field is judged
        // invalid, submit cannot be clicked.
        nextBtn.isEnabled = isValidForm
    }

    companion object {
        fun instantiate(): PasswordRecoverySendCodeFragment = PasswordRecoverySendCodeFragment()
    }
}
