/*
 * Second card sign-up step: a phone field whose every text change is passed to the view model, and
 * whose error list is rebuilt each time the view model emits phone validation results. The view
 * accessors dereference view!!, so they throw if used before the view is created or after it is
 * destroyed.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.meldalor.R
import com.meldalor.ui.view.custom.view.input.FormEditText
import com.meldalor.ui.viewmodel.contract.ISignUpCardStepTwoViewModel

import kotlinx.android.synthetic.main.f_sign_up_card_2.view.*

class SignUpCardStepTwoFragment
	: BaseProcessInnerFragment<ISignUpCardStepTwoViewModel, ISignUpCardStepTwoViewModel.Bundle>() {

	private val phone: FormEditText get() = view!!.f_sign_up_card_2_phone
	override val nextButton: Button get() = view!!.f_sign_up_card_2_next
	override val cancelButton: TextView? get() = view!!.f_sign_up_card_2_cancel

	override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.f_sign_up_card_2, null)

	override fun setupObservers() {
		// The base observers are registered first, then the phone bindings are added on top.
		super.setupObservers()

		phone.textChanges.reactOnUi {
			viewModel.acceptPhoneNumber(it)
		}
		viewModel.phoneErrors.reactOnUi {
			val phoneInput = phone
			// Errors are cleared before adding, so each emission replaces the previous set instead
			// of accumulating; an empty list leaves the field with no errors.
			phoneInput.clearErrors()
			it.forEach { validation ->
				phoneInput.addError(getErrorMessage(validation))
			}
		}
	}

	companion object {

		fun instantiate() = SignUpCardStepTwoFragment()
	}
}
