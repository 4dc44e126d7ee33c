/*
 * Runs a feedback screen: the user types a message and an email, both are sent through the view
 * model, and a dialog reports the outcome. createUi binds the views, lets a text watcher enable
 * the submit button only while the message is not blank, and wires the button to sendFeedback.
 * setupUi then observes the suggested email and the send result. During a send both fields are
 * disabled and the submit layout shows progress. handleResult enables the fields again and shows
 * either a success or an error dialog.
 */
package com.meldalor.feedback.ui.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.Observer
import com.meldalor.R
import com.meldalor.core.ui.dialog.content.config.DialogContentConfig
import com.meldalor.core.ui.dialog.content.creator.SimpleMessageContentCreator
import com.meldalor.core.ui.domain.ToolbarParams
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.core.vo.StringVO
import com.meldalor.core.widget.submittable.SubmittableNoInputAreaLayout
import com.meldalor.feedback.ui.data.FeedbackPayload
import com.meldalor.feedback.ui.viewmodel.IFeedbackViewModel
import com.meldalor.feedback.ui.vo.FeedbackSendingResultVO
import com.meldalor.utils.KeyboardHelper
import com.google.android.material.textfield.TextInputLayout

class FeedbackFragment : BaseFragment<IFeedbackViewModel>() {

	companion object {
		/**
		 * The payload is stored under the "payload" key, the same key the payload property reads
		 * back.
		 */
		fun instantiate(payload: FeedbackPayload) = FeedbackFragment().apply {
			val bundle = Bundle()
			bundle.putParcelable("payload", payload)
			arguments = bundle
		}
	}

	override fun toolbarParams(): ToolbarParams {
		return ToolbarParams(
			title = getString(R.string.feedback_title)
		)
	}

	/**
	 * Evaluated on first access; throws if the fragment was built without instantiate or the
	 * argument is missing.
	 */
	val payload by lazy {
		arguments?.getParcelable<FeedbackPayload>("payload")
			?: throw UninitializedPropertyAccessException(FeedbackPayload::class.java.canonicalName + " missing")
	}

	private lateinit var messageEt: EditText
	private lateinit var messageIl: TextInputLayout

	private lateinit var emailEt: EditText
	private lateinit var emailIl: TextInputLayout

	private lateinit var submitLayout: SubmittableNoInputAreaLayout

	override fun createUi(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val view = inflater.inflate(R.layout.f_feedback, container, false)

		messageEt = view.findViewById(R.id.message_et)
		messageIl = view.findViewById(R.id.message_il)
		emailEt = view.findViewById(R.id.email_et)
		emailIl = view.findViewById(R.id.email_il)
		submitLayout = view.findViewById(R.id.feedback_submit_layout)

		messageEt.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
				Unit

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

			override fun afterTextChanged(s: Editable?) {
				// A message made only of spaces counts as blank, so it also disables the button.
				val isMessageEmpty = s.isNullOrBlank()
				submitLayout.requireButton().isEnabled = !isMessageEmpty
			}
		})

		submitLayout.requireButton().setOnClickListener { sendFeedback() }
		return view
	}

	override fun setupUi(view: View, savedInstanceState: Bundle?) {
		viewModel.email.observe(viewLifecycleOwner, Observer<String?> { email ->
			if (emailEt.text.isEmpty()) {
				emailEt.setText(email)
			}
		})
		viewModel.feedbackSendResult.observe(viewLifecycleOwner, ::handleResult)
	}

	private fun sendFeedback() {
		KeyboardHelper.hideKeyboard(messageEt)

		submitLayout.showProgress()
		// The fields stay disabled until handleResult receives the next send result.
		messageEt.isEnabled = false
		emailEt.isEnabled = false

		viewModel.sendFeedback(messageEt.text.toString(), emailEt.text.toString())
	}

	private fun handleResult(result: FeedbackSendingResultVO) {
		messageEt.isEnabled = true
		emailEt.isEnabled = true
		when (result) {
			FeedbackSendingResultVO.Success -> {
				// Passes false here and true in the error branch; what the flag changes is decided
				// by SubmittableNoInputAreaLayout.
				submitLayout.showDefaultState(false)
				router.obtainDialog(
					SimpleMessageContentCreator(
						message = StringVO.Resource(R.string.feedback_message_sent_content),
						config = DialogContentConfig.build {
							title = StringVO.Resource(R.string.feedback_message_sent_title)
							addSimpleDismissButton()
							// Clearing the message fires the text watcher, which then disables the
							// submit button again.
							doOnClose = {
								messageEt.setText("")
							}
						}
					)
				).also {
					// Cancelling the dialog clears the message as well, so every way of leaving
					// the success dialog resets the form.
					it.setOnCancelListener {
						messageEt.setText("")
					}
				}.show()
			}
			is FeedbackSendingResultVO.Error -> {
				// The message is not cleared on error, so the user can send it again without
				// retyping.
				submitLayout.showDefaultState(true)
				router.obtainDialog(
					SimpleMessageContentCreator(
						message = result.message,
						config = DialogContentConfig.build {
							title = StringVO.Resource(R.string.err)
							addSimpleDismissButton()
						}
					)
				).show()
			}
		}
	}
}
