/*
 * Drives a withdrawal form by building a FormManager from a WithdrawalFormVO and plugging in
 * withdrawal-specific glue and submit callbacks. When an option field carries card-like
 * attributes, the glue shows a CardSelectorWidget and keeps it in cardPickerGlue. submitForm
 * copies the first widget's amount and the selected card's last four characters into the shared
 * dataAccumulator, then runs the base submission. The callbacks answer each outcome with a dialog,
 * and the ticket-created dialog reads back what was accumulated. clearData drops the kept picker,
 * so a later form never reads a selection from an earlier one.
 */
package com.meldalor.payments.ui.util

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.meldalor.R
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.vo.StringVO
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.navigation.android.IRouter
import com.meldalor.navigation.android.screen.properties.ScreenRole
import com.meldalor.payments.ui.dialog.PaymentDialogHelper
import com.meldalor.payments.ui.dialog.WithdrawalSuccessfulCreator
import com.meldalor.payments.ui.holder.WithdrawalFormVO
import com.meldalor.payments.ui.widget.CardSelectorWidget
import com.meldalor.payments.ui.widget.IFormWidget
import com.meldalor.process.ident.ui.widget.utils.com.meldalor.payments.ui.routing.PaymentFormControllerUIEvent
import com.meldalor.sdk.CustomerSupportHandle
import com.meldalor.sdk.DepositHandle
import com.meldalor.sdk.FonProvider
import com.meldalor.sdk.customer_support.response.TicketSubmitFormResponse
import com.meldalor.sdk.deposit.model.FacilityDTO
import com.meldalor.sdk.form.FormManager
import com.meldalor.sdk.form.FormSource
import com.meldalor.sdk.form.OptionSelectedNotifier
import com.meldalor.sdk.form.ViewMeta
import com.meldalor.sdk.form.model.Field

class WithdrawalFormController(
    private val api: FonProvider,
    private val depositHandle: DepositHandle,
    private val customerSupportHandle: CustomerSupportHandle,
    private val lifecycle: Lifecycle,
    val router: IRouter,
    val screenRole: ScreenRole,
    activity: AppCompatActivity,
    schedulerProvider: ISchedulerProvider,
    currencyFormatter: CurrencyFormatter,
    uiEventCallback: (PaymentFormControllerUIEvent) -> Unit,
    clock: IClock,
    private val dataAccumulator: IPaymentDataAccumulator.Withdrawal,
) : PaymentFormController<WithdrawalFormVO>(
    activity = activity,
    uiEventCallback = uiEventCallback,
    schedulerProvider = schedulerProvider,
    currencyFormatter = currencyFormatter,
    clock = clock,
) {
    /**
     * Set only when bindOptionPickerView builds a card selector, and reset to null by clearData,
     * so submitForm reads a selection only while a card selector belongs to the current form.
     */
    private var cardPickerGlue: FormManager.OptionPickerViewGlue? = null

    /**
     * Limits are converted with FacilityDTO::Limits only when state.limits is present; otherwise
     * null is passed. The builder receives the glue, both submit callbacks and the lifecycle.
     */
    override fun buildFormManager(
        formWidget: IFormWidget,
        state: WithdrawalFormVO
    ): FormManager =
        FormManager.Builder()
            .api(api)
            .form(state.dto)
            .limits(state.limits?.run(FacilityDTO::Limits))
            .glue(WithdrawalGlue(formWidget, paymentInfo = state.dto.infoMessage))
            .source(FormSource.TICKET)
            .depositHandle(depositHandle)
            .customerSupportHandle(customerSupportHandle)
            .generalSubmitCallback(WithdrawalGeneralSubmitCallback(formWidget, activity))
            .ticketSubmitCallback(WithdrawalTicketSubmitCallback())
            .stringComposer(StringComposerImpl(activity))
            .lifecycle(lifecycle)
            .build()

    /**
     * The base cleanup runs first. The picker reference is then cleared, because the selector it
     * points at belonged to the form being cleared.
     */
    override fun clearData(formWidget: IFormWidget) {
        super.clearData(formWidget)
        cardPickerGlue = null
    }

    /**
     * The accumulator is filled before super.submitForm(), so any callback that follows can read
     * the amount and card digits. Only the first deposit widget's amount is taken. If there are no
     * widgets, the old amount stays.
     */
    override fun submitForm() {
        depositWidgets.firstOrNull()?.let { widget ->
            dataAccumulator.amount = widget.amount
        }

        // A selected option is used only if its text is longer than four characters. For example,
        // "4111 1111 1111 1234" (19 characters) yields "1234". Text of exactly "1234" is skipped,
        // which leaves any earlier targetDisplayId in place.
        cardPickerGlue?.let { glue ->
            val value = glue.selectedOption?.takeIf { option ->
                option.text.length > 4
            }
            if (value != null) {
                dataAccumulator.targetDisplayId = StringVO.Resource(
                    R.string.withdrawal_card_last_numbers,
                    value.text.takeLast(4),
                )
            }
        }
        super.submitForm()
    }

    /**
     * Replaces the submit label with a plain "proceed" string and routes card-like option fields
     * to a card selector. All other glue behaviour comes from the base Glue.
     */
    private inner class WithdrawalGlue(
        formWidget: IFormWidget,
        paymentInfo: String?,
    ) : PaymentFormController<WithdrawalFormVO>.Glue(formWidget, paymentInfo) {

        override fun getPaymentWidgetSubmitLabelText(): StringVO = StringVO.Resource(
            R.string.general_proceed
        )

        override fun bindOptionPickerView(
            viewMeta: ViewMeta?,
            options: List<Field.Value>?,
            notifier: OptionSelectedNotifier?
        ): FormManager.OptionPickerViewGlue? {
            // This is true when at least one field value has a "bank_name", "issuer" or
            // "human_readable_name" attribute. If any link in the chain is null, the result is
            // false.
            val hasCardVisualizers = viewMeta
                ?.field
                ?.values
                ?.any { value ->
                    value.attributes.containsKey("bank_name") ||
                            value.attributes.containsKey("issuer") ||
                            value.attributes.containsKey("human_readable_name")
                }
                ?: false

            // A null viewMeta always goes to the base picker, even though the card check would
            // already be false then. The card selector is stored in cardPickerGlue so that
            // submitForm can read its selection.
            return if (viewMeta != null && hasCardVisualizers) {
                bindCardSelector(viewMeta, options, notifier)
                    .also { cardPickerGlue = it }
            } else {
                super.bindOptionPickerView(viewMeta, options, notifier)
            }
        }

        private fun bindCardSelector(
            viewMeta: ViewMeta,
            options: List<Field.Value>?,
            notifier: OptionSelectedNotifier?,
        ) = CardSelectorWidget(activity)
            .apply {
                // The widget is configured inside apply before the also block adds it to the
                // container. It is therefore fully set up when it is added.
                meta = viewMeta
                this.notifier = notifier
                // The initial selection is the first option flagged isSelected. If none is
                // flagged, it is the first option. For null or empty options, selectedOption is
                // left untouched. The let returns Unit, so the elvis branch runs only when no
                // flagged option is found.
                options
                    ?.firstOrNull { option -> option.isSelected }
                    ?.let { value -> selectedOption = value }
                    ?: options
                        ?.getOrNull(0)
                        ?.let { option -> selectedOption = option }
            }
            .also { widget ->
                addToFormContainer(widget)
                // Registering the widget's validation item includes the card selector in the
                // form's validation, alongside the other widgets.
                validationItems.add(widget.validationItem)
            }
    }

    private inner class WithdrawalGeneralSubmitCallback(
        formWidget: IFormWidget,
        context: Context,
    ) : PaymentFormController<WithdrawalFormVO>.GeneralSubmitCallback(formWidget, context) {
        /**
         * The plain success dialog has no body text and can be dismissed by cancelling. Its button
         * just dismisses it.
         */
        override fun onSuccess() {
            showDialog(
                PaymentDialogHelper.dialogContentCreator(
                    dialogState = PaymentDialogHelper.State.Success(
                        text = null,
                        buttonText = StringVO.Resource(
                            R.string.withdrawal_success_confirm_btn
                        ),
                    ),
                    listener = { dismissDialog() },
                ),
                cancelable = true,
            )
        }

        /**
         * Blank notices are dropped and the rest are joined with line breaks. For example,
         * ["Done", " ", "Check mail"] becomes "Done\nCheck mail". An all-blank list gives empty
         * text.
         */
        override fun onSuccess(notices: List<String>) {
            showDialog(
                PaymentDialogHelper.dialogContentCreator(
                    dialogState = PaymentDialogHelper.State.Success(
                        text = StringVO.Plain(
                            notices.filter(String::isNotBlank).joinToString("\n")
                        ),
                        buttonText = StringVO.Resource(
                            R.string.withdrawal_success_confirm_btn
                        ),
                    ),
                    listener = { dismissDialog() },
                ),
                cancelable = true,
            )
        }

        /**
         * Failure dialogs are non-cancelable, so the user must press the button to close them. The
         * message here is the generic unknown-error string.
         */
        override fun onFailure() {
            showDialog(
                PaymentDialogHelper.dialogContentCreator(
                    dialogState = PaymentDialogHelper.State.Error(
                        text = StringVO.Resource(
                            R.string.err_unknown
                        ),
                        buttonText = StringVO.Resource(
                            R.string.withdrawal_failure_confirm_btn
                        ),
                    ),
                    listener = { dismissDialog() },
                ),
                cancelable = false,
            )
        }

        /**
         * The message text comes from ErrorData built from the exception and rendered with the
         * callback's context.
         */
        override fun onFailure(exception: Throwable) {
            showDialog(
                PaymentDialogHelper.dialogContentCreator(
                    dialogState = PaymentDialogHelper.State.Error(
                        text = StringVO.Plain(
                            ErrorData
                                .fromException(exception)
                                .getUiDescription(context)
                        ),
                        buttonText = StringVO.Resource(
                            R.string.withdrawal_failure_confirm_btn
                        ),
                    ),
                    listener = { dismissDialog() },
                ),
                cancelable = false,
            )
        }
    }

    private inner class WithdrawalTicketSubmitCallback : FormManager.TicketSubmitCallback {
        /**
         * The ticket id is stored first, because the summary dialog reads it back from the
         * accumulator. The amount is formatted only when present; otherwise null is passed. The
         * method name and display id are whatever the accumulator holds at this point.
         */
        override fun onTicketCreated(ticketId: Long) {
            dataAccumulator.ticketId = ticketId
            showDialog(
                dialog = WithdrawalSuccessfulCreator(
                    amount = dataAccumulator.amount?.run { StringVO.Plain(currencyFormatter.format(this)) },
                    ticketId = dataAccumulator.ticketId,
                    paymentMethodName = dataAccumulator.facilityName,
                    paymentDisplayInfo = dataAccumulator.targetDisplayId,
                    confirmationButtonAction = WithdrawalFormControllerWithdrawalTicketSubmitCallbackOnTicketCreatedClosure2(this@WithdrawalFormController),
                ),
                cancelable = true,
            )
        }

        /**
         * The message quotes activeTicketId, the ticket that is already open, not the one just
         * submitted.
         */
        override fun onActiveTicketExists(ticketId: Long, activeTicketId: Long) {
            showDialog(
                PaymentDialogHelper.dialogContentCreator(
                    dialogState = PaymentDialogHelper.State.Error(
                        text = StringVO.Resource(
                            R.string.tickets_already_exists_with_same_subject,
                            activeTicketId
                        ),
                        buttonText = StringVO.Resource(
                            R.string.withdrawal_failure_confirm_btn
                        ),
                    ),
                    listener = { dismissDialog() },
                    WithdrawalFormControllerWithdrawalTicketSubmitCallbackOnActiveTicketExistsClosure2(this, activeTicketId)
                ),
                cancelable = false,
            )
        }

        /**
         * The server's errorMessage is shown as plain text when present. Otherwise the generic
         * unknown-error string is used.
         */
        override fun onUnknownError(response: TicketSubmitFormResponse) {
            showDialog(
                PaymentDialogHelper.dialogContentCreator(
                    dialogState = PaymentDialogHelper.State.Error(
                        text = response.errorMessage?.run(StringVO::Plain)
                            ?: StringVO.Resource(R.string.err_unknown),
                        buttonText = StringVO.Resource(
                            R.string.withdrawal_failure_confirm_btn
                        ),
                    ),
                    listener = WithdrawalFormControllerWithdrawalTicketSubmitCallbackOnUnknownErrorClosure2(this)
                ),
                cancelable = false,
            )
        }
    }
}
