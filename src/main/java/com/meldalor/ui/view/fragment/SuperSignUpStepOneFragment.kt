/*
 * Runs the first sign-up step: it binds the f_sign_up_super_1 layout's captcha, rules and
 * action-button views to the captcha/rules base fragment, and forwards each personal-data field to
 * the ISignUpSuperOneViewModel. createUi inflates the layout, setupUi can prefill the fields, and
 * setupObservers connects each field's text stream to its view-model input. Every view property
 * looks the widget up again on each read through view!!, so reading one before createUi has
 * returned a view, or after the view is gone, throws.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.meldalor.DebugConfig
import com.meldalor.R
import com.meldalor.ui.view.custom.view.RulesView
import com.meldalor.ui.view.custom.view.input.FormEditText
import com.meldalor.ui.view.custom.view.input.FormMaskedTelNumberEditText
import com.meldalor.ui.viewmodel.contract.ISignUpSuperOneViewModel

class SuperSignUpStepOneFragment : BaseRulesCaptchaProcessInnerFragment<ISignUpSuperOneViewModel, ISignUpSuperOneViewModel.Bundle>() {

    override val captchaContainer: LinearLayout
        get() = view!!.findViewById<LinearLayout>(R.id.f_sign_up_super_1_captcha_layout)

    override val captcha: ImageView
        get() = view!!.findViewById<ImageView>(R.id.f_sign_up_super_1_captcha)

    override val captchaCode: FormEditText
        get() = view!!.findViewById<FormEditText>(R.id.f_sign_up_super_1_captcha_code)

    override val captchaLoading: ProgressBar
        get() = view!!.findViewById<ProgressBar>(R.id.f_sign_up_super_1_captcha_loading)

    /**
     * The Button lookup satisfies the TextView type the base class declares, because Button
     * extends TextView.
     */
    override val nextButton: TextView
        get() = view!!.findViewById<Button>(R.id.f_sign_up_super_1_next)

    override val cancelButton: TextView
        get() = view!!.findViewById<Button>(R.id.f_sign_up_super_1_cancel)


    private val nameEt: FormEditText
        get() = view!!.findViewById<FormEditText>(R.id.f_sign_up_super_name)

    private val surnameEt: FormEditText
        get() = view!!.findViewById<FormEditText>(R.id.f_sign_up_super_surname)

    private val middleNameEt: FormEditText
        get() = view!!.findViewById<FormEditText>(R.id.f_sign_up_super_middle_name)

    private val emailEt: FormEditText
        get() = view!!.findViewById<FormEditText>(R.id.f_sign_up_super_email)

    /**
     * Typed as FormEditText, so the masked phone input is used through the same listenForErrors
     * and textChanges chain as the other fields.
     */
    private val phoneEt: FormEditText
        get() = view!!.findViewById<FormMaskedTelNumberEditText>(R.id.f_sign_up_super_phone)

    private val passwordEt: FormEditText
        get() = view!!.findViewById<FormEditText>(R.id.f_sign_up_super_password)

    override val rulesConfirmation: RulesView
        get() = view!!.findViewById<RulesView>(R.id.f_sign_up_super_passport_rules)

    private val passwordConfirmationEt: FormEditText
        get() = view!!.findViewById<FormEditText>(R.id.f_sign_up_super_password_confirmation)




    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.f_sign_up_super_1, null)
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // The base setup runs before the prefill, so the captcha and rules parts are set up
        // whether or not the prefill runs.
        super.setupUi(view, savedInstanceState)
        // Debug builds can prefill the form with test data
        if (DebugConfig.signUpPrefilled) {
            nameEt.setText("\u0422\u0435\u0441\u0442")
            surnameEt.setText("\u0422\u0435\u0441\u0442")
            middleNameEt.setText("\u0422\u0435\u0441\u0442")
            emailEt.setText("test@test.com")
            // The phone value goes through the masked input's setText like any other field.
            phoneEt.setText("+79000000000")
            passwordEt.setText("ueueue11")
            passwordConfirmationEt.setText("ueueue11")
        }
    }

    override fun setupObservers() {
        // Base observers are registered first, then one link per field: the field is registered
        // under a field key, and its textChanges stream is passed to the matching accept method
        // through reactOnUi.
        super.setupObservers()
        nameEt.listenForErrors("name").textChanges.reactOnUi(viewModel::acceptName)
        middleNameEt.listenForErrors("middle_name").textChanges.reactOnUi(viewModel::acceptMiddleName)
        surnameEt.listenForErrors("surname").textChanges.reactOnUi(viewModel::acceptSurname)
        emailEt.listenForErrors("email").textChanges.reactOnUi(viewModel::acceptEmail)
        phoneEt.listenForErrors("phone").textChanges.reactOnUi(viewModel::acceptPhone)
        passwordEt.listenForErrors("password").textChanges.reactOnUi(viewModel::acceptPassword)
        passwordConfirmationEt.listenForErrors("password_confirmation").textChanges.reactOnUi(viewModel::acceptPasswordConfirmation)
    }

    companion object {
        /**
         * Gives the fragment an empty Bundle, so reading arguments later returns a Bundle rather
         * than null.
         */
        fun instantiate(): SuperSignUpStepOneFragment {
            val f = SuperSignUpStepOneFragment()
            f.arguments = Bundle()
            return f
        }
    }
}
