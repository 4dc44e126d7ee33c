/*
 * Builds the first step of a card sign-up form, with fields for email, document type, passport
 * number and date, card number and a newsletter checkbox, plus captcha and rules views that the
 * base class uses through overrides. setupUi sets up the passport-date picker and the card-hint
 * dialog. setupObservers sends each field's input to the view model and shows the doc type and
 * per-field error lists it emits back. Every view accessor dereferences view!!, so none may be
 * read before the layout is created or after it is destroyed.
 */
package com.meldalor.ui.view.fragment

import android.app.Dialog
import android.app.DatePickerDialog
import androidx.core.content.ContextCompat
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import com.meldalor.R
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.ui.view.custom.DocType
import com.meldalor.ui.view.custom.view.RulesView
import com.meldalor.ui.view.custom.view.input.FormEditText
import com.meldalor.ui.view.custom.view.input.FormSpinnerView
import com.meldalor.ui.viewmodel.contract.ISignUpCardStepOneViewModel

import kotlinx.android.synthetic.main.f_sign_up_card_1.view.*

import java.util.Calendar

import javax.inject.Inject

class SignUpCardStepOneFragment : BaseRulesCaptchaProcessInnerFragment<ISignUpCardStepOneViewModel, ISignUpCardStepOneViewModel.Bundle>() {
	companion object {
		fun instantiate() = SignUpCardStepOneFragment()
	}
	
	@Inject
	lateinit var dateFormatFactory: DateFormatFactory
	
	/**
	 * Created in setupUi and starts on today's date; it stays null until then, hence the safe call
	 * on show.
	 */
	private var dateDialog: DatePickerDialog? = null
	
	override val captcha: ImageView
		get() = view!!.f_sign_up_card_1_captcha
	override val captchaCode: FormEditText
		get() = view!!.f_sign_up_card_1_captcha_code
	override val captchaLoading: ProgressBar
		get() = view!!.f_sign_up_card_1_captcha_loading
	override val captchaContainer: LinearLayout
		get() = view!!.f_sign_up_card_1_captcha_layout
	override val rulesConfirmation: RulesView
		get() = view!!.f_sign_up_card_1_rules
	
	private val documetType: FormSpinnerView
		get() = view!!.f_sign_up_card_1_doc_type
	private val passportTimeStamp: FormEditText
		get() = view!!.f_sign_up_card_1_passport_timestamp
	private val email: FormEditText
		get() = view!!.f_sign_up_card_1_email
	private val passport: FormEditText
		get() = view!!.f_sign_up_card_1_passport
	private val card: FormEditText
		get() = view!!.f_sign_up_card_1_card
	private val feedConfirmation: CheckBox
		get() = view!!.f_sign_up_card_1_feed_confirmation
	override val nextButton: Button
		get() = view!!.f_sign_up_card_1_next
	private val cardHint: ImageView
		get() = view!!.f_sign_up_card_hint
	
	/**
	 * Inflated with a null parent, so the layout parameters on the root element of the layout are
	 * not applied.
	 */
	override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: android.os.Bundle?) =
			inflater.inflate(R.layout.f_sign_up_card_1, null)
	
	override fun setupUi(view: View, savedInstanceState: android.os.Bundle?) {
		val cal = Calendar.getInstance()
		dateDialog = DatePickerDialog(baseActivity,
				DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
					val cal = Calendar.getInstance()
					// Calendar months are zero-based, as the picker supplies them; only the date
					// is set, so the time of day stays at the current moment.
					cal.set(year, monthOfYear, dayOfMonth)
					val time = cal.timeInMillis
					passportTimeStamp.text = dateFormatFactory.getDateWithYear().format(time)
				}, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
		// Blocks the keyboard, so a tap on the field opens the date dialog instead of accepting
		// typed text.
		passportTimeStamp.inputEt.isFocusableInTouchMode = false
		passportTimeStamp.inputEt.setOnClickListener {
			dateDialog?.show()
		}
		cardHint.setOnClickListener {
			// The hint dialog closes on any touch
			object : Dialog(baseActivity) {
				override fun onTouchEvent(event: MotionEvent?): Boolean {
					dismiss()
					return true
				}
			}.apply {
				// Window features must be requested before setContentView, or Android throws.
				window!!.requestFeature(Window.FEATURE_NO_TITLE)
				window!!.requestFeature(Window.FEATURE_PROGRESS)
				window!!.setBackgroundDrawable(ContextCompat.getDrawable(baseActivity, R.color.transparent))
				setContentView(this@SignUpCardStepOneFragment.layoutInflater.inflate(R.layout.f_card_hint, null))
			}.show()
		}
	}
	
	override fun setupObservers() {
		super.setupObservers()
		feedConfirmation.setOnCheckedChangeListener { _, isChecked ->
			viewModel.acceptFeedConfirmation(isChecked)
		}
		email.textChanges.reactOnUi(viewModel::acceptEmail)
		documetType.getSelectedItem().runAsync(viewModel::acceptDocType)
		// distinctUntilChanged keeps a repeated emission of the same type from wiping the passport
		// number already typed.
		viewModel.docType.distinctUntilChanged().reactOnUi {
			when (it) {
				DocType.RUSSIAN_PASSPORT -> {
					passport.clearText()
					// A Russian passport takes digits only, shown as four plus six, for example
					// 1234 567890.
					passport.addMask("#### ######")
					passport.useDigits = true
				}
				DocType.FOREIGN_PASSPORT -> {
					passport.clearText()
					passport.removeMask()
					passport.useDigits = false
				}
			}
		}
		
		// skip(1) ignores the first emitted text, so only later edits are parsed; text that fails
		// to parse sends 0 to the view model.
		passportTimeStamp.textChanges.skip(1)
				.map {
					dateFormatFactory.getDateWithYear().parse(it)
					
				}.onErrorReturn { 0 }.reactOnUi {
					viewModel.acceptTimestamp(it)
				}
		// Text shorter than four characters is never forwarded, so the view model keeps the last
		// value of four or more characters.
		card.textChanges.filter { it.length >= 4 }.reactOnUi {
			viewModel.acceptCardNumber(it)
		}
		passport.textChanges.filter { it.length >= 4 }.reactOnUi {
			viewModel.acceptPassword(it)
		}
		// Each emission replaces the shown errors, so an empty list clears them; the passport and
		// card blocks below work the same way.
		viewModel.emailErrors.reactOnUi {
			email.clearErrors()
			it.forEach {
				email.addError(getErrorMessage(it))
			}
		}
		viewModel.passportErrors.reactOnUi {
			passport.clearErrors()
			it.forEach {
				passport.addError(getErrorMessage(it))
			}
		}
		viewModel.cardErrors.reactOnUi {
			card.clearErrors()
			it.forEach {
				card.addError(getErrorMessage(it))
			}
		}
	}
}
