/*
 * Shows a sign-up form with name, phone, email, password, promo code, agreement checkbox and
 * captcha, each bound to a view model field through createBindings. createUi inflates the layout
 * and stores every view in a lateinit field, which setupUi and createBindings read, so both depend
 * on createUi having run first. Submission first fetches advert info asynchronously, then hands it
 * (or null on failure) to viewModel.submit, while form validity toggles the submit button.
 */
package com.meldalor.process.signup.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText

import com.meldalor.DebugConfig
import com.meldalor.R
import com.meldalor.core.impl.fon.ui.input.edittextmasks.applyMask
import com.meldalor.core.ui.view.custom.view.input.edittextmasks.PhoneMask
import com.meldalor.process.core.ui.binding.captcha.frontend.CaptchaBinding
import com.meldalor.process.core.ui.binding.compoundbutton.frontend.CompoundButtonBinding
import com.meldalor.process.core.ui.binding.core.frontend.IViewBinding
import com.meldalor.process.core.ui.binding.text.frontend.TextViewBinding
import com.meldalor.process.core.ui.widget.CaptchaWidget
import com.meldalor.process.core.ui.widget.CustomCheckboxWidget
import com.meldalor.process.signup.ui.view.data.SignUpViewState
import com.meldalor.process.signup.ui.viewmodel.ISignUpCreateProcessViewModel
import com.meldalor.core.util.analytics.AnalyticsUtil
import com.meldalor.utils.applyUiSchedulers
import com.meldalor.utils.subscribeInScope
import com.google.android.material.textfield.TextInputLayout

import timber.log.Timber

class SignUpCreateProcessFragment :
    BaseSignUpPageFragment<ISignUpCreateProcessViewModel, SignUpViewState.CreateProcessViewState>() {

    override val tagIsUsedForAnalytics = true

    private lateinit var nameEt: EditText
    private lateinit var nameIl: TextInputLayout
    private lateinit var phoneEt: EditText
    private lateinit var phoneIl: TextInputLayout
    private lateinit var emailEt: EditText
    private lateinit var emailIl: TextInputLayout
    private lateinit var passwordEt: EditText
    private lateinit var passwordIl: TextInputLayout
    private lateinit var promoEt: EditText
    private lateinit var promoIl: TextInputLayout
    private lateinit var agreementCb: CustomCheckboxWidget
    private lateinit var captchaWidget: CaptchaWidget
    private lateinit var submitBtn: Button

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.f_sign_up_create_process, container, false).also {
        initViews(it)
    }

    /**
     * Called from createUi right after inflation, so every lateinit field is set before setupUi or
     * createBindings reads it.
     */
    private fun initViews(view: View) {
        view.run {
            nameEt = findViewById(R.id.name_et)
            nameIl = findViewById(R.id.name_il)
            phoneEt = findViewById(R.id.phone_et)
            phoneIl = findViewById(R.id.phone_il)
            emailEt = findViewById(R.id.email_et)
            emailIl = findViewById(R.id.email_il)
            passwordEt = findViewById(R.id.password_et)
            passwordIl = findViewById(R.id.password_il)
            promoEt = findViewById(R.id.promo_et)
            promoIl = findViewById(R.id.promo_il)
            agreementCb = findViewById(R.id.checkbox_widget)
            captchaWidget = findViewById(R.id.captcha_widget)
            submitBtn = findViewById(R.id.submit_btn)
        }
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)
        // The mask is inferred from the field's text as it stands here, which is before the debug
        // prefill below writes a phone number.
        phoneEt.applyMask(PhoneMask.inferFromMarket(phoneEt.text.toString()))

        // Forwards the checkbox widget's action requests to the view model's showScreenByType.
        agreementCb.setActionCallback(viewModel::showScreenByType)

        // Each tap fetches advert info on UI schedulers and shows a blocking progress dialog once
        // subscribed; the subscription is tied to scopeProvider.
        submitBtn.setOnClickListener {
            AnalyticsUtil.createAdvertInfo(requireContext())
                .applyUiSchedulers()
                .doOnSubscribe { router.showBlockingProgressDialog() }
                .subscribeInScope(scopeProvider, { viewModel.submit(it.toNullable()) }, {
                    // A failed fetch is logged and the form is still submitted, with null advert
                    // info instead.
                    Timber.e(it)
                    viewModel.submit(null)
                })
        }

        // When processFormsPrefilled is set, fills name, email, phone and password and ticks the
        // agreement; promo code and captcha are left as they are.
        if (DebugConfig.processFormsPrefilled) {
            // Sets the text without playing the hint animation
            fun TextInputLayout?.setText(et: EditText, text: CharSequence?) {
                // The receiver is nullable, so a missing layout still gets its text set, just
                // without touching hint animation.
                if (this == null) {
                    et.setText(text)
                    return
                }

                // The previous animation setting is restored afterwards, so the layout keeps the
                // behaviour it had before the prefill.
                val prevState = isHintAnimationEnabled
                isHintAnimationEnabled = false

                et.setText(text)

                isHintAnimationEnabled = prevState
            }

            nameIl.setText(nameEt, "Тест")
            emailIl.setText(emailEt, "test@test.com")
            phoneIl.setText(phoneEt, "+7 900 000-00-00")
            passwordIl.setText(passwordEt, "rtrtrt11")
            agreementCb.isChecked = true
        }
    }

    /**
     * Mirrors form validity onto the submit button, so an invalid form cannot start the advert
     * info fetch in the submit listener.
     */
    override fun onIsFormValidChanged(isValidForm: Boolean) {
        submitBtn.isEnabled = isValidForm
    }

    /**
     * Pairs each view with its view model field; the text bindings also receive their
     * TextInputLayout.
     */
    override fun createBindings(): List<IViewBinding> = listOf(
        TextViewBinding(nameEt, viewModel.nameField, textInputLayout = nameIl),
        TextViewBinding(phoneEt, viewModel.phoneField, textInputLayout = phoneIl),
        TextViewBinding(emailEt, viewModel.emailField, textInputLayout = emailIl),
        TextViewBinding(
            passwordEt, viewModel.passwordField, textInputLayout = passwordIl
        ),
        CompoundButtonBinding(agreementCb, viewModel.agreementField),
        CaptchaBinding(captchaWidget, viewModel.captchaField),
        TextViewBinding(promoEt, viewModel.promoField, textInputLayout = promoIl)
    )

    override fun updateState(state: SignUpViewState.CreateProcessViewState) =
        viewModel.updateState(state)

    override fun requiresToolbarDivider() = true

    companion object {
        fun instantiate() = SignUpCreateProcessFragment()
    }
}
