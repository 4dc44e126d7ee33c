/*
 * Shows an identity form for name, birth date, passport data and an agreement checkbox, and keeps
 * a sign-up-complete banner above it in step with the view model. createUi inflates the layout,
 * then initViews fills the lateinit view fields, and only after that does setupViews wire
 * listeners, masks and debug prefill, because setupViews reads those fields. createBindings ties
 * each input to a view model field, and form validity switches the submit button on or off. The
 * banner's visibility comes from shouldShowPostSignUpWidgets, and each change of that visibility
 * resets the content container's top padding.
 */
package com.meldalor.process.ident.identprocess.simple.ui.view

import android.os.Bundle
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.meldalor.DebugConfig
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.ui.view.custom.MaskWatcher
import com.meldalor.core.widget.callback.OnVisibilityChangedListener
import com.meldalor.core.widget.inputlayout.DateTimePickerTextInputLayout
import com.meldalor.data.controller.contract.IClock
import com.meldalor.process.core.ui.binding.compoundbutton.frontend.CompoundButtonBinding
import com.meldalor.process.core.ui.binding.core.frontend.IViewBinding
import com.meldalor.process.core.ui.binding.datetime.frontend.DateTimeBinding2
import com.meldalor.process.core.ui.binding.text.frontend.TextViewBinding
import com.meldalor.process.core.ui.widget.CustomCheckboxWidget
import com.meldalor.process.ident.identprocess.common.ui.view.data.PassportDataPayload
import com.meldalor.process.ident.identprocess.common.ui.widget.SignUpCompleteWidget
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentViewState
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.ISimpleIdentCreateProcessViewModel
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * The second type argument makes updateState receive only the create-process variant of
 * SimpleIdentViewState.
 */
class SimpleIdentCreateProcessFragment : BaseSimpleIdentPageFragment<ISimpleIdentCreateProcessViewModel, SimpleIdentViewState.CreateProcessViewState>() {

    override val tagIsUsedForAnalytics: Boolean = true

    /**
     * Read inside setupViews to build the two date pickers' time sources, so it must be injected
     * before createUi runs, or the lateinit access throws.
     */
    @Inject
    protected lateinit var clock: IClock

    private lateinit var contentContainer: ViewGroup

    private lateinit var signUpCompleteWidget: SignUpCompleteWidget

    private lateinit var submitBtn: Button

    private lateinit var firstNameIl: TextInputLayout
    private lateinit var firstNameEt: EditText
    private lateinit var lastNameIl: TextInputLayout
    private lateinit var lastNameEt: EditText
    private lateinit var middleNameIl: TextInputLayout
    private lateinit var middleNameEt: EditText
    private lateinit var birthDateIl: DateTimePickerTextInputLayout
    private lateinit var birthDateEt: EditText
    private lateinit var passportNumEt: EditText
    private lateinit var passportNumIl: TextInputLayout
    private lateinit var passportIssuedDateEt: EditText
    private lateinit var passportIssuedDateIl: DateTimePickerTextInputLayout
    private lateinit var passportDptCodeEt: EditText
    private lateinit var passportDptCodeIl: TextInputLayout
    private lateinit var passportDptNameEt: EditText
    private lateinit var passportDptNameIl: TextInputLayout
    private lateinit var agreementCb: CustomCheckboxWidget

    /**
     * initViews must come before setupViews, because setupViews and later createBindings use the
     * lateinit fields that initViews assigns.
     */
    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_simple_ident_create_process, container, false)
        initViews(view)
        setupViews()
        return view
    }

    /**
     * Each id must exist in R.layout.f_simple_ident_create_process with a view of the declared
     * field type; otherwise the assignment or a later use of the field fails.
     */
    private fun initViews(view: View) {
        contentContainer = view.findViewById(R.id.content_container)
        signUpCompleteWidget = view.findViewById(R.id.sign_up_complete_widget)
        firstNameEt = view.findViewById(R.id.first_name_et)
        firstNameIl = view.findViewById(R.id.first_name_il)
        lastNameEt = view.findViewById(R.id.last_name_et)
        lastNameIl = view.findViewById(R.id.last_name_il)
        middleNameEt = view.findViewById(R.id.middle_name_et)
        middleNameIl = view.findViewById(R.id.middle_name_il)
        birthDateEt = view.findViewById(R.id.birthdate_et)
        birthDateIl = view.findViewById(R.id.birthdate_il)
        passportNumEt = view.findViewById(R.id.passport_num_et)
        passportNumIl = view.findViewById(R.id.passport_num_il)
        passportIssuedDateEt = view.findViewById(R.id.passport_issued_date_et)
        passportIssuedDateIl = view.findViewById(R.id.passport_issued_date_il)
        passportDptCodeEt = view.findViewById(R.id.passport_issued_dpt_code_et)
        passportDptCodeIl = view.findViewById(R.id.passport_issued_dpt_code_il)
        passportDptNameEt = view.findViewById(R.id.passport_issued_dpt_name_et)
        passportDptNameIl = view.findViewById(R.id.passport_issued_dpt_name_il)
        agreementCb = view.findViewById(R.id.checkbox_widget)
        submitBtn = view.findViewById(R.id.submit_btn)
    }

    /**
     * Устанавливаем значение виджетов и интеракцию с ними.
     */
    private fun setupViews() {
        // Any change of the banner's own visibility, whether it comes from
        // shouldShowPostSignUpWidgets or from elsewhere, goes through
        // onPostSignUpWidgetsVisibilityChanged, which swaps the inner listener and the top
        // padding.
        signUpCompleteWidget.setOnVisibilityChangedListener(object : OnVisibilityChangedListener {
            override fun onVisibilityChanged(view: View, visibility: Int) {
                onPostSignUpWidgetsVisibilityChanged(visibility == View.VISIBLE)
            }
        })
        // Gives the birth date picker a time source built from the injected clock rather than the
        // device time.
        birthDateIl.setCurrentTimeMillisMethod(SimpleIdentCreateProcessFragmentSetupViewsClosure2(clock) as () -> Long)
        birthDateIl.setDefaultDialogDateTime(SimpleIdentCreateProcessFragmentSetupViewsClosure3)
        // The key listener below accepts only the ten digits and a space, so the mask's separator
        // stays typeable while letters are rejected.
        passportNumEt.addTextChangedListener(MaskWatcher("#### ######"))
        passportNumEt.inputType = InputType.TYPE_CLASS_NUMBER
        passportNumEt.keyListener = DigitsKeyListener.getInstance("0123456789 ")
        passportIssuedDateIl.setCurrentTimeMillisMethod(SimpleIdentCreateProcessFragmentSetupViewsClosure4(clock) as () -> Long)
        // The department code and name are not typed here: a tap asks the view model to open
        // passport data input with the matching initial focus, and the values come back through
        // onBackstackMessageDispatched.
        passportDptCodeIl.setOnClickListener {
            viewModel.showPassportDataInput(PassportDataPayload.InitialFocus.DPT_CODE)
        }
        passportDptNameIl.setOnClickListener {
            viewModel.showPassportDataInput(PassportDataPayload.InitialFocus.DPT_NAME)
        }
        agreementCb.setActionCallback(SimpleIdentCreateProcessFragmentSetupViewsClosure7(viewModel))
        submitBtn.setOnClickListener { viewModel.submit() }
        // Applies the current value at once, before the observer in setupUi is attached; a null
        // value counts as false, so the banner starts hidden.
        shouldShowPostSignUpWidgets(viewModel.shouldShowPostSignUpWidgets.value ?: false)

        // Fills the form with fixed test values only when the debug flag is set; the middle name
        // is left empty.
        if (DebugConfig.processFormsPrefilled) {
            // Автозаполнение для тестов
            firstNameIl?.let {
                // The hint animation is switched off for setText so the floating hint jumps at
                // once, then the earlier setting is put back.
                val isAnimationEnabled = it.isHintAnimationEnabled
                it.isHintAnimationEnabled = false
                firstNameEt.setText("Тест")
                it.isHintAnimationEnabled = isAnimationEnabled
            } ?: run { firstNameEt.setText("Тест") }
            lastNameIl?.let {
                val isAnimationEnabled = it.isHintAnimationEnabled
                it.isHintAnimationEnabled = false
                lastNameEt.setText("Тест")
                it.isHintAnimationEnabled = isAnimationEnabled
            } ?: run { lastNameEt.setText("Тест") }
            // Calendar months start at zero, so set(1985, 0, 1) means 1 January 1985; the
            // time-of-day fields keep the values taken from getInstance.
            birthDateIl.setDateTime(Calendar.getInstance().apply { set(1985, 0, 1) })
            passportNumEt.setText("0000 000000")
            passportIssuedDateIl.setDateTime(Calendar.getInstance().apply { set(2010, 0, 1) })
            passportDptCodeEt.setText("000-000")
            passportDptNameEt.setText("Каким-то отделением какого-то органа по какому-то району какого-то города".uppercase(Locale.getDefault()))
            agreementCb.setChecked(true)
        }
    }

    /**
     * Tying the observer to viewLifecycleOwner stops updates once the view is destroyed, and a
     * recreated view registers a new observer.
     */
    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)
        viewModel.shouldShowPostSignUpWidgets.observe(viewLifecycleOwner, SimpleIdentCreateProcessFragmentSamAndroidxLifecycleObserverClosure0(::shouldShowPostSignUpWidgets))
    }

    /**
     * The list pairs each input with its view model field; the passport number binding alone gets
     * an extra third argument, and the date bindings take both the edit text and its picker
     * layout.
     */
    override fun createBindings(): List<IViewBinding> {
        return listOf(
                TextViewBinding(firstNameEt, viewModel.firstNameField, textInputLayout = firstNameIl),
                TextViewBinding(lastNameEt, viewModel.lastNameField, textInputLayout = lastNameIl),
                TextViewBinding(middleNameEt, viewModel.middleNameField, textInputLayout = middleNameIl),
                DateTimeBinding2(birthDateEt, birthDateIl, viewModel.birthdayField),
                TextViewBinding(passportNumEt, viewModel.passportNumField, SimpleIdentCreateProcessFragmentCreateBindingsClosure, passportNumIl),
                DateTimeBinding2(passportIssuedDateEt, passportIssuedDateIl, viewModel.passportIssuedDateField),
                TextViewBinding(passportDptCodeEt, viewModel.passportDptCodeField, textInputLayout = passportDptCodeIl),
                TextViewBinding(passportDptNameEt, viewModel.passportDptNameField, textInputLayout = passportDptNameIl),
                CompoundButtonBinding(agreementCb, viewModel.agreementField)
        )
    }

    /**
     * The submit button stays disabled while the form is invalid, so viewModel.submit is reached
     * only from a valid form.
     */
    override fun onIsFormValidChanged(isValidForm: Boolean) {
        submitBtn.isEnabled = isValidForm
    }

    /**
     * Passes the state straight to the view model; the fragment keeps no copy of it.
     */
    override fun updateState(state: SimpleIdentViewState.CreateProcessViewState) {
        viewModel.updateState(state)
    }

    /**
     * Each key is optional: a missing key gives null and leaves that field unchanged, so a result
     * with only "dpt_name" updates just the name.
     */
    override fun onBackstackMessageDispatched(bundle: Bundle) {
        bundle.getString("dpt_code")?.let { passportDptCodeEt.setText(it) }
        bundle.getString("dpt_name")?.let { passportDptNameEt.setText(it) }
    }

    /**
     * Visibility is assigned only when the extension check reports a different state; for example,
     * shouldShow false on an INVISIBLE banner sets it to GONE, while a banner that is already gone
     * is left alone.
     */
    private fun shouldShowPostSignUpWidgets(shouldShow: Boolean) {
        signUpCompleteWidget.apply {
            if (shouldShow) {
                if (!isVisible) visibility = View.VISIBLE
            } else {
                if (!isGone) visibility = View.GONE
            }
        }
    }

    /**
     * While the banner is shown, the container's top padding follows the banner's inner
     * visibility: 0 when that is VISIBLE and the standard process padding otherwise. When the
     * banner is hidden, the inner listener is removed and the standard padding is restored. The
     * left, right and bottom padding are always carried over unchanged.
     */
    private fun onPostSignUpWidgetsVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            signUpCompleteWidget.setOnInnerVisibilityChangedListener({ _, visibility ->
                val paddingTop = if (visibility == View.VISIBLE) {
                    0
                } else {
                    resources.getDimensionPixelSize(R.dimen.process_container_top_padding)
                }
                contentContainer.setPadding(contentContainer.paddingLeft, paddingTop, contentContainer.paddingRight, contentContainer.paddingBottom)
            })
        } else {
            signUpCompleteWidget.setOnInnerVisibilityChangedListener(null)
            contentContainer.setPadding(contentContainer.paddingLeft,
                    resources.getDimensionPixelSize(R.dimen.process_container_top_padding),
                    contentContainer.paddingRight,
                    contentContainer.paddingBottom
            )
        }
    }

    override fun requiresToolbarDivider(): Boolean = true

    /**
     * The factory passes no arguments; the form's data comes from the injected view model.
     */
    companion object {
        fun instantiate(): SimpleIdentCreateProcessFragment = SimpleIdentCreateProcessFragment()
    }
}
