/*
 * Page that starts the email process from an entered email, with a second field for the current
 * email. createUi inflates the layout and then wires it up. createBindings binds both text fields
 * to view-model fields. Form validity toggles the send button, and each CreateProcessViewState is
 * handed back to the view model.
 */
package com.meldalor.email.impl.fon.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.solrerix.ui.core.common.ext.hideKeyboard
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.uikit.widgets.footer.FooterWidget
import com.meldalor.email.impl.fon.R
import com.meldalor.email.impl.fon.ui.data.EmailViewState
import com.meldalor.email.impl.fon.ui.viewmodel.IEmailCreateProcessViewModel
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.process.commons.ui.binding.base.frontend.IViewBinding
import com.meldalor.process.commons.ui.binding.text.frontend.TextViewBinding
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import javax.inject.Inject
import javax.inject.Named

class EmailCreateProcessFragment : BaseEmailPageFragment<IEmailCreateProcessViewModel, EmailViewState.CreateProcessViewState>() {

    companion object {
        fun instantiate(): EmailCreateProcessFragment = EmailCreateProcessFragment()
    }

    override val tagIsUsedForAnalytics: Boolean = true

    private lateinit var informationTv: MaterialTextView
    private lateinit var currentEmailEt: EditText
    private lateinit var currentEmailIl: TextInputLayout
    private lateinit var emailEt: EditText
    private lateinit var emailIl: TextInputLayout

    private lateinit var sendCodeBtn: Button

    private lateinit var footerWidget: FooterWidget
    @Inject
    lateinit var intentHandler: IIntentHandler
    @Inject
    @Named("fragment_scopes_provider")
    lateinit var rxScopeProvider: IScopesProvider

    private var footerViewDelegate: IFooterViewDelegate? = null

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.f_email_change_create_process, container, false).also {
            // initViews must run before setupViews, because setupViews reads the lateinit view
            // fields and would throw UninitializedPropertyAccessException if they were not yet
            // set.
            initViews(it)
            setupViews()
        }
    }

    private fun initViews(root: View) = with(root) {
        informationTv = findViewById(R.id.information_tv)

        currentEmailEt = findViewById(R.id.current_email_et)
        currentEmailIl = findViewById(R.id.current_email_il)
        emailEt = findViewById(R.id.email_et)
        emailIl = findViewById(R.id.email_il)

        sendCodeBtn = findViewById(R.id.send_code_btn)

        footerWidget = findViewById(R.id.footer_widget)
    }

    private fun setupViews() = with(requireContext()) {
        // The delegate reads the injected intentHandler and rxScopeProvider, which must already be
        // injected at this point or the lateinit access throws; viewLifecycleOwner scopes it to
        // this view.
        footerViewDelegate = FooterViewDelegate(
            vmDelegate = viewModel,
            footerWidget = footerWidget,
            router = router,
            intentHandler = intentHandler,
            rxScopeProvider = rxScopeProvider,
            context = this,
            role = role,
            lifecycleOwner = viewLifecycleOwner
        )

        sendCodeBtn.setOnClickListener {
            emailEt.hideKeyboard()
            viewModel.acceptCreateProcess()
        }
        // toNullable turns the optional value into null when it is absent, and that null is what
        // setTextOrMakeGone receives.
        viewModel.information.observe(viewLifecycleOwner) { information ->
            informationTv.setTextOrMakeGone(information.toNullable())
        }
    }

    /**
     * Each EditText is bound to its own view-model field together with its matching
     * TextInputLayout, so swapping the pairs would cross the two fields.
     */
    override fun createBindings(): List<IViewBinding> = listOf(
        TextViewBinding(currentEmailEt, viewModel.currentEmailField, textInputLayout = currentEmailIl),
        TextViewBinding(emailEt, viewModel.emailField, textInputLayout = emailIl)
    )

    /**
     * Hands the observed state straight back to the view model, which holds the fields these views
     * are bound to.
     */
    override fun updateState(state: EmailViewState.CreateProcessViewState) = viewModel.updateState(state)

    /**
     * The send button is enabled only while the form is reported valid, so acceptCreateProcess
     * cannot be triggered from an invalid form.
     */
    override fun onIsFormValidChanged(isValidForm: Boolean) {
        sendCodeBtn.isEnabled = isValidForm
    }

    override fun requiresToolbarDivider(): Boolean = true
}
