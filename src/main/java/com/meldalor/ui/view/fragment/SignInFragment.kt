/*
 * Implements the sign-in screen: setupUi finds the views, registers the phone, email and account
 * fields in a switcher with phone selected first, and wires the buttons to the navigator or to the
 * view model's signIn. setupObservers reads the lateinit fields, so it needs setupUi to have run
 * first. It clears the old field when the method is switched and enables sign-in only while both
 * inputs are non-blank and no request is loading. It then maps each sign-in Resource state to a
 * progress dialog, going back, or an error dialog, and all navigation goes through the hosting
 * activity cast to INavigatorView.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.meldalor.R
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.NavigatorItemVO
import com.meldalor.ui.view.ToolbarParams
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.custom.view.ViewLayoutSwitcher
import com.meldalor.ui.view.custom.view.input.TelNumberMaskedEditText
import com.meldalor.ui.view.dialog.DialogAttributes
import com.meldalor.ui.viewmodel.contract.ISignInViewModel
import com.meldalor.utils.KeyboardHelper
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import io.reactivex.functions.Function3

class SignInFragment : BaseFragment<ISignInViewModel>(), INavigatorView.Child {

    companion object {

            // Используем когда не нужно передавать параметры.
            fun instantiate() = SignInFragment()

    }

    private lateinit var signInBtn: Button
    private lateinit var signInMethodSwitcher: ViewLayoutSwitcher<EditText>
    private lateinit var passwordEt: EditText
    private lateinit var signUpBtn: Button

    /**
     * Looked up through requireView on every access, so reading it before the view exists or after
     * it is destroyed throws.
     */
    private val resetPasswordBtn
        get() = requireView().findViewById<Button>(R.id.f_sign_in_forgot_password)

    /**
     * Resolved from baseActivity on each access; it throws NullPointerException with no activity
     * and ClassCastException when the host does not implement INavigatorView.
     */
    override val navigatorView: INavigatorView
        get() {
            val activity = baseActivity
                    ?: throw NullPointerException("\"" + INavigatorView::class.java.canonicalName
                            + " expected but was \"null\"")
            return activity as? INavigatorView
                    ?: throw ClassCastException(INavigatorView::class.java.canonicalName
                            + " expected but was " + activity.javaClass.canonicalName)
        }

    override fun toolbarParams() = ToolbarParams(getString(R.string.section_sign_in))

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With a null parent, the layout_ attributes of the root in f_sign_in are not applied
        // during inflation.
        val view: View = inflater.inflate(R.layout.f_sign_in, null)
        return view
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        passwordEt = view.findViewById(R.id.f_sign_in_password)
        signInBtn = view.findViewById(R.id.f_sign_in_btn)
        signUpBtn = view.findViewById(R.id.f_sign_in_registration)

        val switcher = view.findViewById<ViewLayoutSwitcher<EditText>>(R.id.f_sign_in_radio_edit_type)
        val phoneEt = view.findViewById<EditText>(ru.bkfon.R.id.f_sign_in_client_phone)
        val emailEt = view.findViewById<EditText>(R.id.f_sign_in_client_email)
        val codeEt = view.findViewById<EditText>(R.id.f_sign_in_client_code)
        // Each bindView pairs a label string with its field; the switcher's currentView is
        // whichever field is selected.
        switcher.bindView(R.string.field_phone_number, phoneEt)
        switcher.bindView(R.string.field_email, emailEt)
        switcher.bindView(R.string.field_account, codeEt)
        switcher.select(phoneEt)
        signInMethodSwitcher = switcher

        resetPasswordBtn.setOnClickListener {
            navigatorView.showPasswordRecovery()
        }

        signInBtn.setOnClickListener {
            val clientInfoET = signInMethodSwitcher.currentView
            val clientInfo = clientInfoET?.let {
                // The current field is compared by identity with the field at the phone id; for
                // phone, every non-digit is stripped and "+" prepended, so "+7 (912) 345-67-89"
                // becomes "+79123456789", while the other fields are sent as typed.
                if (it === requireView().findViewById<TelNumberMaskedEditText>(R.id.f_sign_in_client_phone)) {
                    "+" + it.text.replace(Regex("[\\D]"), "")
                } else {
                    it.text
                }
            }.toString()
            val password = passwordEt.text.toString()
            viewModel.signIn(clientInfo, password)
        }

        signUpBtn.setOnClickListener {
            navigatorView.showSignUpMethod()
        }

        // Marks SIGN_IN as the navigator's current item once the UI is wired.
        navigatorView.item = NavigatorItemVO(INavigatorView.Item.SIGN_IN)
    }

    override fun setupObservers() {
        // buffer(2, 1) emits overlapping [previous, current] pairs; switching phone to email gives
        // [phone, email], so the phone text is cleared and the cursor moves to the end of email.
        signInMethodSwitcher.currentViewObservable
                // Очищать при переключении
                .doOnNext { it.requestFocus() }
                .buffer(2, 1)
                .reactOnUi {
                    if (it[0] !== it[1]) {
                        it[0].text.clear()
                        it[1].setSelection(it[1].text.length)
                    }
                }

        // switchMap drops the old field's text stream and follows only the field currently
        // selected.
        val clientInfoValidationObservable = signInMethodSwitcher.currentViewObservable
                .switchMap { RxTextView.afterTextChangeEvents(it) }
                .map { it.view().text.isNotBlank() }

        val passwordValidationObservable = RxTextView.afterTextChangeEvents(passwordEt)
                .map { it.view().text.isNotBlank() }

        // True whenever the latest state is not Loading; startWith(true) lets the button enable
        // before any sign-in has been attempted.
        val uiLoadingObservable = viewModel.signInObservable
                .map { it !is Resource.Loading }
                .startWith(true)

        // combineLatest waits for all three sources; the text-change observables emit the current
        // text on subscribe, so the button state is set right away.
        Observable.combineLatest(
                clientInfoValidationObservable,
                passwordValidationObservable,
                uiLoadingObservable,
                Function3 { clientInfoIsValid: Boolean, passwordIsValid: Boolean, isLoading: Boolean ->
                    clientInfoIsValid && passwordIsValid && isLoading
                }
        ).reactOnUi { signInBtn.isEnabled = it }


        viewModel.signInObservable.react({
            when (it) {
                is Resource.Loading -> {
                    // Loading hides the keyboard and shows progress; every other state hides
                    // progress first.
                    KeyboardHelper.hideKeyboard(activity)
                    navigatorView.showProgressDialog()
                }
                is Resource.Success -> {
                    navigatorView.hideProgressDialog()
                    navigatorView.goBack()
                }
                is Resource.Error -> {
                    navigatorView.hideProgressDialog()
                    // The listed error codes get the invalid login dialog with OK and sign-up
                    // buttons, 14 gets the too-many-attempts dialog, and any other code builds the
                    // dialog from the error data.
                    dialogFactory.create(when (it.errorCode) {
                        5, 7, 8 -> DialogAttributes.withMessage(getString(R.string.err_auth),
                                getString(R.string.err_auth_invalid_login_or_password),
                                buttons = listOf(
                                        DialogAttributes.Button(getString(R.string.general_ok)),
                                        DialogAttributes.Button(getString(R.string.action_sign_up),
                                                SignInFragmentSetupObserversClosure9x1(this))
                                ))
                        14 -> DialogAttributes.withMessage(getString(R.string.general_attention),
                                getString(R.string.err_auth_too_many_sign_in_attempts),
                                buttons = listOf(DialogAttributes.Button(getString(R.string.general_ok))))
                        else -> DialogAttributes.fromError(baseActivity, it.getErrorData())
                    }).show()
                }
                is Resource.Failure -> {
                    navigatorView.hideProgressDialog()
                    // A Failure always shows a dialog built from its error data, without checking
                    // codes.
                    dialogFactory.create(DialogAttributes.fromError(baseActivity, it.getErrorData())).show()
                }
            }
        })
    }

    internal fun register() {
        // Opens the sign-up method screen, the same action as the sign-up button.
        navigatorView.showSignUpMethod()
    }

}
