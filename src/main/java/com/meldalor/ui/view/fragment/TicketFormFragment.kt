/*
 * Shows a customer support ticket form that arrives in the fragment arguments, and sends
 * rendering, validation and submission to the view model. The instantiate factory stores the form
 * and ticket type in the arguments, and lazy properties read them back on first use. On populate,
 * the view model receives that form, the type and fresh callback objects. A successful submit from
 * the throttled button shows a progress dialog, and every callback method hides it before showing
 * a result dialog or navigating. Validation updates enable the submit button only while every
 * field is valid.
 */
package com.meldalor.ui.view.fragment

import android.net.Uri
import io.reactivex.Completable
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.meldalor.R
import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.sdk.customer_support.helper.FileUploadCallback
import com.meldalor.sdk.customer_support.response.TicketSubmitFormResponse
import com.meldalor.sdk.form.FormManager
import com.meldalor.sdk.form.ValidationInfo
import com.meldalor.sdk.form.model.Form
import com.meldalor.ui.view.ToolbarParams
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.dialog.DialogAttributes
import com.meldalor.ui.view.dialog.contract.IDialogFactory
import com.meldalor.ui.view.fragment.base.AbstractFormFragment
import com.meldalor.ui.viewmodel.contract.ITicketFormViewModel
import com.meldalor.ui.viewmodel.contract.ITicketViewModel
import com.meldalor.utils.iterator
import com.meldalor.core.ui.listener.setOnClickListenerWithThrottle
import java.net.URI
import javax.inject.Inject
import org.jetbrains.anko.doAsync

/**
 * Customer support ticket submit form fragment implementation.
 * Form is replicated using [FormManager] SDK helper.
 */
class TicketFormFragment : AbstractFormFragment<ITicketFormViewModel>() {
    /**
     * Injected dependency; setupUi reads the user's currency code from it.
     */
    @Inject
    lateinit var usersController: IUserController

    /**
     * Injected dependency; setupUi uses it to queue the currency analytics event.
     */
    @Inject
    lateinit var analyticsController: IAnalyticController

    /**
     * Read from the arguments on first access, so it needs arguments set as instantiate does. A
     * missing value or a value that is not a Form makes the safe cast give null, and the elvis
     * branch then throws.
     */
    private val form: Form by lazy {
        val result = arguments?.getSerializable(EXTRA_FORM)
        result as? Form ?: throw UninitializedPropertyAccessException(Int::class.java.canonicalName + " missing")
    }

    /**
     * Built lazily on first access by the given initializer, which gets this fragment, the
     * EXTRA_TYPE key and null.
     */
    private val type: ITicketViewModel.Type by lazy(TicketFormFragmentSpecialInlinedArgOrThrowClosure2(this, EXTRA_TYPE, null))

    override val isAccessedForAnonymousUser: Boolean = false

    /**
     * Uses view!!, so access only works while the fragment has a view. Each access repeats the
     * findViewById lookup.
     */
    override val formContainer: ViewGroup
        get() = view!!.findViewById<LinearLayout>(R.id.f_ticket_form_container)

    /**
     * A form without a title gives an empty toolbar title.
     */
    override fun toolbarParams(): ToolbarParams = ToolbarParams(form.title ?: "")

    /**
     * Wrapped in a Completable, so the view-model call runs only on subscription. Each
     * subscription builds new callback instances, and both submit callbacks share the same type,
     * dialog factory and navigator.
     */
    override fun populate(): Completable = Completable.fromAction {
        viewModel.populate(
                form,
                type,
                Glue(),
                GeneralSubmitCallback(baseActivity, type, dialogFactory, navigatorView),
                TicketSubmitCallback(baseActivity, type, dialogFactory, navigatorView),
                FileUploadCallbackImpl(),
                AbstractFormFragment.StringComposerImpl(baseActivity)
        )
    }

    /**
     * Returns the view model's result unchanged. On false, no background task is queued and no
     * progress dialog is shown.
     */
    override fun submit(): Boolean {
        val success = viewModel.submit()
        if (success) {
            // Walks the container's children and keeps the first MoneyTextViewGlue. If there is
            // none the result is null and the also block is skipped.
            val moneyElement: View? = formContainer.iterator().firstOrNull {
                it is FormManager.MoneyTextViewGlue
            }

            moneyElement?.also {
                // Hands the found element and this fragment to a background task.
                doAsync(task = TicketFormFragmentSubmitInlinedAlsoLambda1(it, this))
            }

            // Submit ticket parallel with showing progress dialog
            navigatorView.showProgressDialog()
        }

        return success
    }

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with no parent, so the returned view is not attached to container here.
        return inflater.inflate(R.layout.f_ticket_form, null)
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)

        // Queues the withdrawal currency event on a background thread, so reading the user's
        // currency does not block setupUi.
        doAsync {
            analyticsController.postQueueEvent(
                    IAnalyticController.QueueEvent.Event(
                            IAnalyticController.GroupName.Withdrawal,
                            IAnalyticController.WithdrawalGroup.Fields.CURRENCY.key,
                            usersController.currency.currencyCode
                    )
            )
        }

        // The throttled listener ignores the Boolean that submit returns.
        this.view!!.findViewById<Button>(R.id.f_ticket_form_submit).setOnClickListenerWithThrottle {
            submit()
        }
    }

    override fun onInputDataChanged(summary: AbstractFormFragment.ValidationSummary) {
        // Recalculated on every input change: the button is enabled only when
        // summary.allFieldsValid is true.
        view!!.findViewById<Button>(R.id.f_ticket_form_submit).isEnabled = summary.allFieldsValid
    }

    /**
     * General SDK Form library callback implementation.
     */
    private class GeneralSubmitCallback(
            private val context: Context,
            private val type: ITicketViewModel.Type,
            private val dialogFactory: IDialogFactory,
            private val navigatorView: INavigatorView
    ) : FormManager.GeneralSubmitCallback {
        /**
         * Plain success skips any dialog and navigates back straight away.
         */
        override fun onSuccess() {
            // Hide progress dialog shown above
            navigatorView.hideProgressDialog()

            onComplete()
        }

        /**
         * Notices are joined one per line, so ["A", "B"] shows as "A\nB". The OK button calls
         * onComplete, so navigation waits for the user to dismiss the dialog.
         */
        override fun onSuccess(notices: List<String>) {
            // Hide progress dialog shown above
            navigatorView.hideProgressDialog()

            dialogFactory.create(
                    DialogAttributes.withMessage(
                            content = notices.joinToString("\n"),
                            buttons = listOf(
                                    DialogAttributes.Button(context.getString(R.string.general_ok), ::onComplete)
                            )
                    )
            ).show()
        }

        /**
         * Shows the generic unknown-error text. The OK button has no action, so the user stays on
         * the form.
         */
        override fun onFailure() {
            // Hide progress dialog shown above
            navigatorView.hideProgressDialog()

            dialogFactory.create(
                    DialogAttributes.withMessage(
                            content = context.getString(R.string.err_unknown),
                            buttons = listOf(
                                    DialogAttributes.Button(context.getString(R.string.general_ok))
                            )
                    )
            ).show()
        }

        /**
         * The dialog content comes from ErrorData built from the thrown exception.
         */
        override fun onFailure(exception: Throwable) {
            // Hide progress dialog shown above
            navigatorView.hideProgressDialog()

            dialogFactory.create(
                    DialogAttributes.fromError(context,
                            ErrorData.fromException(exception),
                            listOf(
                                    DialogAttributes.Button(context.getString(R.string.general_ok))
                            )
                    )
            ).show()
        }

        /**
         * Only removes the progress dialog. No message is shown from here.
         */
        override fun onValidationFailed(validationInfo: List<ValidationInfo>) {
            // Hide progress dialog shown above
            navigatorView.hideProgressDialog()
        }

        /**
         * Opens the follow-up form and keeps the same ticket type.
         */
        override fun onFormRedirect(form: Form) {
            // Hide progress dialog shown above
            navigatorView.hideProgressDialog()

            navigatorView.showTicketForm(form, type)
        }

        /**
         * The Uri is passed as a string along with fixed null and Boolean arguments.
         */
        override fun onWebRedirect(endpoint: Uri) {
            // Hide progress dialog shown above
            navigatorView.hideProgressDialog()

            navigatorView.showWebView(endpoint.toString(), null, true, null, false)
        }

        /**
         * Navigates back to the stack entry named "BEFORE_TICKET_ROOT_CATEGORIES".
         */
        private fun onComplete() {
            navigatorView.goBack("BEFORE_TICKET_ROOT_CATEGORIES")
        }
    }

    /**
     * SDK Form library submit ticket callback implementation.
     */
    internal inner class TicketSubmitCallback(
            private val context: Context,
            internal val type: ITicketViewModel.Type,
            private val dialogFactory: IDialogFactory,
            internal val navigatorView: INavigatorView
    ) : FormManager.TicketSubmitCallback {
        /**
         * The fragment that the callback belongs to.
         */
        val fragment: TicketFormFragment
            get() = this@TicketFormFragment

        /**
         * Being an inner class, this callback exposes the owning fragment through the fragment
         * property for the background task started here. The dialog formats the id as a string, so
         * ticketId 42 is shown as "42".
         */
        override fun onTicketCreated(ticketId: Long) {
            // Hide progress dialog shown above
            navigatorView.hideProgressDialog()

            doAsync(task = TicketFormFragmentTicketSubmitCallbackOnTicketCreatedClosure(this))

            dialogFactory.create(
                    DialogAttributes.withMessage(
                            title = context.getString(R.string.general_success),
                            content = context.getString(R.string.ticket_created, ticketId.toString()),
                            buttons = listOf(
                                    DialogAttributes.Button(context.getString(R.string.general_ok), ::onComplete)
                            )
                    )
            ).show()
        }

        /**
         * The message puts the existing ticket id first and the new ticket id second. OK goes
         * back, and the second button gets a closure holding activeTicketId.
         */
        override fun onActiveTicketExists(ticketId: Long, activeTicketId: Long) {
            // Hide progress dialog shown above
            navigatorView.hideProgressDialog()

            dialogFactory.create(
                    DialogAttributes.withMessage(
                            title = context.getString(R.string.general_attention),
                            content = context.getString(R.string.tickets_already_exists_with_same_subject, activeTicketId.toString(), ticketId.toString()),
                            buttons = listOf(
                                    DialogAttributes.Button(context.getString(R.string.general_ok), ::onComplete),
                                    DialogAttributes.Button(
                                            context.getString(R.string.tickets_action_to_active_ticket),
                                            TicketFormFragmentTicketSubmitCallbackOnActiveTicketExistsClosure2(this, activeTicketId)
                                    )
                            )
                    )
            ).show()
        }

        /**
         * The error dialog content comes from the server response. Its OK button only closes the
         * dialog, and a background task is also started with this callback.
         */
        override fun onUnknownError(response: TicketSubmitFormResponse) {
            // Hide progress dialog shown above
            navigatorView.hideProgressDialog()

            doAsync(task = TicketFormFragmentTicketSubmitCallbackOnUnknownErrorClosure(this))

            dialogFactory.create(
                    DialogAttributes.fromError(context,
                            ErrorData.fromResponse(response),
                            listOf(
                                    DialogAttributes.Button(context.getString(R.string.general_ok))
                            )
                    )
            ).show()
        }

        /**
         * Leads to the same back-navigation target as GeneralSubmitCallback.
         */
        internal fun onComplete() {
            navigatorView.goBack("BEFORE_TICKET_ROOT_CATEGORIES")
        }
    }

    /**
     * SDK library file upload callback implementation.
     */
    private class FileUploadCallbackImpl : com.meldalor.sdk.customer_support.helper.FileUploadCallback

    /**
     * The companion holds the argument keys and the factory that writes them.
     */
    companion object {
        /**
         * Key under which the form is written and later read back.
         */
        private const val EXTRA_FORM = "form"
        /**
         * Key under which the ticket type is written and later read back.
         */
        private const val EXTRA_TYPE = "type"

        /**
         * Creates a fragment whose arguments already hold both lazy inputs, so form and type can
         * be resolved later.
         */
        fun instantiate(form: Form, type: ITicketViewModel.Type) : TicketFormFragment =
                TicketFormFragment().apply {
                    // A new Bundle replaces any earlier arguments.
                    arguments = Bundle().apply {
                        // Form is stored with putSerializable, and the lazy reader reads it back
                        // with getSerializable.
                        putSerializable(EXTRA_FORM, form)
                        // The type is also stored as a Serializable under EXTRA_TYPE.
                        putSerializable(EXTRA_TYPE, type)
                    }
                }
    }
}
