/*
 * Shows a passport-entry form page in an identification flow. The page reads a parcelable payload
 * from its arguments, inflates a layout and looks up its views, then hides the issue-date and
 * department fields unless the payload asks for them. createUi wires listeners before setupUi
 * starts observing the view model. createBindings pairs each input with a view-model field, and
 * onIsFormValidChanged gates the submit button on form validity. The visibility of the
 * post-sign-up widget decides how much top padding the content container gets.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText

import com.meldalor.R
import com.solrerix.ui.core.common.ext.goneIfNeeded
import com.solrerix.ui.core.common.ext.visibleIfNeeded
import com.meldalor.core.widget.IOptionPickerCallback
import com.meldalor.core.widget.callback.OnVisibilityChangedListener
import com.meldalor.core.widget.inputlayout.DateTimePickerTextInputLayout
import com.meldalor.core.widget.inputlayout.OptionPickerTextInputLayout
import com.meldalor.data.controller.contract.IClock
import com.meldalor.process.core.ui.binding.compoundbutton.frontend.CompoundButtonBinding
import com.meldalor.process.core.ui.binding.core.frontend.IViewBinding
import com.meldalor.process.core.ui.binding.datetime.frontend.DateTimeBinding2
import com.meldalor.process.core.ui.binding.spinner.frontend.SpinnerBinding2
import com.meldalor.process.core.ui.binding.text.frontend.TextViewBinding
import com.meldalor.process.core.ui.widget.CustomCheckboxWidget
import com.meldalor.process.ident.identprocess.common.data.DocType
import com.meldalor.process.ident.identprocess.common.ui.dropdown.DocTypePickerAdapter
import com.meldalor.process.ident.identprocess.common.ui.util.DocumentTypeSwitcherHelper
import com.meldalor.process.ident.identprocess.common.ui.view.data.PassportDataPayload
import com.meldalor.process.ident.identprocess.common.ui.widget.SignUpCompleteWidget
import com.meldalor.process.ident.identprocess.qiwi.ui.data.QiwiIdentSendPassportPayload
import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentViewState
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.IQiwiIdentSendPassportViewModel
import com.meldalor.process.ident.ui.helper.RedIdentProcessDialogUtils
import com.google.android.material.textfield.TextInputLayout

import javax.inject.Inject

class QiwiIdentSendPassportFragment : BaseQiwiIdentPageFragment<IQiwiIdentSendPassportViewModel, QiwiIdentViewState.SendPassportViewState>() {
	companion object {
		/**
		 * The same key is written by instantiate and read by the lazy payload property, so the two
		 * must stay identical.
		 */
		private const val KEY_PAYLOAD = "payload"

		/**
		 * Stores the payload in the fragment arguments, where the lazy payload property expects to
		 * find it.
		 */
		fun instantiate(payload: QiwiIdentSendPassportPayload): QiwiIdentSendPassportFragment {
			val fragment = QiwiIdentSendPassportFragment()

			fragment.arguments = Bundle().apply {
				putParcelable(KEY_PAYLOAD, payload)
			}

			return fragment
		}
	}

	/**
	 * Passed to the issue-date picker in setupViews, so it must be injected before createUi runs.
	 */
	@Inject
	protected lateinit var clock: IClock

	/**
	 * Resolved on first access, which happens in initViews during createUi, so the arguments must
	 * already hold the payload by then.
	 */
	val payload: QiwiIdentSendPassportPayload by lazy(QiwiIdentSendPassportFragmentSpecialInlinedArgOrThrowClosure(this, KEY_PAYLOAD, null))

	override fun requiresToolbarDivider() = true
	override val tagIsUsedForAnalytics: Boolean
		get() = true

	/**
	 * All of these are assigned in initViews; reading one before createUi has run throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var contentContainer: ViewGroup
	private lateinit var docTypeEt: EditText
	private lateinit var docTypeIl: OptionPickerTextInputLayout<DocType>
	private lateinit var passportNumEt: EditText
	private lateinit var passportNumIl: TextInputLayout
	private lateinit var passportIssuedDateEt: EditText
	private lateinit var passportIssuedDateIl: DateTimePickerTextInputLayout
	private lateinit var passportDptCodeEt: EditText
	private lateinit var passportDptCodeIl: TextInputLayout
	private lateinit var passportDptNameEt: EditText
	private lateinit var passportDptNameIl: TextInputLayout
	private lateinit var agreementCb: CustomCheckboxWidget
	private lateinit var signUpCompleteWidget: SignUpCompleteWidget
	private lateinit var submitBtn: Button
	private lateinit var cancelBtn: View

	/**
	 * initViews has to run before setupViews, because setupViews attaches listeners and adapters
	 * to the views that initViews assigns.
	 */
	override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val containerView = inflater.inflate(R.layout.f_qiwi_ident_send_passport, container, false)

		initViews(containerView)
		setupViews()

		return containerView
	}

	private fun initViews(containerView: View) {
		contentContainer = containerView.findViewById(R.id.content_container)
		signUpCompleteWidget = containerView.findViewById(R.id.sign_up_complete_widget)
		docTypeEt = containerView.findViewById(R.id.doc_type_et)
		docTypeIl = containerView.findViewById(R.id.doc_type_il)
		passportNumEt = containerView.findViewById(R.id.passport_num_et)
		passportNumIl = containerView.findViewById(R.id.passport_num_il)
		passportIssuedDateEt = containerView.findViewById(R.id.passport_issued_date_et)
		passportIssuedDateIl = containerView.findViewById(R.id.passport_issued_date_il)
		passportDptCodeEt = containerView.findViewById(R.id.passport_issued_dpt_code_et)
		passportDptCodeIl = containerView.findViewById(R.id.passport_issued_dpt_code_il)
		passportDptNameEt = containerView.findViewById(R.id.passport_issued_dpt_name_et)
		passportDptNameIl = containerView.findViewById(R.id.passport_issued_dpt_name_il)
		agreementCb = containerView.findViewById(R.id.checkbox_widget)
		submitBtn = containerView.findViewById(R.id.submit_btn)
		cancelBtn = containerView.findViewById(R.id.cancel_btn)

		// The issue date, department code and department name fields are shown or hidden together
		// by the single payload flag shouldShowPassportDataInput.
		passportIssuedDateIl.run {
			if (payload.shouldShowPassportDataInput) {
				visibleIfNeeded()
			} else {
				goneIfNeeded()
			}
		}

		passportDptCodeIl.run {
			if (payload.shouldShowPassportDataInput) {
				visibleIfNeeded()
			} else {
				goneIfNeeded()
			}
		}

		passportDptNameIl.run {
			if (payload.shouldShowPassportDataInput) {
				visibleIfNeeded()
			} else {
				goneIfNeeded()
			}
		}
	}

	/**
	 * Fills the department code and name from a returned bundle. If a key is absent, getString
	 * returns null, so let is skipped and that field keeps its current text.
	 */
	override fun onBackstackMessageDispatched(bundle: Bundle) {
		bundle.getString("dpt_code")?.let(passportDptCodeEt::setText)
		bundle.getString("dpt_name")?.let(passportDptNameEt::setText)
	}

	private fun setupViews() {
		signUpCompleteWidget.setSignUpNotifText(getString(R.string.ident_post_sign_up_content_qiwi))
		// Every visibility change of the widget is reduced to visible or not visible and passed to
		// onPostSignUpWidgetsVisibilityChanged, which adjusts the container padding.
		signUpCompleteWidget.setOnVisibilityChangedListener(object : OnVisibilityChangedListener {
			override fun onVisibilityChanged(view: View, visibility: Int) {
				onPostSignUpWidgetsVisibilityChanged((visibility == View.VISIBLE))
			}
		})

		// One adapter instance serves both as the option list and as the text updater for the
		// picker.
		docTypeIl.run {
			val adapter = DocTypePickerAdapter()

			setAdapter(adapter)
			setTextViewUpdater(adapter)
			addCallback(object : IOptionPickerCallback<DocType> {
				// Created once per callback and bound to the passport number input. Every
				// selection, manual or programmatic, is forwarded to it.
				private val documentTypeSwitcherHelper = DocumentTypeSwitcherHelper(passportNumEt)

				override fun selectOption(option: DocType, isSelectedManually: Boolean) {
					documentTypeSwitcherHelper.onDocTypeSwitched(option)
				}
			})
		}

		// The date picker takes the current time from the injected clock rather than reading it
		// directly.
		passportIssuedDateIl.setCurrentTimeMillisMethod(QiwiIdentSendPassportFragmentSetupViewsClosure4(clock))

		// Both department fields open the same passport-data input and differ only in the initial
		// focus they request.
		passportDptCodeIl.setOnClickListener { viewModel.showPassportDataInput(PassportDataPayload.InitialFocus.DPT_CODE) }
		passportDptNameIl.setOnClickListener { viewModel.showPassportDataInput(PassportDataPayload.InitialFocus.DPT_NAME) }

		agreementCb.setActionCallback(QiwiIdentSendPassportFragmentSetupViewsClosure7(viewModel))
		submitBtn.setOnClickListener { viewModel.submit() }

		// Cancelling first shows a confirmation dialog through the router, which receives a
		// closure over the view model.
		cancelBtn.setOnClickListener { RedIdentProcessDialogUtils.showCancelProcessDialog(router, QiwiIdentSendPassportFragmentSetupViewsClosure9x1(viewModel)) }
	}

	/**
	 * The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and is
	 * registered again for each new view.
	 */
	override fun setupUi(view: View, savedInstanceState: Bundle?) {
		super.setupUi(view, savedInstanceState)

		viewModel.shouldShowPostSignUpWidgets.observe(viewLifecycleOwner, QiwiIdentSendPassportFragmentSamAndroidxLifecycleObserverClosure0(::shouldShowPostSignUpWidgets))
	}

	/**
	 * Returns six bindings, one for each input. Each binding links a view, and where present its
	 * input layout, to the matching view-model field.
	 */
	override fun createBindings(): List<IViewBinding> {
		val docTypeField = viewModel.docTypeField
		val docNumField = viewModel.docNumField
		val russianPassportIssuedDateField = viewModel.russianPassportIssuedDateField
		val russianPassportDptCodeField = viewModel.russianPassportDptCodeField
		val russianPassportDptNameField = viewModel.russianPassportDptNameField
		val agreementField = viewModel.agreementField

		return listOf(
				SpinnerBinding2(
						docTypeEt,
						docTypeIl,
						backend = docTypeField
				),
				TextViewBinding(
						field = passportNumEt,
						backend = docNumField,
						QiwiIdentSendPassportFragmentCreateBindingsClosure,
						passportNumIl
				),
				DateTimeBinding2(
						passportIssuedDateEt,
						passportIssuedDateIl,
						backend = russianPassportIssuedDateField
				),
				TextViewBinding(
						field = passportDptCodeEt,
						backend = russianPassportDptCodeField,
						textInputLayout = passportDptCodeIl
				),
				TextViewBinding(
						field = passportDptNameEt,
						backend = russianPassportDptNameField,
						textInputLayout = passportDptNameIl
				),
				CompoundButtonBinding(
						field = agreementCb,
						backend = agreementField
				)
		)
	}

	/**
	 * Submit stays disabled whenever the bound form reports itself invalid.
	 */
	override fun onIsFormValidChanged(isValidForm: Boolean) {
		submitBtn.isEnabled = isValidForm
	}

	/**
	 * Forwards page state straight to the view model, which holds it.
	 */
	override fun updateState(state: QiwiIdentViewState.SendPassportViewState) {
		viewModel.updateState(state)
	}

	/**
	 * Toggles the widget, and the visibility listener registered in setupViews receives the
	 * resulting change.
	 */
	private fun shouldShowPostSignUpWidgets(shouldShowPostSignUpWidgets: Boolean) {
		signUpCompleteWidget.run {
			if (shouldShowPostSignUpWidgets) {
				visibleIfNeeded()
			} else {
				goneIfNeeded()
			}
		}
	}

	/**
	 * While the widget is visible, its inner visibility sets the top padding: 0 when the inner
	 * part is visible, and process_container_top_padding otherwise. Left, right and bottom padding
	 * are kept as they are.
	 */
	private fun onPostSignUpWidgetsVisibilityChanged(isVisible: Boolean) {
		if (isVisible) {
			signUpCompleteWidget.setOnInnerVisibilityChangedListener(
					{ _, visibility ->
						contentContainer.setPadding(
								contentContainer.paddingLeft,
								if (visibility == View.VISIBLE) {
									0
								} else {
									resources.getDimensionPixelSize(R.dimen.process_container_top_padding)
								},
								contentContainer.paddingRight,
								contentContainer.paddingBottom
						)
					}
			)
		} else {
			// The inner listener is cleared before the default padding is restored, so a later
			// inner change cannot set the padding back to 0 while the widget is hidden.
			signUpCompleteWidget.setOnInnerVisibilityChangedListener(null)

			contentContainer.setPadding(
					contentContainer.paddingLeft,
					resources.getDimensionPixelSize(R.dimen.process_container_top_padding),
					contentContainer.paddingRight,
					contentContainer.paddingBottom
			)
		}
	}
}
