/*
 * Shows a support-ticket form screen: it inflates the layout, hands the payload's form to the view
 * model together with a binding glue and two submit callbacks, and enables the submit button from
 * validation summaries. Submitting shows a blocking progress dialog, and every callback override
 * hides it before showing a result dialog or opening another screen. The callbacks are inner
 * classes, so they share the fragment's router and its single dialog field. The lateinit views are
 * assigned in createUi and must exist before setupUi, the glue or onInputDataChanged touch them.
 */
package com.meldalor.tickets.ui.view

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.chat.ui.data.SupportTicketsPayload
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.ui.dialog.content.config.DialogContentConfig
import com.meldalor.core.ui.dialog.content.creator.SimpleMessageContentCreator
import com.meldalor.core.ui.domain.ToolbarParams
import com.meldalor.ui.view.fragment.base.AbstractFormFragment
import com.meldalor.core.vo.StringVO
import com.meldalor.data.controller.IAnalyticController
import com.meldalor.navigation.android.IRouter
import com.meldalor.navigation.android.TransitionOperation
import com.meldalor.navigation.android.screen.config.BackConfig
import com.meldalor.navigation.android.screen.properties.ScreenRole
import com.meldalor.sdk.customer_support.response.TicketSubmitFormResponse
import com.meldalor.sdk.form.FormManager
import com.meldalor.sdk.form.ValidationInfo
import com.meldalor.sdk.form.model.Form
import com.meldalor.tickets.domain.TicketType
import com.meldalor.tickets.ui.data.TicketFormPayload
import com.meldalor.tickets.ui.data.WithdrawalTicketsPayload
import com.meldalor.tickets.ui.viewmodel.ITicketFormViewModel
import com.meldalor.utils.setOnClickListenerWithThrottle
import com.meldalor.web.ui.data.WebPayload
import io.reactivex.Completable
import javax.inject.Inject
import org.jetbrains.anko.doAsync

/**
 * The view fields are lateinit, so any hook that reads them before createUi has run throws
 * UninitializedPropertyAccessException.
 */
class TicketFormFragment: AbstractFormFragment<ITicketFormViewModel>() {

    companion object {
        /**
         * The payload goes into the arguments bundle under the key "payload" rather than a
         * constructor parameter, because Android restores a recreated fragment's arguments but
         * calls only its no-argument constructor.
         */
        fun instantiate(
            payload: TicketFormPayload
        ): TicketFormFragment =
            TicketFormFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("payload", payload)
                }
            }
    }

    /**
     * Computed once on first access and cached afterwards. Both toolbarParams and populate read
     * it, so whichever runs first triggers the initializer.
     */
    val payload: TicketFormPayload by lazy(TicketFormFragmentSpecialInlinedGetPayloadClosure(this))

    override fun toolbarParams(): ToolbarParams =
        ToolbarParams(
            title = payload.name
        )

    private lateinit var progressBar: View
    private lateinit var contentContainer: View

    /**
     * Overrides the base class's container. submit scans only its direct children, so a view
     * nested one level deeper is not found.
     */
    override lateinit var formContainer: ViewGroup
    private lateinit var submitBtn: Button

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        // Attaching it here as well would make it added twice.
        val view = inflater.inflate(R.layout.f_ticket_form, container, false)
        progressBar = view.findViewById(R.id.progress_bar)
        contentContainer = view.findViewById(R.id.content_container)
        formContainer = view.findViewById(R.id.form_container)
        submitBtn = view.findViewById(R.id.submit_btn)
        return view
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)
        // The currency event is posted through doAsync, so the analytics call and the
        // profileWatcher read run off the main thread.
        doAsync {
            analyticsController.postQueueEvent(
                IAnalyticController.QueueEvent.Event(
                    IAnalyticController.GroupName.Withdrawal,
                    IAnalyticController.WithdrawalGroup.Fields.CURRENCY.key,
                    profileWatcher.currency.currencyCode
                )
            )
        }
        // The Boolean that submit returns is ignored here. The button's enabled state comes only
        // from onInputDataChanged.
        submitBtn.setOnClickListenerWithThrottle {
            submit()
        }
    }

    /**
     * fromAction defers the work until subscription. requireContext throws if the fragment is
     * detached at that moment. The type is always GENERAL, whatever the payload holds. Fresh glue
     * and callback objects are built on each call.
     */
    override fun populate(): Completable = Completable.fromAction {
        viewModel.populate(
            form = payload.form,
            type = TicketType.GENERAL,
            glue = TicketFormGlue(),
            generalSubmitCallback = GeneralSubmitCallback(payload.name, router),
            ticketSubmitCallback = TicketSubmitCallback(requireContext()),
            stringComposer = StringComposerImpl(requireContext()),
            lifecycle = lifecycle
        )
    }

    /**
     * Only a true result from the view model triggers the side effects. In that case the first
     * direct child that is a MoneyTextViewGlue is passed to a background task, then the blocking
     * progress dialog is shown. On false nothing is shown and false is returned.
     */
    override fun submit(): Boolean {
        val submitted = viewModel.submit()
        if (submitted) {
            formContainer.children
                .firstOrNull { it is FormManager.MoneyTextViewGlue }
                ?.let {
                    doAsync(task = TicketFormFragmentSubmitInlinedAlsoLambda1(it, this))
                }
            router.showBlockingProgressDialog()
        }
        return submitted
    }

    /**
     * The button stays disabled while any field is invalid. For example, two fields valid and one
     * invalid give allFieldsValid false.
     */
    override fun onInputDataChanged(summary: ValidationSummary) {
        submitBtn.isEnabled = summary.allFieldsValid
    }

    override fun setupFragmentTransaction(
        operation: TransitionOperation,
        role: ScreenRole,
        isTablet: Boolean,
        fragmentFrom: Fragment?,
        fragmentTransaction: FragmentTransaction
    ) {
        // When the previous screen is TicketCategoryFragment, the base setup is skipped entirely,
        // so no transition configuration is applied. Every other source, including null, goes to
        // the base implementation unchanged.
        when(fragmentFrom) {
            is TicketCategoryFragment -> { /* do nothing */ }
            else -> super.setupFragmentTransaction(
                operation = operation,
                role = role,
                isTablet = isTablet,
                fragmentFrom = fragmentFrom,
                fragmentTransaction = fragmentTransaction
            )
        }
    }

    /**
     * Field-injected, so injection must finish before setupUi posts the currency event.
     */
    @Inject
    lateinit var analyticsController: IAnalyticController

    /**
     * Each callback that shows a dialog overwrites this reference. Only
     * TicketSubmitCallback.onComplete dismisses it.
     */
    private var dialog: IDialog? = null

    /**
     * Switches the screen between the progress bar and the content during form binding. Each
     * visibility is assigned only when it differs from the target, so repeated binding passes
     * leave views already in the right state untouched.
     */
    private inner class TicketFormGlue: Glue() {
        override fun onBindingBegin() {
            super.onBindingBegin()
            progressBar.apply {
                if (!isVisible()) { visibility = View.VISIBLE }
            }
            contentContainer.apply {
                if (!isGone()) { visibility = View.GONE }
            }
        }

        override fun onBindingComplete() {
            super.onBindingComplete()
            progressBar.apply {
                if (!isGone()) { visibility = View.GONE }
            }
            contentContainer.apply {
                if (!isVisible()) { visibility = View.VISIBLE }
            }
        }
    }

    /**
     * Receives general submit outcomes. name is kept so that a form redirect opens the next screen
     * with the same toolbar title.
     */
    internal inner class GeneralSubmitCallback(
        private val name: String,
        private val router: IRouter
    ): FormManager.GeneralSubmitCallback {

        override fun onSuccess() {
            router.hideBlockingProgressDialog()
            onComplete()
        }

        /**
         * Notices are joined with newlines and rendered with HTML enabled; for example, ["Sent",
         * "Check mail"] becomes "Sent\nCheck mail". The close action is built from this callback
         * instance.
         */
        override fun onSuccess(notices: List<String>) {
            router.hideBlockingProgressDialog()
            dialog = router.obtainDialog(
                SimpleMessageContentCreator(
                    message = StringVO.Plain(notices.joinToString(separator = "\n")),
                    supportsHtmlInMessage = true,
                    config = DialogContentConfig.Builder().apply {
                            title = StringVO.Resource(R.string.general_success)
                            doOnClose = TicketFormFragmentGeneralSubmitCallbackOnSuccessInlinedBuildLambda1(this@GeneralSubmitCallback)
                            addSimpleDismissButton()
                        }
                        .build()
                )
            )
                .apply { show() }
        }

        /**
         * With no exception available, a generic unknown-error message is shown under the error
         * title.
         */
        override fun onFailure() {
            router.hideBlockingProgressDialog()
            dialog = router.obtainDialog(
                SimpleMessageContentCreator(
                    message = StringVO.Resource(R.string.err_unknown),
                    config = DialogContentConfig.Builder().apply {
                            title = StringVO.Resource(R.string.err)
                            addSimpleDismissButton()
                        }
                        .build()
                )
            )
                .apply { show() }
        }

        /**
         * The message is supplied through StringVO.Callback, built from the exception, so its text
         * is produced by that closure rather than taken from a resource.
         */
        override fun onFailure(exception: Throwable) {
            router.hideBlockingProgressDialog()
            dialog = router.obtainDialog(
                SimpleMessageContentCreator(
                    message = StringVO.Callback(
                        TicketFormFragmentGeneralSubmitCallbackOnFailureClosure3(
                            exception
                        )
                    ),
                    config = DialogContentConfig.Builder().apply {
                            title = StringVO.Resource(R.string.err)
                            addSimpleDismissButton()
                        }
                        .build()
                )
            )
                .apply { show() }
        }

        /**
         * Only the progress dialog is hidden; no dialog appears and the user stays on the form.
         */
        override fun onValidationFailed(validationInfo: List<ValidationInfo>) {
            router.hideBlockingProgressDialog()
        }

        /**
         * The redirected form opens as a new screen; this fragment is not popped first.
         */
        override fun onFormRedirect(form: Form) {
            router.hideBlockingProgressDialog()
            router.openScreen(TicketFormPayload(
                form = form,
                name = name
            ))
        }

        /**
         * The endpoint is passed as a string together with fixed positional arguments to
         * WebPayload.
         */
        override fun onWebRedirect(endpoint: Uri) {
            router.hideBlockingProgressDialog()
            router.openScreen(
                WebPayload(
                endpoint.toString(),
                "",
                null,
                true
            ))
        }

        /**
         * Goes back to the support-tickets or withdrawal-tickets screen using the INCLUSIVE
         * strategy. Unlike TicketSubmitCallback.onComplete, it does not dismiss the dialog first.
         */
        internal fun onComplete() {
            router.backTo(
                SupportTicketsPayload(),
                WithdrawalTicketsPayload(),
                config = BackConfig(BackConfig.Strategy.INCLUSIVE)
            )
        }
    }

    /**
     * Handles outcomes that are specific to ticket creation; each override starts by hiding the
     * progress dialog.
     */
    internal inner class TicketSubmitCallback(
        private val context: Context
    ): FormManager.TicketSubmitCallback {

        /**
         * The ticket id is converted to a string and passed as the argument of
         * R.string.ticket_created; for example, 42 becomes "42". A background task built from this
         * callback runs before the success dialog is shown.
         */
        override fun onTicketCreated(ticketId: Long) {
            router.hideBlockingProgressDialog()
            doAsync(task = TicketFormFragmentTicketSubmitCallbackOnTicketCreatedClosure(this))
            dialog = router.obtainDialog(
                SimpleMessageContentCreator(
                    message = StringVO.Resource(R.string.ticket_created, ticketId.toString()),
                    config = DialogContentConfig.Builder().apply {
                            title = StringVO.Resource(R.string.general_success)
                            doOnClose = TicketFormFragmentTicketSubmitCallbackOnTicketCreatedInlinedBuildLambda1(this@TicketSubmitCallback)
                            addSimpleDismissButton()
                        }
                        .build()
                )
            )
                .apply { show() }
        }

        /**
         * Both ids go into the message, activeTicketId first. Only a primary button is added, no
         * dismiss button, and its click action receives activeTicketId.
         */
        override fun onActiveTicketExists(
            ticketId: Long,
            activeTicketId: Long
        ) {
            router.hideBlockingProgressDialog()
            dialog = router.obtainDialog(
                SimpleMessageContentCreator(
                    message = StringVO.Resource(
                        R.string.tickets_already_exists_with_same_subject,
                        activeTicketId.toString(),
                        ticketId.toString()
                    ),
                    config = DialogContentConfig.Builder().apply {
                            title = StringVO.Resource(R.string.general_attention)
                            addPrimaryButton(
                                text = StringVO.Resource(R.string.tickets_action_to_active_ticket),
                                onClick = TicketFormFragmentTicketSubmitCallbackOnActiveTicketExistsInlinedBuildLambda1(
                                    this@TicketSubmitCallback,
                                    activeTicketId
                                )
                            )
                        }
                        .build()
                )
            )
                .apply { show() }
        }

        /**
         * As in onTicketCreated, a background task is started. The error text comes from a closure
         * over the response instead of a fixed resource.
         */
        override fun onUnknownError(response: TicketSubmitFormResponse) {
            router.hideBlockingProgressDialog()
            doAsync(task = TicketFormFragmentTicketSubmitCallbackOnUnknownErrorClosure(this))
            dialog = router.obtainDialog(
                SimpleMessageContentCreator(
                    message = StringVO.Callback(TicketFormFragmentTicketSubmitCallbackOnUnknownErrorClosure2(response)),
                    config = DialogContentConfig.Builder().apply {
                            title = StringVO.Resource(R.string.err)
                            addSimpleDismissButton()
                        }
                        .build()
                )
            )
                .apply { show() }
        }

        /**
         * The safe call makes this a no-op when no dialog was stored. Otherwise the stored dialog
         * is closed before the back navigation.
         */
        internal fun onComplete() {
            dialog?.dismiss()
            router.backTo(
                SupportTicketsPayload(),
                WithdrawalTicketsPayload(),
                config = BackConfig(BackConfig.Strategy.INCLUSIVE)
            )
        }

    }
}
