/*
 * Lets the user type feedback on a help center article and send it through the view model.
 * createUi inflates the layout, binds the views, gates the submit button on the text and routes
 * taps to sendFeedback. setupUi subscribes to the view model's results, which handleResult turns
 * into a back navigation or an error dialog. The payload travels in the arguments bundle that
 * instantiate sets.
 */
package com.meldalor.feature.helpcenter.impl.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.solrerix.ui.core.common.ext.hideKeyboard
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleMessageContentCreator
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.core.impl.fon.ui.widget.submittable.SubmittableNoInputAreaLayout
import com.meldalor.feature.helpcenter.commons.ui.viewstates.HelpCenterArticleFeedbackSendingResultVO
import com.meldalor.feature.helpcenter.impl.R
import com.meldalor.feature.helpcenter.impl.data.HelpCenterArticleFeedbackPayload
import com.meldalor.feature.helpcenter.impl.viewmodel.HelpCenterArticleFeedbackViewModel
import com.meldalor.feature.helpcenter.impl.viewmodel.IHelpCenterArticleFeedbackViewModel
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HelpCenterArticleFeedbackFragment : Hilt_HelpCenterArticleFeedbackFragment() {
    /**
     * Read lazily from the arguments under "payload", the same key instantiate writes. A fragment
     * created without instantiate throws on first access instead of yielding null.
     */
    val payload: HelpCenterArticleFeedbackPayload by lazy {
        arguments?.getParcelable<HelpCenterArticleFeedbackPayload>("payload")
            ?: throw UninitializedPropertyAccessException(
                "${HelpCenterArticleFeedbackPayload::class.java.canonicalName} missing"
            )
    }

    /**
     * These views are assigned only in createUi, so touching them before the layout is inflated
     * throws, as they are lateinit.
     */
    private lateinit var messageEt: EditText
    private lateinit var messageIl: TextInputLayout
    private lateinit var submitLayout: SubmittableNoInputAreaLayout

    override fun toolbarParams(): ToolbarParams {
        return ToolbarParams(getString(R.string.help_center_article_review_title))
    }

    override val viewModelClass get() = HelpCenterArticleFeedbackViewModel::class

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.f_help_center_article_feedback, container, false)
            .also {
                messageEt = it.findViewById(R.id.message_et)
                messageIl = it.findViewById(R.id.message_il)
                submitLayout = it.findViewById(R.id.feedback_submit_layout)

                messageEt.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                    // Whitespace counts toward the length. For example, "abc" keeps the button
                    // disabled, while "ab  " enables it because it is not blank and its length,
                    // spaces included, is 4.
                    override fun afterTextChanged(s: Editable?) {
                        // Submitting needs a non-blank message of at least 4 characters
                        submitLayout.requireButton().isEnabled = s.isNullOrBlank().not()
                                && s!!.length >= 4
                    }
                })
                submitLayout.requireButton().setOnClickListener {
                    sendFeedback()
                }
            }
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // The subscription is bound to the view's lifecycle rather than the fragment's, so it ends
        // when the view is destroyed.
        viewModel.feedbackSendResult.observe(viewLifecycleOwner) { result ->
            handleResult(result)
        }
    }

    /**
     * Puts the screen into a busy state before handing the text to the view model. The field is
     * disabled so the message cannot change while it is sent, and handleResult re-enables it.
     */
    private fun sendFeedback() {
        messageEt.hideKeyboard()

        submitLayout.showProgress()
        messageEt.isEnabled = false

        viewModel.sendFeedback(messageEt.text.toString())
    }

    private fun handleResult(result: HelpCenterArticleFeedbackSendingResultVO) {
        // The field is re-enabled on both outcomes. On error, the submit layout returns to its
        // default state and a dialog titled with the error string shows the result's message.
        messageEt.isEnabled = true
        when (result) {
            is HelpCenterArticleFeedbackSendingResultVO.Success -> {
                router.back(role)
            }
            is HelpCenterArticleFeedbackSendingResultVO.Error -> {
                submitLayout.showDefaultState(true)
                router.obtainDialog(
                    SimpleMessageContentCreator(
                        message = result.message,
                        config = DialogContentConfig.Builder().apply {
                            title = IStringVO.Resource(R.string.err)
                            addSimpleDismissButton()
                        }.build()
                    )
                ).show()
            }
        }
    }

    /**
     * Returns a bundle with "review_sent" set to true only when isFeedbackSent currently holds
     * true. False or no value yields null.
     */
    override fun composeBackstackMessage(): Bundle? {
        return viewModel.isFeedbackSent
            .value
            .takeIf {
                it == true
            }
            ?.let { Bundle() }
            ?.apply {
                putBoolean("review_sent", true)
            }
    }

    companion object {
        /**
         * Stores the payload under "payload" so the lazy payload property can read it back.
         */
        fun instantiate(payload: HelpCenterArticleFeedbackPayload) =
            HelpCenterArticleFeedbackFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("payload", payload)
                }
            }
    }
}
