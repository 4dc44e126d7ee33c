/*
 * Shows a confirmation-code entry screen with a submit button, a cancel button and a footer.
 * createUi inflates the layout, collects its title and PIN widgets into a DigitalCodeWrapper, then
 * creates the footer delegate and the button handlers. createBindings connects that wrapper to the
 * view model's codeField, and onIsFormValidChanged turns form validity into the submit button's
 * enabled state. The lateinit views are assigned only in initViews, so reading them before
 * createUi runs throws UninitializedPropertyAccessException.
 */
package com.meldalor.email.impl.fon.ui.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.lifecycle.LifecycleOwner

import com.solrerix.ui.core.common.ext.hideKeyboard
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.ui.widget.digitalcode.PinWidget
import com.meldalor.core.impl.fon.ui.widget.digitalcode.DigitalCodeTitleWidget
import com.meldalor.core.impl.fon.ui.widget.digitalcode.DigitalCodeWrapper
import com.meldalor.core.uikit.widgets.footer.FooterWidget
import com.meldalor.email.impl.fon.R
import com.meldalor.email.impl.fon.ui.data.EmailViewState
import com.meldalor.email.impl.fon.ui.viewmodel.IEmailSendCodeViewModel
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.navigation.api.IRouter
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.process.commons.fon.ui.bindings.codeconfirm.frontend.CodeConfirmWrapperBinding
import com.meldalor.process.commons.ui.binding.base.frontend.IViewBinding
import com.meldalor.process.commons.ui.binding.codeconfirm.backend.IBackendDigitalCode

import javax.inject.Inject
import javax.inject.Named

class EmailSendCodeFragment: BaseEmailPageFragment<IEmailSendCodeViewModel, EmailViewState.SendCodeViewState>() {

    override val tagIsUsedForAnalytics: Boolean = true

    @Inject
    @Named("fragment_scopes_provider")
    lateinit var rxScopeProvider: IScopesProvider

    @Inject
    lateinit var intentHandler: IIntentHandler

    /**
     * Stays null until setupViews creates the footer delegate.
     */
    private var footerViewDelegate: IFooterViewDelegate? = null

    private lateinit var digitalCodeWrapper: DigitalCodeWrapper

    private lateinit var cancelBtn: Button
    private lateinit var nextBtn: Button
    private lateinit var footerWidget: FooterWidget

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.f_email_change_send_code, container, false)
        .also { initViews(it) }
        .also { setupViews() }
    }

   private fun initViews(view: View) {
        val digitalCodeTitleWidget =
            view.findViewById<DigitalCodeTitleWidget>(R.id.title)
        val digitalCodeWidget = view.findViewById<PinWidget>(R.id.pin)

        cancelBtn = view.findViewById(R.id.cancel_btn)
        nextBtn = view.findViewById(R.id.submit_btn)

       footerWidget = view.findViewById(R.id.footer_widget)

        // The wrapper groups the title and PIN widgets so that focus, keyboard and binding code
        // work on one object.
        digitalCodeWrapper = DigitalCodeWrapper(
            titleWidget = digitalCodeTitleWidget,
            pinWidget = digitalCodeWidget,
            null
        )
    }

    private fun setupViews() {
        footerViewDelegate =
            FooterViewDelegate(viewModel, footerWidget, router, rxScopeProvider, intentHandler, requireContext(), role, viewLifecycleOwner)

        nextBtn.setOnClickListener {
            // The keyboard is hidden before the submit request is sent to the view model.
            digitalCodeWrapper.hideKeyboard()
            viewModel.submit()
        }
        // A method reference is passed rather than a call, so cancelProcess runs only if the
        // dialog invokes it.
        cancelBtn.setOnClickListener { showCancelProcessDialog(viewModel::cancelProcess) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Focus and the keyboard are requested once the view exists, which puts the caret in the
        // PIN field as soon as the screen opens.
        digitalCodeWrapper.requestFocusAndShowKeyboard()
    }

    override fun updateState(state: EmailViewState.SendCodeViewState) = viewModel
        .updateState(state)

    override fun createBindings(): List<IViewBinding> = listOf(
        CodeConfirmWrapperBinding(
            digitalCodeWrapper,
            viewModel.codeField
        )
    )

    override fun onIsFormValidChanged(isValidForm: Boolean) {
        // Submit is clickable only while the form reports valid input.
        nextBtn.isEnabled = isValidForm
    }

    override fun requiresToolbarDivider(): Boolean = true

    companion object {
        fun instantiate() =
            EmailSendCodeFragment()
    }
}
