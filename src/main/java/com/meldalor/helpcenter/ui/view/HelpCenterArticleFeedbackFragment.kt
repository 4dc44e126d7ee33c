/*
 * Lets the user type feedback about an article and send it through the view model. The submit
 * button is enabled once the text reaches four characters. While a send is pending, input is
 * disabled and the submit layout shows progress. The observed result either closes the screen or
 * shows an error dialog. On leaving, a backstack bundle tells the previous screen whether the view
 * model marked the feedback as sent.
 */
package com.meldalor.helpcenter.ui.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.meldalor.R
import com.meldalor.core.ui.dialog.content.config.DialogContentConfig
import com.meldalor.core.ui.dialog.content.creator.SimpleMessageContentCreator
import com.meldalor.core.ui.domain.ToolbarParams
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.core.vo.StringVO
import com.meldalor.core.widget.submittable.SubmittableNoInputAreaLayout
import com.meldalor.helpcenter.ui.data.HelpCenterArticleFeedbackPayload
import com.meldalor.helpcenter.ui.viewmodel.IHelpCenterArticleFeedbackViewModel
import com.meldalor.helpcenter.ui.vo.HelpCenterArticleFeedbackSendingResultVO
import com.meldalor.utils.KeyboardHelper
import com.google.android.material.textfield.TextInputLayout

class HelpCenterArticleFeedbackFragment : BaseFragment<IHelpCenterArticleFeedbackViewModel>() {

    /**
     * Read lazily from the "payload" entry that instantiate writes. Accessing it on a fragment
     * created without those arguments throws UninitializedPropertyAccessException.
     */
    val payload: HelpCenterArticleFeedbackPayload by lazy {
        arguments?.getParcelable<HelpCenterArticleFeedbackPayload>("payload")
            ?: throw UninitializedPropertyAccessException(HelpCenterArticleFeedbackPayload::class.java.canonicalName + " missing")
    }

    private lateinit var messageEt: EditText
    private lateinit var messageIl: TextInputLayout
    private lateinit var submitLayout: SubmittableNoInputAreaLayout

    // lifecycle -------------------------------------------------------------------------------------------------------
    override fun toolbarParams(): ToolbarParams =
        ToolbarParams(getString(R.string.help_center_article_review_title))

    /**
     * Binds the three lateinit views before wiring the listeners that use them, so any code
     * reading these fields must run after createUi.
     */
    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_help_center_article_feedback, container, false)
        messageEt = view.findViewById(R.id.message_et)
        messageIl = view.findViewById(R.id.message_il)
        submitLayout = view.findViewById(R.id.feedback_submit_layout)

        messageEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // The length counts characters, so "abc" keeps the button disabled and "abcd"
                // enables it; a null Editable counts as zero.
                submitLayout.requireButton().isEnabled = (s?.length ?: 0) >= 4
            }
        })

        submitLayout.requireButton().setOnClickListener {
            sendFeedback()
        }

        return view
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // Observing with the view's lifecycle stops LiveData from delivering results once the view
        // is destroyed, so handleResult never touches views from a dead layout.
        viewModel.feedbackSendResult.observe(viewLifecycleOwner, ::handleResult)
    }

    // ui --------------------------------------------------------------------------------------------------------------
    private fun sendFeedback() {
        KeyboardHelper.hideKeyboard(messageEt)
        // handleResult re-enables the input for either outcome, but only the error path returns
        // the submit layout to its default state, because success leaves the screen.
        submitLayout.showProgress()
        messageEt.isEnabled = false
        viewModel.sendFeedback(messageEt.text.toString())
    }

    private fun handleResult(result: HelpCenterArticleFeedbackSendingResultVO) {
        messageEt.isEnabled = true
        when (result) {
            // On success the router navigates back, and the previous screen can then read
            // composeBackstackMessage.
            HelpCenterArticleFeedbackSendingResultVO.Success -> {
                router.back(role)
            }

            is HelpCenterArticleFeedbackSendingResultVO.Error -> {
                // Restores the submit layout with its button enabled so the user can retry, then
                // shows the message in a dialog titled with the generic error string and a dismiss
                // button.
                submitLayout.showDefaultState(overrideIsEnabled = true)
                router.obtainDialog(
                    dialogCreator = SimpleMessageContentCreator(
                        message = result.message,
                        config = DialogContentConfig.Builder().apply {
                            title = StringVO.Resource(R.string.err)
                            addSimpleDismissButton()
                        }.build()
                    )
                ).show()
            }
        }
    }

    // router ----------------------------------------------------------------------------------------------------------
    override fun composeBackstackMessage(): Bundle? = if (viewModel.isFeedbackSent.value == true) {
        // The bundle with review_sent = true is sent only when isFeedbackSent holds true; a null
        // or false value sends no bundle.
        Bundle().apply {
            putBoolean("review_sent", true)
        }
    } else null

    // companion -------------------------------------------------------------------------------------------------------
    companion object {
        /**
         * Stores the payload under the same "payload" key that the lazy payload property reads.
         */
        fun instantiate(payload: HelpCenterArticleFeedbackPayload): HelpCenterArticleFeedbackFragment =
            HelpCenterArticleFeedbackFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("payload", payload)
                }
            }
    }
}
