/*
 * Builds the card identification form. It inflates the layout, looks up every input view into
 * lateinit fields, then configures the phone mask, the document type picker, the issue date clock,
 * the card hint dialog, the agreement checkbox and the submit button. createBindings links each
 * input to a field of the view model. Form validity reported through onIsFormValidChanged enables
 * or disables submit. Both setupViews and createBindings read the lateinit view fields, so they
 * only work after initViews has run inside createUi.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.meldalor.DebugConfig
import com.meldalor.R
import com.meldalor.core.ui.view.custom.view.input.edittextmasks.PhoneMask
import com.meldalor.core.impl.fon.ui.input.edittextmasks.applyMask
import com.meldalor.core.widget.IOptionPickerCallback
import com.meldalor.core.widget.inputlayout.CustomTextInputLayout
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
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.ICardIdentCreateProcessViewModel
import com.meldalor.process.ident.identprocess.common.data.DocType
import com.meldalor.process.ident.identprocess.common.ui.dropdown.DocTypePickerAdapter
import com.meldalor.process.ident.identprocess.common.ui.util.DocumentTypeSwitcherHelper
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar
import javax.inject.Inject

class CardIdentCreateProcessFragment :
    BaseCardIdentPageFragment<ICardIdentCreateProcessViewModel, CardIdentViewState.CreateProcessViewState>() {

    companion object {
        /**
         * Creates the fragment with no arguments bundle, so the screen needs no input from the
         * caller.
         */
        fun instantiate(): CardIdentCreateProcessFragment = CardIdentCreateProcessFragment()
    }

    @Inject
    protected lateinit var clock: IClock

    @Inject
    protected lateinit var appFeatures: AppFeatures

    override val tagIsUsedForAnalytics: Boolean = true

    private lateinit var submitBtn: Button

    private lateinit var phoneIl: CustomTextInputLayout
    private lateinit var phoneEt: EditText

    private lateinit var cardIl: TextInputLayout
    private lateinit var cardEt: EditText

    private lateinit var docTypeIl: OptionPickerTextInputLayout<DocType>
    private lateinit var docTypeEt: EditText

    private lateinit var passportNumIl: TextInputLayout
    private lateinit var passportNumEt: EditText

    private lateinit var passportIssuedDateIl: DateTimePickerTextInputLayout
    private lateinit var passportIssuedDateEt: EditText

    private lateinit var agreementCb: CustomCheckboxWidget

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_card_ident_create_process, container, false)

        // Init views
        initViews(view)
        // Must follow initViews, because setupViews dereferences the lateinit view fields and
        // would throw UninitializedPropertyAccessException if they were still unset.
        setupViews(view)

        return view
    }

    private fun initViews(view: View) {
        phoneEt = view.findViewById(R.id.phone_et)
        phoneIl = view.findViewById(R.id.phone_il)
        cardEt = view.findViewById(R.id.card_et)
        cardIl = view.findViewById(R.id.card_il)
        docTypeEt = view.findViewById(R.id.doc_type_et)
        docTypeIl = view.findViewById(R.id.doc_type_il)
        passportNumEt = view.findViewById(R.id.passport_num_et)
        passportNumIl = view.findViewById(R.id.passport_num_il)
        passportIssuedDateEt = view.findViewById(R.id.passport_issued_date_et)
        passportIssuedDateIl = view.findViewById(R.id.passport_issued_date_il)
        agreementCb = view.findViewById(R.id.checkbox_widget)
        submitBtn = view.findViewById(R.id.submit_btn)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupViews(view: View) {
        // Phone
        phoneEt.applyMask(PhoneMask.inferFromMarket(phoneEt.text.toString()))
        // The phone mask is chosen from whatever text the field holds at this point. The field
        // stays static text unless the devPrototype debug flag is on, in which case it can be
        // edited.
        phoneIl.setIsStaticText(!DebugConfig.devPrototype)

        // Doc type
        val allowCardNumberIdent = appFeatures.foreignCitizenCardIdentAllowed
        // The foreignCitizenCardIdentAllowed feature flag goes into the adapter, and that same
        // adapter is used both for the options and for the text shown in the field.
        val docTypeAdapter = DocTypePickerAdapter(allowCardNumberIdent)
        docTypeIl.apply {
            setAdapter(docTypeAdapter)
            setTextViewUpdater(docTypeAdapter)
            addCallback(object : IOptionPickerCallback<DocType> {

                // One helper is created per callback and is tied to the passport number field.
                private val documentTypeSwitcherHelper = DocumentTypeSwitcherHelper(passportNumEt)

                override fun selectOption(option: DocType, isSelectedManually: Boolean) {
                    // Every selection reaches the helper, whether or not isSelectedManually is
                    // set.
                    documentTypeSwitcherHelper.onDocTypeSwitched(option)
                }
            })
        }

        // Passport issued date
        passportIssuedDateIl.setCurrentTimeMillisMethod(clock::currentTimeMillis)

        // Hint about card
        cardIl.setEndIconOnClickListener {
            // Any touch event the dialog receives closes it, and returning true marks the event as
            // consumed.
            val dialog = object : Dialog(requireContext()) {

                override fun onTouchEvent(event: MotionEvent): Boolean {
                    this.dismiss()
                    return true
                }
            }

            // The window may be null, hence the safe calls. Android only accepts requestFeature
            // before content is set, so this block must run before setContentView.
            with(dialog.window) {
                this?.requestFeature(Window.FEATURE_NO_TITLE)
                this?.requestFeature(Window.FEATURE_PROGRESS)
                this?.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.color.transparent))
            }

            // Inflated with a null parent, so no parent layout params are applied to the hint
            // layout's root.
            val viewInflated: View = layoutInflater.inflate(R.layout.f_card_hint, null)
            dialog.setContentView(viewInflated)
            dialog.show()
        }

        // Agreement
        agreementCb.setActionCallback(CardIdentCreateProcessFragmentSetupViewsClosure5(viewModel))

        // Submit button
        submitBtn.setOnClickListener {
            // Validation is not repeated here; the button can only be clicked while
            // onIsFormValidChanged has enabled it.
            viewModel.submit()
        }

        // Debug only: fills the form with fixed sample values and checks the agreement box. Hint
        // animation is turned off while text is set so the floating labels do not animate.
        if (DebugConfig.processFormsPrefilled) {
            cardIl?.withHintAnimationDisabled {
                cardEt.setText("0000FFFF0000")
            } ?: cardEt.setText("0000FFFF0000")

            passportNumIl?.withHintAnimationDisabled {
                passportNumEt.setText("0000 000000")
            } ?: passportNumEt.setText("0000 000000")

            passportIssuedDateIl.setDateTime(
                Calendar.getInstance().apply { set(2010, 0, 1) }
            )

            agreementCb.setChecked(true)
        }
    }

    /**
     * Each binding pairs a view with one view model field. The passport number binding strips all
     * whitespace before the value reaches docNumField, so typed text "12 34 5678" is stored as
     * "12345678".
     */
    override fun createBindings(): List<IViewBinding> =
        listOf(
            TextViewBinding(phoneEt, viewModel.phoneField, textInputLayout = phoneIl),
            TextViewBinding(cardEt, viewModel.cardField, textInputLayout = cardIl),
            SpinnerBinding2(docTypeEt, docTypeIl, viewModel.docTypeField),
            TextViewBinding(
                passportNumEt,
                viewModel.docNumField,
                { it: CharSequence -> it.replace("\\s+".toRegex(), "") },
                passportNumIl
            ),
            DateTimeBinding2(passportIssuedDateEt, passportIssuedDateIl, viewModel.docDateField),
            CompoundButtonBinding(agreementCb, viewModel.agreementField)
        )

    override fun onIsFormValidChanged(isValidForm: Boolean) {
        // Submit is disabled whenever the bound fields report the form as invalid.
        submitBtn.isEnabled = isValidForm
    }

    override fun updateState(state: CardIdentViewState.CreateProcessViewState) {
        // The new state is forwarded to the view model unchanged.
        viewModel.updateState(state)
    }

    override fun requiresToolbarDivider(): Boolean =
        true
}
