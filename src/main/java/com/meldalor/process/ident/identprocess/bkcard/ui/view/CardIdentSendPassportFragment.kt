/*
 * Drives the card identification screen where the user picks a document type, enters its number
 * and issue date, accepts an agreement, then submits or cancels. createUi inflates the layout,
 * finds every view and wires listeners; createBindings then ties each input to a field of the view
 * model, and form validity is reflected onto the submit button. setupUi observes whether the
 * post-sign-up widget should be shown. That widget's visibility, and its inner visibility while
 * shown, decide the top padding of the content container. initViews must run before setupViews
 * because setupViews reads the lateinit view fields.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.Observer
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.widget.IOptionPickerCallback
import com.meldalor.core.widget.callback.OnVisibilityChangedListener
import com.meldalor.core.widget.inputlayout.DateTimePickerTextInputLayout
import com.meldalor.core.widget.inputlayout.OptionPickerTextInputLayout
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.process.core.ui.binding.compoundbutton.frontend.CompoundButtonBinding
import com.meldalor.process.core.ui.binding.core.frontend.IViewBinding
import com.meldalor.process.core.ui.binding.datetime.frontend.DateTimeBinding2
import com.meldalor.process.core.ui.binding.spinner.frontend.SpinnerBinding2
import com.meldalor.process.core.ui.binding.text.frontend.TextViewBinding
import com.meldalor.process.core.ui.widget.CustomCheckboxWidget
import com.meldalor.process.ident.identprocess.bkcard.ui.view.data.CardIdentViewState
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.ICardIdentSendPassportViewModel
import com.meldalor.process.ident.identprocess.common.data.DocType
import com.meldalor.process.ident.identprocess.common.ui.dropdown.DocTypePickerAdapter
import com.meldalor.process.ident.identprocess.common.ui.util.DocumentTypeSwitcherHelper
import com.meldalor.process.ident.identprocess.common.ui.widget.SignUpCompleteWidget
import com.meldalor.process.ident.ui.helper.RedIdentProcessDialogUtils
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject

class CardIdentSendPassportFragment :
    BaseCardIdentPageFragment<ICardIdentSendPassportViewModel, CardIdentViewState.SendPassportViewState>() {

    companion object {
        /**
         * Builds the fragment with no arguments Bundle.
         */
        fun instantiate(): CardIdentSendPassportFragment {
            return CardIdentSendPassportFragment()
        }
    }

    /**
     * Read once in setupViews to decide whether the document type picker offers the
     * foreign-citizen option.
     */
    @Inject
    protected lateinit var appFeatures: AppFeatures

    /**
     * Handed to the issue-date picker as its source of the current time.
     */
    @Inject
    protected lateinit var clock: IClock

    /**
     * All view fields are assigned in initViews, so reading any of them before createUi runs
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var contentContainer: ViewGroup
    private lateinit var signUpCompleteWidget: SignUpCompleteWidget
    private lateinit var docTypeEt: EditText
    private lateinit var docTypeIl: OptionPickerTextInputLayout<DocType>
    private lateinit var passportNumEt: EditText
    private lateinit var passportNumIl: TextInputLayout
    private lateinit var passportIssuedDateEt: EditText
    private lateinit var passportIssuedDateIl: DateTimePickerTextInputLayout
    private lateinit var agreementCb: CustomCheckboxWidget
    private lateinit var submitBtn: Button
    private lateinit var cancelBtn: View

    override val tagIsUsedForAnalytics: Boolean
        get() = true

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the returned view is attached by the fragment machinery,
        // not here.
        val view: View = inflater.inflate(R.layout.f_card_ident_send_passport, container, false)
        // Must precede setupViews, which reads the fields that initViews assigns.
        initViews(view)
        setupViews()
        return view
    }

    private fun initViews(view: View) {
        contentContainer = view.findViewById(R.id.content_container)
        signUpCompleteWidget = view.findViewById(R.id.sign_up_complete_widget)
        docTypeEt = view.findViewById(R.id.doc_type_et)
        docTypeIl = view.findViewById(R.id.doc_type_il)
        passportNumEt = view.findViewById(R.id.passport_num_et)
        passportNumIl = view.findViewById(R.id.passport_num_il)
        passportIssuedDateEt = view.findViewById(R.id.passport_issued_date_et)
        passportIssuedDateIl = view.findViewById(R.id.passport_issued_date_il)
        agreementCb = view.findViewById(R.id.checkbox_widget)
        submitBtn = view.findViewById(R.id.submit_btn)
        cancelBtn = view.findViewById(R.id.cancel_btn)
    }

    private fun setupViews() {
        val postSignUpNotifContent: String = getString(R.string.ident_post_sign_up_content_meldalor)
        signUpCompleteWidget.setSignUpNotifText(postSignUpNotifContent)
        // Every visibility change of the widget is routed to onPostSignUpWidgetsVisibilityChanged,
        // which reworks the container padding.
        signUpCompleteWidget.setOnVisibilityChangedListener(
            object : OnVisibilityChangedListener {
                override fun onVisibilityChanged(view: View, visibility: Int) {
                    onPostSignUpWidgetsVisibilityChanged(isVisible = visibility == View.VISIBLE)
                }
            }
        )

        // Setup Document Type Snippet.
        val isForeignCitizenSupported: Boolean = appFeatures.foreignCitizenCardIdentAllowed
        // One adapter instance serves as both the option source and the text updater, so the list
        // and the shown text come from the same mapping.
        val docTypeAdapter: DocTypePickerAdapter = DocTypePickerAdapter(isForeignCitizenSupported)
        docTypeIl.setAdapter(docTypeAdapter)
        docTypeIl.setTextViewUpdater(docTypeAdapter)
        docTypeIl.addCallback(
            object : IOptionPickerCallback<DocType> {
                // Created once per callback and bound to the number field, so every selection,
                // manual or not, passes the new type to the same helper.
                private val documentTypeSwitcherHelper = DocumentTypeSwitcherHelper(passportNumEt)
                override fun selectOption(option: DocType, isSelectedManually: Boolean) {
                    documentTypeSwitcherHelper.onDocTypeSwitched(option)
                }
            }
        )

        // Setup Issue Date and Agreement Snippets.
        passportIssuedDateIl.setCurrentTimeMillisMethod(CardIdentSendPassportFragmentSetupViewsClosure4(clock) as () -> Long)
        // The agreement checkbox reports its action to the view model through this callback.
        agreementCb.setActionCallback(CardIdentSendPassportFragmentSetupViewsClosure5(viewModel))

        // Setup Buttons.
        submitBtn.setOnClickListener { viewModel.submit() }
        // Cancel opens a confirmation dialog through the router and hands it a view-model action
        // instead of ending the process directly.
        cancelBtn.setOnClickListener {
            RedIdentProcessDialogUtils.showCancelProcessDialog(
                router,
                CardIdentSendPassportFragmentSetupViewsClosure7x1(viewModel)
            )
        }
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // Wire view model events.
        super.setupUi(view, savedInstanceState)
        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed, so a
        // recreated view does not get duplicate observers.
        viewModel.shouldShowPostSignUpWidgets.observe(
            viewLifecycleOwner,
            Observer { this@CardIdentSendPassportFragment.shouldShowPostSignUpWidgets(it) }
        )
    }

    /**
     * Each binding pairs one widget with one view-model field: type picker, number text, issue
     * date and agreement checkbox.
     */
    override fun createBindings(): List<IViewBinding> {
        val docTypeField = viewModel.docTypeField
        val passportNumField = viewModel.docNumField
        val docDateField = viewModel.docDateField
        val agreementField = viewModel.agreementField
        return listOf(
            SpinnerBinding2(docTypeEt, docTypeIl, docTypeField),
            TextViewBinding(
                passportNumEt,
                passportNumField,
                { rawValue -> rawValue.replace(regex = "\\s+".toRegex(), replacement = "") },
                passportNumIl
            ),
            DateTimeBinding2(passportIssuedDateEt, passportIssuedDateIl, docDateField),
            CompoundButtonBinding(agreementCb, agreementField)
        )
    }

    override fun onIsFormValidChanged(isValidForm: Boolean) {
        // Submit stays disabled until the bindings report a valid form.
        submitBtn.isEnabled = isValidForm
    }

    /**
     * The incoming page state is passed straight to the view model, which owns it.
     */
    override fun updateState(state: CardIdentViewState.SendPassportViewState) {
        viewModel.updateState(state)
    }

    override fun requiresToolbarDivider() = true

    /**
     * Visibility is written only when it differs from the target, so repeated emissions of the
     * same value leave the widget untouched.
     */
    private fun shouldShowPostSignUpWidgets(show: Boolean) {
        if (show) {
            if (!signUpCompleteWidget.isVisible()) {
                signUpCompleteWidget.visibility = View.VISIBLE
            }
        } else {
            if (!signUpCompleteWidget.isGone()) {
                signUpCompleteWidget.visibility = View.GONE
            }
        }
    }

    /**
     * While the widget is shown, the container's top padding follows its inner visibility: inner
     * content VISIBLE gives padding 0, and INVISIBLE or GONE gives process_container_top_padding.
     * Once the widget is hidden, the standard padding is restored. Left, right and bottom padding
     * are always kept.
     */
    private fun onPostSignUpWidgetsVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            signUpCompleteWidget.setOnInnerVisibilityChangedListener({ _, visibility ->
                val shouldResetPaddingTop = visibility == View.VISIBLE
                val paddingTop = when {
                    shouldResetPaddingTop -> 0
                    else -> resources.getDimensionPixelSize(R.dimen.process_container_top_padding)
                }
                contentContainer.setPadding(
                    contentContainer.paddingLeft,
                    paddingTop,
                    contentContainer.paddingRight,
                    contentContainer.paddingBottom
                )
            })
        } else {
            // The inner listener is cleared first so that inner changes on a hidden widget can no
            // longer zero the padding set just below.
            signUpCompleteWidget.setOnInnerVisibilityChangedListener(null)
            contentContainer.setPadding(
                contentContainer.paddingLeft,
                resources.getDimensionPixelSize(R.dimen.process_container_top_padding),
                contentContainer.paddingRight,
                contentContainer.paddingBottom
            )
        }
    }
}
