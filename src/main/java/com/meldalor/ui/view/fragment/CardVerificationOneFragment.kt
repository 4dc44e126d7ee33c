/*
 * A card verification step screen with a phone-number field, a card-number field, a rules
 * confirmation and a next button. Each edit in the two fields is pushed to the view model, and the
 * view model's error lists are drawn back onto the matching field. A hint icon opens a borderless
 * dialog showing the card hint layout.
 */
package com.meldalor.ui.view.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.ImageView

import com.meldalor.R
import com.meldalor.ui.view.custom.view.RulesView
import com.meldalor.ui.view.custom.view.input.FormEditText
import com.meldalor.ui.view.custom.view.input.FormMaskedTelNumberEditText
import com.meldalor.ui.viewmodel.contract.ICardVerificationOneViewModel

class CardVerificationOneFragment :
    BaseRulesProcessInnerFragment<ICardVerificationOneViewModel, ICardVerificationOneViewModel.Bundle>() {


    /**
     * Each view getter looks up the view again on every access, and `view!!` throws if it is read
     * before the view exists or after it is destroyed.
     */
    override val nextButton: TextView get() = view!!.findViewById(R.id.f_verification_card_1_next)
    override val rulesConfirmation: RulesView get() = view!!.findViewById(R.id.f_verification_card_1_rules)
    private val phoneEt: FormMaskedTelNumberEditText
        get() = view!!.findViewById(R.id.f_verification_card_1_wallet_number)
    private val cardEt: FormEditText
        get() = view!!.findViewById(R.id.f_verification_card_1_card_number)
    private val cardHint: ImageView get() =view!!.findViewById(R.id.f_verification_card_card_hint)

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.f_verification_card_1, null)

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)
        cardHint.setOnClickListener {
            // Any touch on the hint dialog closes it
            val settingsDialog = object : Dialog(baseActivity as Context) {
                override fun onTouchEvent(event: MotionEvent?): Boolean {
                    dismiss()
                    return true
                }
            }
            settingsDialog.run {
                // Window features must be requested before `setContentView` further down, or the
                // platform throws.
                window!!.requestFeature(Window.FEATURE_NO_TITLE)
                window!!.requestFeature(Window.FEATURE_PROGRESS)
                // A transparent background leaves only the inflated hint layout visible.
                window!!.setBackgroundDrawable(ContextCompat.getDrawable(baseActivity as Context, R.color.transparent))
                setContentView(this@CardVerificationOneFragment.layoutInflater.inflate(R.layout.f_card_hint, null))
                show()
            }
        }
    }


    override fun setupObservers() {
        super.setupObservers()
        // Every text change, not just a final value, is sent to the view model.
        phoneEt.textChanges.reactOnUi { viewModel.acceptPhoneNumber(it) }
        cardEt.textChanges.reactOnUi { viewModel.acceptCardNumber(it) }

        // Errors are cleared before adding, so each emission replaces the shown set rather than
        // piling onto it; an empty list leaves the field with no errors.
        viewModel.phoneErrors.reactOnUi {
            phoneEt.run {
                clearErrors()
                it.forEach { error ->
                    addError(getErrorMessage(error))
                }
            }
        }

        // Same replace-on-emission handling as the phone field, applied to the card field.
        viewModel.cardErrors.reactOnUi {
            cardEt.run {
                clearErrors()
                it.forEach { error ->
                    addError(getErrorMessage(error))
                }
            }
        }
    }

    companion object {

        fun instantiate() = CardVerificationOneFragment()
    }
}
