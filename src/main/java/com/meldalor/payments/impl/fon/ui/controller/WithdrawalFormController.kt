/*
 * Drives the withdrawal payment form. It configures a FormManager with withdrawal-specific view
 * glue and submit callbacks, and keeps the amount and chosen card in a shared
 * IPaymentDataAccumulator. buildFormManager wires WithdrawalGlue, which swaps card-like option
 * pickers for a CardSelectorWidget and remembers it in cardPickerGlue. populate seeds the amount
 * widget from the accumulator, and submitForm writes the amount and the card's last four digits
 * back before the base class submits. Submit outcomes arrive in WithdrawalGeneralSubmitCallback or
 * WithdrawalTicketSubmitCallback, which show a notification on success or a dialog otherwise.
 * clearData drops the remembered card picker so a rebuilt form starts without it.
 */
package com.meldalor.payments.impl.fon.ui.controller

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.solrerix.ui.core.common.formatter.IImageUrlFormatter
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.analytics.api.domain.controller.IAnalyticsController
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.ui.theme.IThemeManager
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.currency.api.domain.ICurrencyFactory
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleMessageContentCreator
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.form.impl.fon.sdklegacy.FormManager
import com.meldalor.form.impl.fon.sdklegacy.FormSource
import com.meldalor.form.impl.fon.sdklegacy.IFilePickCallback
import com.meldalor.form.impl.fon.sdklegacy.OptionSelectedNotifier
import com.meldalor.form.impl.fon.sdklegacy.ViewMeta
import com.meldalor.form.impl.fon.sdklegacy.model.FacilityDTO
import com.meldalor.form.impl.fon.sdklegacy.model.FavoriteSumsVO
import com.meldalor.form.impl.fon.sdklegacy.model.Field
import com.meldalor.form.impl.fon.sdklegacy.response.TicketSubmitFormResponse
import com.meldalor.form.impl.fon.ui.widget.FormSearchView
import com.meldalor.navigation.api.IRouter
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.payments.api.ui.data.BankSearchPayload
import com.meldalor.payments.commons.domain.model.FeeItem
import com.meldalor.payments.commons.domain.repository.IWithdrawalRepository
import com.meldalor.payments.commons.network.datasource.ICustomerSupportFormDataSource
import com.meldalor.payments.commons.ui.routing.PaymentFormControllerUIEvent
import com.meldalor.payments.commons.ui.state.PaymentNotification
import com.meldalor.payments.commons.ui.util.IPaymentDataAccumulator
import com.meldalor.payments.commons.ui.widget.IFormWidget
import com.meldalor.payments.impl.fon.R
import com.meldalor.payments.impl.fon.ui.dialog.PaymentDialogHelper
import com.meldalor.payments.impl.fon.ui.holder.WithdrawalFormVO
import com.meldalor.payments.impl.fon.ui.widget.CardSelectorWidget
import com.meldalor.payments.impl.fon.ui.widget.FeeValueProvider
import com.meldalor.tickets.commons.network.support.data.LimitDTO
import io.reactivex.functions.Action
import timber.log.Timber

/**
 * Parameters without val go only to the PaymentFormController constructor. Member functions here
 * still read activity and currencyFormatter, so those values reach them through the base class.
 * The callback parameters let the hosting screen handle card editing, card deletion, error states
 * and back navigation.
 */
class WithdrawalFormController(
    private val lifecycle: Lifecycle,
    internal val router: IRouter,
    private val withdrawalRepository: IWithdrawalRepository,
    private val customerSupportFormDataSource: ICustomerSupportFormDataSource,
    internal val screenRole: ScreenRole,
    activity: AppCompatActivity,
    schedulerProvider: ISchedulerProvider,
    currencyFormatter: ICurrencyFormatter,
    uiEventCallback: (PaymentFormControllerUIEvent) -> Unit,
    currencyFactory: ICurrencyFactory,
    clock: IClock,
    appMetaInfo: IAppMetaInfo,
    private val dataAccumulator: IPaymentDataAccumulator.Withdrawal,
    private val analyticsController: IAnalyticsController,
    themeManager: IThemeManager,
    private val feeItems: List<FeeItem>?,
    private val favouriteSums: FavoriteSumsVO?,
    private val favouriteSumsSettingsClickListener: Action?,
    private val editCardCallback: (String, String, String, Int, Int, Boolean) -> Unit,
    private val deleteCardCallback: (String) -> Unit,
    private val appFeatures: IAppFeatures,
    private val imageUrlFormatter: IImageUrlFormatter,
    private val showErrorCallback: (ProblemStateVO) -> Unit,
    internal val goBack: () -> Unit,
    private val getFilesContract: ActivityResultLauncher<Intent>,
    private val extraInfoFilePickerCallback: IFilePickCallback
) : PaymentFormController<WithdrawalFormVO>(
    activity, uiEventCallback, schedulerProvider, currencyFormatter, currencyFactory, clock, appMetaInfo, themeManager, showErrorCallback
) {

    // Set only by bindCardSelector when a card-like picker is built, and null otherwise.
    // submitForm reads its selected option. If a form holds several card pickers, only the last
    // one bound is kept here.
    private var cardPickerGlue: FormManager.OptionPickerViewGlue? = null

    // Limits are mapped through LimitDTO only when state.limits is present, and the fee provider
    // exists only when feeItems is non-null. isDeposit(false) marks this form as a withdrawal.
    // Non-ticket submit results go to WithdrawalGeneralSubmitCallback and ticket results go to
    // WithdrawalTicketSubmitCallback.
    override fun buildFormManager(formWidget: IFormWidget, state: WithdrawalFormVO): FormManager {
        return FormManager.Builder()
            .form(state.dto)
            .limits(state.limits?.let { FacilityDTO.Limits(LimitDTO.map(it)) })
            .glue(WithdrawalGlue(formWidget, state.dto.infoMessage))
            .source(FormSource.TICKET)
            .webViewType(state.webViewType)
            .depositHandle(withdrawalRepository)
            .customerSupportHandle(customerSupportFormDataSource)
            .generalSubmitCallback(WithdrawalGeneralSubmitCallback(formWidget, activity))
            .ticketSubmitCallback(WithdrawalTicketSubmitCallback())
            .stringComposer(StringComposerImpl(activity))
            .lifecycle(lifecycle)
            .feeValueProvider(feeItems?.let { FeeValueProvider(it, currencyFormatter) })
            .favouriteSums(favouriteSums)
            .favouriteSumsSettingsClickListener(favouriteSumsSettingsClickListener)
            .isDeposit(false)
            .extraInfoFilePickerCallback(extraInfoFilePickerCallback)
            .getFilesContract(getFilesContract)
            .build()
    }

    override fun populate(formWidget: IFormWidget, state: WithdrawalFormVO) {
        // The base populate must run first, because it fills depositWidgets, which the next lines
        // read.
        super.populate(formWidget, state)
        // Only the first deposit widget is synced. Its value starts from the accumulator (null
        // when nothing is stored), and each later change is written back, so a rebuilt form shows
        // the last amount entered.
        depositWidgets.firstOrNull()?.apply {
            setValue(dataAccumulator.amount?.value)
            addOnAmountChangedListener { amount ->
                dataAccumulator.amount = amount
            }
        }
    }

    override fun clearData(formWidget: IFormWidget) {
        // Resetting the card picker reference stops submitForm from reading the selection of a
        // widget that belonged to the cleared form.
        super.clearData(formWidget)
        cardPickerGlue = null
    }

    // Copies the form's values into the accumulator before handing off to the base submit, so they
    // are stored before the submit result callbacks can read them.
    override fun submitForm() {
        depositWidgets.firstOrNull()?.let {
            val amount = it.getAmount()
            // Written even when getAmount returns null, which replaces any earlier stored amount
            // with null.
            dataAccumulator.amount = amount
            amount?.let {
                // The click-stream event is sent only for a non-null amount, with the sum
                // converted to a Double.
                analyticsController.sendClickStreamEvent(
                    "withdraw",
                    mapOf("sum" to it.value.toDouble())
                )
            }
        }
        cardPickerGlue?.let {
            val selected = it.selectedOption
            // Only option texts longer than four characters are shortened. For example, "Visa 1234
            // 5678" yields "5678". A text of four characters or fewer leaves targetDisplayId
            // unchanged.
            if (selected != null && selected.text.length > 4) {
                dataAccumulator.targetDisplayId = IStringVO.Resource(
                    R.string.withdrawal_card_last_numbers,
                    selected.text.takeLast(4)
                )
            }
        }
        super.submitForm()
    }

    // Adds withdrawal behaviour to the base glue: the submit label, bank search navigation and
    // card-specific option pickers.
    private inner class WithdrawalGlue(
        formWidget: IFormWidget,
        infoMessage: String?
    ) : PaymentFormController<WithdrawalFormVO>.Glue(formWidget, infoMessage) {
        /**
         * Evaluated on every read, so the label follows the current useBettingTermsV2 flag.
         */
        override val paymentWidgetSubmitLabelText: IStringVO get() {
            return if (appFeatures.useBettingTermsV2) {
                IStringVO.Resource(R.string.payments_withdrawal_action_get_2)
            } else {
                IStringVO.Resource(R.string.payments_withdrawal_action_get)
            }
        }

        override fun onSearchClicked(
            formManagerSearchViewGlue: FormManager.SearchViewGlue,
            primaryView: FormSearchView,
            secondaryView: FormSearchView?
        ) {
            // Needs a secondary view and metadata on both views; the !! assertions throw
            // NullPointerException if either is missing. The data field falls back to "id" and the
            // comments fall back to "name" when the form leaves them null. Both default values are
            // the text currently typed in each view.
            router.openScreen(
                BankSearchPayload(
                    bankCaption = primaryView.getMeta()!!.field.caption,
                    bankOfficeCaption = secondaryView!!.getMeta()!!.field.caption,
                    bankDataField = primaryView.getMeta()!!.field.dataField
                        ?: "id",
                    bankOfficeDataTemplateValue = secondaryView.getMeta()!!.field.dataTemplateValue,
                    bankDataComment = primaryView.getMeta()!!.field.dataComment
                        ?: "name",
                    bankOfficeDataComment = secondaryView.getMeta()!!.field.dataComment
                        ?: "name",
                    bankFieldDefaultValue = primaryView.editText?.text?.toString(),
                    officeFieldDefaultValue = secondaryView.editText?.text?.toString()
                )
            )
        }

        override fun bindOptionPickerView(
            viewMeta: ViewMeta,
            options: List<Field.Value>,
            optionSelectedNotifier: OptionSelectedNotifier?,
            isMarginTopNeeded: Boolean
        ): FormManager.OptionPickerViewGlue {
            // Saved cards are recognised by bank or issuer attributes on their options
            val isCardPicker = viewMeta?.field?.values?.any { value ->
                (value.attributes.containsKey("bank_name")
                    || value.attributes.containsKey("issuer")
                    || value.attributes.containsKey("human_readable_name"))
            } ?: false
            return if (isCardPicker) {
                // viewMeta is non-null here, because isCardPicker can only be true after
                // viewMeta?.field was read successfully.
                bindCardSelector(viewMeta!!, options, optionSelectedNotifier)
            } else {
                super.bindOptionPickerView(
                    viewMeta,
                    options,
                    optionSelectedNotifier,
                    isMarginTopNeeded
                )
            }
        }

        /**
         * Returns the widget itself as the picker glue, so FormManager and submitForm both talk to
         * the same CardSelectorWidget.
         */
        private fun bindCardSelector(
            viewMeta: ViewMeta,
            options: List<Field.Value>?,
            optionSelectedNotifier: OptionSelectedNotifier?
        ): FormManager.OptionPickerViewGlue {
            // The widget's callbacks forward card editing, card deletion and navigation to the
            // controller's constructor callbacks and its router.
            val widget = CardSelectorWidget(activity).apply {
                deleteCardCallback = this@WithdrawalFormController.deleteCardCallback
                setEditCallback(this@WithdrawalFormController.editCardCallback)
                goToScreenCallback = { router.openScreen(it) }
                setMeta(viewMeta, appFeatures, imageUrlFormatter)
                setNotifier(optionSelectedNotifier)
            }
            // Preselects the first option flagged isSelected, otherwise the first option. A null
            // or empty list leaves the widget with no selection.
            val initiallySelectedOption = options?.find { it.isSelected } ?: options?.getOrNull(0)
            if (initiallySelectedOption != null) {
                widget.selectedOption = initiallySelectedOption
            }
            addToFormContainer(widget, 0, 0, 0)
            // Registering the validation item makes the card selector part of form validation like
            // any other field.
            validationItems.add(widget.validationItem)
            cardPickerGlue = widget
            return widget
        }
    }

    // Handles submissions that are not tickets. It turns success into a notification or a summary
    // dialog, and failure into an error dialog.
    private inner class WithdrawalGeneralSubmitCallback(
        formWidget: IFormWidget,
        context: Context
    ) : PaymentFormController<WithdrawalFormVO>.GeneralSubmitCallback(
        formWidget,
        context
    ) {
        /**
         * A success with no data shows the withdrawal notification without a ticket id.
         */
        override fun onSuccess() {
            showNotification(PaymentNotification.Withdraw(ticketId = null))
        }

        override fun onSuccess(
            topNotifications: List<String>?,
            formData: List<Field>,
            bottomNotifications: List<String>?
        ) {
            // A success with no notifications and no fields shows the same plain notification.
            // Anything else shows a summary dialog.
            if (topNotifications.isNullOrEmpty() && formData.isEmpty() && bottomNotifications.isNullOrEmpty()) {
                showNotification(PaymentNotification.Withdraw(ticketId = null))
            } else {
                // The success dialog can be cancelled and terminates on cancel, and closing it
                // calls goBack.
                showDialog(
                    dialogCreator = PaymentDialogHelper.dialogContentCreator(
                        state = PaymentDialogHelper.State.Success(
                            topText = if (topNotifications.isNullOrEmpty()) null else {
                                // Strips every "<br/>" inside each message, drops blank ones, then
                                // joins the rest with "<br/>". For example, ["Line1<br/>", " ",
                                // "Line2"] becomes "Line1<br/>Line2". An input that is entirely
                                // blank yields an empty string, not null.
                                topNotifications.map { it.replace("<br/>", "") }
                                    .filter { it.isNotBlank() }
                                    .joinToString(separator = "<br/>")
                            },
                            fields = formData,
                            bottomText = if (bottomNotifications.isNullOrEmpty()) null else {
                                bottomNotifications.map { it.replace("<br/>", "") }
                                    .filter { it.isNotBlank() }
                                    .joinToString(separator = "<br/>")
                            },
                            title = IStringVO.Resource(R.string.withdrawal_success_confirm_btn)
                        ),
                        router = router,
                        { goBack() }
                    ),
                    terminateOnCancel = true, isCancelable = true
                )
            }
        }

        /**
         * With no exception to describe, the failure dialog uses the generic unknown-error text.
         * It cannot be cancelled, and closing it calls goBack.
         */
        override fun onFailure() {
            showDialog(
                dialogCreator = PaymentDialogHelper.dialogContentCreator(
                    state = PaymentDialogHelper.State.Error(
                        errorText = IStringVO.Resource(R.string.err_unknown),
                        title = IStringVO.Resource(R.string.withdrawal_failure_confirm_btn)
                    ),
                    router = router,
                    { goBack() }
                ),
                terminateOnCancel = false, isCancelable = false
            )
        }

        /**
         * Logs the exception, then shows text built by ErrorData.fromException in the current
         * context. errorText is null when exception is null.
         */
        override fun onFailure(exception: Throwable?) {
            Timber.e(exception)
            showDialog(
                dialogCreator = PaymentDialogHelper.dialogContentCreator(
                    state = PaymentDialogHelper.State.Error(
                        errorText = exception?.let { IStringVO.Plain(
                            ErrorData.fromException(it).getUiDescription(context)
                        ) },
                        title = IStringVO.Resource(R.string.withdrawal_failure_confirm_btn)
                    ),
                    router = router,
                    { goBack() }
                ),
                terminateOnCancel = false, isCancelable = false
            )
        }
    }

    // Handles ticket-based submissions: ticket creation, a duplicate active ticket, and server and
    // code errors.
    private inner class WithdrawalTicketSubmitCallback : FormManager.TicketSubmitCallback {
        override fun onTicketCreated(ticketId: Long) {
            // The ticket id is stored in the accumulator before the notification is shown, so the
            // notification and later screens can rely on it.
            dataAccumulator.ticketId = ticketId
            showNotification(PaymentNotification.Withdraw(ticketId))
        }

        override fun onActiveTicketExists(ticketId: Long, otherTicketId: Long) {
            // The message is formatted with otherTicketId, and closing the dialog navigates back
            // through goBack.
            showDialog(
                dialogCreator = PaymentDialogHelper.dialogContentCreator(
                    state = PaymentDialogHelper.State.Error(
                        errorText = IStringVO.Resource(R.string.tickets_already_exists_with_same_subject, otherTicketId),
                        title = IStringVO.Resource(R.string.withdrawal_failure_confirm_btn)
                    ),
                    router = router,
                    doOnDialogClosed = { goBack() }
                ),
                terminateOnCancel = false, isCancelable = false
            )
        }

        /**
         * Prefers the server's errorMessage as plain text, falling back to the generic
         * unknown-error resource.
         */
        override fun onUnknownError(it: TicketSubmitFormResponse) {
            showDialog(
                dialogCreator = PaymentDialogHelper.dialogContentCreator(
                    state = PaymentDialogHelper.State.Error(
                        errorText = it.errorMessage?.let(IStringVO::Plain)
                            ?: IStringVO.Resource(R.string.err_unknown),
                        title = IStringVO.Resource(R.string.withdrawal_failure_confirm_btn)
                    ),
                    router = router,
                    { goBack() }
                ),
                terminateOnCancel = false, isCancelable = false
            )
        }

        override fun onCodeError(it: TicketSubmitFormResponse) {
            // Falls back to general_error when the server sends no message. The attempts line is
            // added only when attempts is present.
            val message = it.errorMessage?.let(IStringVO::Plain)
                ?: IStringVO.Resource(R.string.general_error)
            val attemptsLeft = it.attempts?.let {
                IStringVO.Resource(R.string.withdrawal_wrong_code_attempts_left, it)
            }
            // With attempts present, a Callback resolves both strings against the dialog's context
            // and joins them with a newline, for example "Wrong code" followed by the attempts
            // text formatted with 2. Otherwise only the message is shown.
            showDialog(
                dialogCreator = SimpleMessageContentCreator(
                    message = attemptsLeft?.let { attempts ->
                        IStringVO.Callback { context ->
                            "${message.get(context)}\n${attempts.get(context)}"
                        }
                    } ?: message,
                    config = DialogContentConfig.Builder().apply {
                        setTitle(IStringVO.Resource(R.string.err))
                        // The only action is a plain dismiss labelled retry. Unlike the other
                        // error dialogs here, nothing calls goBack, so the user stays on the form
                        // to enter the code again.
                        addSimpleDismissButton(IStringVO.Resource(R.string.action_retry))
                    }.build()
                ),
                terminateOnCancel = false, isCancelable = false
            )
        }

        /**
         * Uses the server message, or the err resource when there is none. Both dismissing the
         * dialog and pressing its primary button call goBack, so the form is left either way.
         */
        override fun onOutOfAttemptsError(it: TicketSubmitFormResponse) {
            showDialog(
                dialogCreator = SimpleMessageContentCreator(
                    message = it.errorMessage?.let(IStringVO::Plain) ?: IStringVO.Resource(R.string.err),
                    config = DialogContentConfig.Builder().apply {
                        setDoOnDismiss { goBack() }
                        setTitle(IStringVO.Resource(R.string.err))
                        addPrimaryButton(
                            IStringVO.Resource(R.string.payment_facilities_start_again)
                        ) { goBack() }
                    }.build()
                ),
                terminateOnCancel = false, isCancelable = false
            )
        }
    }
}
