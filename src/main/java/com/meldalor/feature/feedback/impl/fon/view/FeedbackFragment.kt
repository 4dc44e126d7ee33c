/*
 * A screen that collects a feedback message and an email address, sends them through the view
 * model and reports the outcome in a dialog. createUi inflates the layout, binds the views and
 * ties the submit button to the message field, while setupUi builds the footer delegate and
 * subscribes to the view model's email and send-result streams. A submit locks both fields and
 * shows progress on the submit layout, and handleResult unlocks them and restores the button state
 * when a result arrives. The payload is read lazily from the arguments that instantiate stores, so
 * the fragment is meant to be created through that factory.
 */
package com.meldalor.feature.feedback.impl.fon.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import com.solrerix.ui.core.common.ext.hideKeyboard
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleMessageContentCreator
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.core.impl.fon.ui.widget.submittable.SubmittableNoInputAreaLayout
import com.meldalor.core.uikit.widgets.footer.FooterWidget
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.drawer.api.DrawerMenuItemPolicy
import com.meldalor.feature.feedback.api.ui.FeedbackPayload
import com.meldalor.feature.feedback.commons.vo.FeedbackSendingResultVO
import com.meldalor.feature.feedback.impl.fon.R
import com.meldalor.feature.feedback.impl.fon.viewmodel.FeedbackViewModel
import com.meldalor.feature.feedback.impl.fon.viewmodel.IFeedbackViewModel
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.navigation.api.domain.IIntentHandler
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.reflect.KClass

@AndroidEntryPoint
class FeedbackFragment : Hilt_FeedbackFragment() {

    /**
     * Resolved on first access only; it throws if the arguments have no entry under the key that
     * instantiate writes.
     */
    val payload: FeedbackPayload by lazy {
        arguments?.getParcelable<FeedbackPayload>(AKey.PAYLOAD)
            ?: throw UninitializedPropertyAccessException("${FeedbackPayload::class.java.canonicalName} missing")
    }

    override val viewModelClass: KClass<FeedbackViewModel>
        get() = FeedbackViewModel::class

    /**
     * Filled in setupUi with a request to pick the Feedback drawer item, each time the view is set
     * up.
     */
    override val drawerMenuItemPolicy = MutableLiveData<DrawerMenuItemPolicy>()

    override fun toolbarParams(): ToolbarParams = ToolbarParams(
        title = getString(R.string.feedback_title)
    )

    private lateinit var messageEt: EditText
    private lateinit var messageIl: TextInputLayout
    private lateinit var emailEt: EditText
    private lateinit var emailIl: TextInputLayout
    private lateinit var submitLayout: SubmittableNoInputAreaLayout
    private lateinit var footerWidget: FooterWidget
    /**
     * Nullable because it can only be built in setupUi, after createUi has bound the footer
     * widget.
     */
    private var footerViewDelegate: IFooterViewDelegate? = null

    @Inject
    lateinit var intentHandler: IIntentHandler

    private object AKey {

        const val PAYLOAD = "payload"
    }

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.f_feedback, container, false).also { view ->
            messageEt = view.findViewById(R.id.message_et)
            messageIl = view.findViewById(R.id.message_il)
            emailEt = view.findViewById(R.id.email_et)
            emailIl = view.findViewById(R.id.email_il)
            submitLayout = view.findViewById(R.id.feedback_submit_layout)
            footerWidget = view.findViewById(R.id.footer_widget)

            messageEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    // Only the message decides the button state, so a message of spaces alone
                    // keeps the button disabled, and the email field has no effect here.
                    submitLayout.requireButton().isEnabled = !s.isNullOrBlank()
                }
            })

            // The hint is set in code from a string resource, resolved with the fragment's
            // context.
            messageEt.hint = IStringVO.Resource(R.string.field_feedback_message).get(requireContext())

            submitLayout.requireButton().setOnClickListener {
                sendFeedback()
            }
        }
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        drawerMenuItemPolicy.value = DrawerMenuItemPolicy.PickNew(DrawerMenuItem.Feature.Feedback)

        // The view model is cast to the footer delegate interface, and the cast throws if the view
        // model class does not implement it.
        footerViewDelegate = FooterViewDelegate(
            vmDelegate = viewModel as IFooterVMDelegate,
            footerWidget = footerWidget,
            router = router,
            rxScopeProvider = rxScopeProvider,
            intentHandler = intentHandler,
            context = requireContext(),
            role = role,
            lifecycleOwner = viewLifecycleOwner,
        )

        (viewModel as IFeedbackViewModel).email.observe(viewLifecycleOwner) {
            // Prefills only an empty field, so a later emission of the email does not overwrite
            // what the user has typed.
            if (emailEt.text.isEmpty()) {
                emailEt.setText(it)
            }
        }

        (viewModel as IFeedbackViewModel).feedbackSendResult.observe(viewLifecycleOwner) {
            handleResult(it)
        }
    }

    private fun sendFeedback() {
        // The fields are locked while the request runs, so the sent text cannot change before a
        // result arrives. handleResult unlocks them.
        messageEt.hideKeyboard()
        submitLayout.showProgress()
        messageEt.isEnabled = false
        emailEt.isEnabled = false

        (viewModel as IFeedbackViewModel).sendFeedback(
            message = messageEt.text.toString(),
            email = emailEt.text.toString(),
        )
    }

    private fun handleResult(result: FeedbackSendingResultVO) {
        // Unlocked before the branch, so both success and error leave the fields editable again.
        messageEt.isEnabled = true
        emailEt.isEnabled = true

        when (result) {
            FeedbackSendingResultVO.Success -> {
                submitLayout.showDefaultState()

                router.obtainDialog(
                    dialogCreator = SimpleMessageContentCreator(
                        message = IStringVO.Resource(R.string.feedback_message_sent_content),
                        config = DialogContentConfig.build {
                            // Title and message both come from resources, and the only action is a
                            // plain dismiss button.
                            title = IStringVO.Resource(R.string.feedback_message_sent_title)
                            addSimpleDismissButton()
                            // Clears the message when the dialog is closed, so the same text is
                            // not resent by accident.
                            doOnClose = {
                                messageEt.setText("")
                            }
                        }
                    )
                ).apply {
                    // Cancelling also clears the message, so both ways of leaving the success
                    // dialog end with an empty field.
                    setOnCancelListener {
                        messageEt.setText("")
                    }
                    show()
                }
            }
            is FeedbackSendingResultVO.Error -> {
                // On error the typed message is kept, so the user can retry at once. The dialog
                // shows the message carried by the result itself.
                submitLayout.showDefaultState()

                router.obtainDialog(
                    dialogCreator = SimpleMessageContentCreator(
                        message = result.message,
                        config = DialogContentConfig.build {
                            title = IStringVO.Resource(R.string.err)
                            addSimpleDismissButton()
                        }
                    )
                ).show()
            }
        }
    }

    companion object {

        /**
         * Stores the payload as a Parcelable under the private key that the lazy payload property
         * reads back.
         */
        fun instantiate(payload: FeedbackPayload) = FeedbackFragment().apply {
            arguments = Bundle().apply {
                putParcelable(AKey.PAYLOAD, payload)
            }
        }
    }
}
