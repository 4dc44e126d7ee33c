/*
 * Runs the fourth card sign-up step. The password and confirmation fields stream their text into
 * the view model. acceptUserDetails fills the remaining fields from a client record. Every field
 * is found by id on each access, so all of them need the fragment's view to exist. Both password
 * fields are emptied on each resume.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.meldalor.R
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.vo.ExtendedClientVO
import com.meldalor.ui.view.custom.view.input.FormEditText
import com.meldalor.ui.view.custom.view.input.FormMaskedTelNumberEditText
import com.meldalor.ui.viewmodel.contract.ISignUpCardStepFourViewModel
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible

import javax.inject.Inject

class SignUpStepFourFragment :
    BaseProcessInnerFragment<ISignUpCardStepFourViewModel, ISignUpCardStepFourViewModel.Bundle>() {
    companion object {
        fun instantiate(): SignUpStepFourFragment = SignUpStepFourFragment()
    }

    /**
     * Must be injected before acceptUserDetails runs, or reading this lateinit property throws.
     */
    @Inject
    lateinit var dateFormatFactory: DateFormatFactory

    override val nextButton: Button get() = view!!.findViewById<Button>(R.id.f_sign_up_card_4_next)

    override val cancelButton: Button get() = view!!.findViewById<Button>(R.id.f_sign_up_card_4_cancel)

    private val password: FormEditText
        get() = view!!.findViewById<FormEditText>(R.id.f_sign_up_card_4_pass)

    private val passwordConfirmation: FormEditText
        get() = view!!.findViewById<FormEditText>(R.id.f_sign_up_card_4_pass_confirmation)

    override fun createUi(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View = inflater.inflate(R.layout.f_sign_up_card_4, null)

    override fun setupObservers() {
        // Keeps whatever observers the base class sets up before adding the two field streams.
        super.setupObservers()
        // Each text change goes to acceptPassword, and the confirmation field below is wired the
        // same way with its own key and method.
        password.listenForErrors("password")
            .textChanges
            .reactOnUi(viewModel::acceptPassword)

        passwordConfirmation.listenForErrors("password_confirmation")
            .textChanges
            .reactOnUi(viewModel::acceptPasswordConfirmation)
    }

    override fun onResume() {
        super.onResume()
        // Clearing here means typed passwords do not survive leaving and returning to this screen.
        password.clearText()
        passwordConfirmation.clearText()
    }

    fun acceptUserDetails(clientData: ExtendedClientVO) {
        view!!.findViewById<FormEditText>(R.id.f_sign_up_card_4_name).setText(clientData.name)
        view!!.findViewById<FormEditText>(R.id.f_sign_up_card_4_passport).setText(clientData.passport)
        // The birthday is written using the factory's date format with the month as a word.
        view!!.findViewById<FormEditText>(R.id.f_sign_up_card_4_pass_passport_time).setText(
            dateFormatFactory.getDateWithStringMonth().format(clientData.birthday)
        )

        val cardNumber = view!!.findViewById<FormEditText>(R.id.f_sign_up_card_4_pass_card_number)
        // Because also returns its non-null receiver, the run block executes only when cardId is
        // null, hiding the field without changing its text.
        clientData.cardId
            ?.also {
                cardNumber.visible()
                cardNumber.setText(it)
            }
            ?: run {
                cardNumber.gone()
            }

        view!!.findViewById<FormMaskedTelNumberEditText>(R.id.f_sign_up_card_4_pass_phone)
            .setText(clientData.phoneNumber)
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
    }

}
