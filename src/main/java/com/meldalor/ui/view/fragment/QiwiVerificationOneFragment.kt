/*
 * Binds a phone-number form to its view model on top of the base rules-process fragment, which
 * uses nextButton and rulesConfirmation. Typed text goes to acceptPhoneNumber, and each
 * phoneErrors list comes back to redraw the field's errors.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.meldalor.R
import com.meldalor.ui.view.custom.view.RulesView
import com.meldalor.ui.view.custom.view.input.FormMaskedTelNumberEditText
import com.meldalor.ui.viewmodel.contract.IQiwiVerificationOneViewModel
import kotlinx.android.synthetic.main.f_verification_qiwi_1.view.*

class QiwiVerificationOneFragment : BaseRulesProcessInnerFragment<IQiwiVerificationOneViewModel, IQiwiVerificationOneViewModel.Bundle>() {
    // These getters go through view!!, so reading them before createUi's view exists throws.
    override val nextButton: TextView get() = view!!.f_verification_qiwi_1_next
    override val rulesConfirmation: RulesView get() = view!!.f_verification_qiwi_1_rules

    private val phone: FormMaskedTelNumberEditText get() = view!!.f_verification_qiwi_1_wallet_number

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.f_verification_qiwi_1, null)
    }

    override fun setupObservers() {
        super.setupObservers()

        phone.textChanges.reactOnUi { viewModel.acceptPhoneNumber(it) }

        // Errors are cleared first so each emitted list replaces the shown ones, and an empty list
        // leaves none.
        viewModel.phoneErrors.reactOnUi { list ->
            with(phone) {
                clearErrors()
                list.forEach {
                    addError(getErrorMessage(it))
                }
            }
        }

    }

    companion object {
        fun instantiate(): QiwiVerificationOneFragment = QiwiVerificationOneFragment()
    }
}
