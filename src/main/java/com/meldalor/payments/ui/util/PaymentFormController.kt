/*
 * Builds a payment form inside an IFormWidget from a FormManager and keeps the submit control in
 * step with field validity. populate clears the previous form, then asks the subclass for a
 * FormManager. The Glue bind methods create each field view, add it to the form container and
 * record it in the shared lists: validationItems, actionItems and depositWidgets. After that,
 * populate wires up submission. subscribeToItemsChanges combines the recorded validation streams,
 * re-subscribing whenever binding completes, and enables or disables submit from the result.
 * Dialogs, redirects and submission are reported to the host through uiEventCallback.
 */
package com.meldalor.payments.ui.util

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.meldalor.R
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.ui.dialog.DialogContentHolder
import com.meldalor.core.vo.StringVO
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.dto.FieldValidationItemDTO
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.form.ui.widget.FormActionView
import com.meldalor.form.ui.widget.FormFileUploadView
import com.meldalor.form.ui.widget.FormViewFactory
import com.meldalor.payments.ui.event.FormEvent
import com.meldalor.payments.ui.vo.FieldSetValidationVO
import com.meldalor.payments.ui.widget.CodeConfirmationWidget
import com.meldalor.payments.ui.widget.DepositMonetaryInputWidget
import com.meldalor.payments.ui.widget.IFormWidget
import com.meldalor.payments.ui.widget.PaymentInfoMessage
import com.meldalor.process.ident.ui.widget.utils.com.meldalor.payments.ui.routing.PaymentFormControllerUIEvent
import com.meldalor.sdk.form.ActionInfo
import com.meldalor.sdk.form.AmountLimitsNotifier
import com.meldalor.sdk.form.CaptchaFetcher
import com.meldalor.sdk.form.FileUploader
import com.meldalor.sdk.form.FormManager
import com.meldalor.sdk.form.OptionSelectedNotifier
import com.meldalor.sdk.form.StringComposer
import com.meldalor.sdk.form.ValidationInfo
import com.meldalor.sdk.form.ViewMeta
import com.meldalor.sdk.form.model.Field
import com.meldalor.sdk.form.model.Form
import com.meldalor.utils.extension
import com.meldalor.utils.pickFile
import com.meldalor.utils.rxSystemClock
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import org.jetbrains.anko.dip
import java.io.File
import java.io.Serializable

/**
 * S is only taken in (by populate and buildFormManager), so it is declared contravariant;
 * subclasses decide what state a form is built from.
 */
abstract class PaymentFormController<in S>(
    protected val activity: AppCompatActivity,
    private val uiEventCallback: (PaymentFormControllerUIEvent) -> Unit,
    protected val schedulerProvider: ISchedulerProvider,
    protected val currencyFormatter: CurrencyFormatter,
    protected val clock: IClock
) : IFormController<S> {

    /**
     * Being a data class, two summaries with the same flag are equal, which is what lets
     * distinctUntilChanged drop repeated results before they reach the UI.
     */
    data class ValidationSummary(val allFieldsValid: Boolean) : Serializable

    /**
     * Assigned only at the end of populate and read by submitForm; until the first populate it
     * stays null and submitting does nothing beyond the UI event.
     */
    private var formManager: FormManager? = null

    /**
     * Filled by bindMoneyTextView; when non-empty, these widgets carry the submit action instead
     * of a separate button, and each one is enabled or disabled along with the form.
     */
    internal var depositWidgets: MutableList<DepositMonetaryInputWidget> = mutableListOf()
    /**
     * Fired from onBindingComplete; a PublishRelay does not replay, so subscribeToItemsChanges
     * prepends its own first emission.
     */
    private val rxFormPopulatedSignal: Relay<Unit> = PublishRelay.create()
    /**
     * Holds one validation stream per bound view that reports validity; views without a stream
     * never affect whether submit is allowed.
     */
    protected val validationItems: MutableList<Observable<FieldValidationItemDTO>> = mutableListOf()
    protected val actionItems: MutableList<FormActionView> = mutableListOf()
    protected val formViewFactory = FormViewFactory(activity)

    /**
     * Clearing must come first, or views and streams from the previous form would pile up in the
     * container and the lists.
     */
    override fun populate(formWidget: IFormWidget, state: S) {
        clearData(formWidget)
        val formManager = buildFormManager(formWidget, state)

        // Reads depositWidgets as they stand once buildFormManager has returned, to choose between
        // deposit widgets and a plain submit button.
        initSubmitButton(formManager, formWidget)

        this.formManager = formManager
    }

    /**
     * Both subscriptions go into the caller's disposables, so the caller controls when they stop.
     */
    override fun subscribeToItemsChanges(formWidget: IFormWidget, disposables: CompositeDisposable) {
        rxFormPopulatedSignal
            .startWith(Unit)
            .switchMap {
                // Each signal re-reads the validationItems list as it is at that moment, and
                // switchMap drops the combination built from the previous list; for example, the
                // startWith emission may see a partial or empty list, and onBindingComplete then
                // switches to the complete one. combineLatest emits only after every stream has
                // emitted once, and with an empty list it emits nothing, leaving the submit state
                // untouched.
                Observable
                    .combineLatest(validationItems, PaymentFormControllerSubscribeToItemsChangesClosure1x1)
                    .distinctUntilChanged()
            }
            // Compute the validation summary on the computation (background) thread
            .subscribeOn(schedulerProvider.computationScheduler)
            // Then move the computation results to the UI thread
            .observeOn(schedulerProvider.uiScheduler)
            .subscribe { summary -> onInputDataChanged(formWidget, summary) }
            .addTo(disposables)

        // Checked once, at subscription time; action views bound after this call get no periodic
        // reset from here.
        if (actionItems.isNotEmpty()) {
            rxSystemClock(200L)
                .subscribeOn(schedulerProvider.computationScheduler)
                .observeOn(schedulerProvider.uiScheduler)
                .subscribe {
                    // On every emission of the clock stream, each recorded action view has its
                    // availability reset on the UI thread.
                    for (item in actionItems) {
                        item.resetAvailability()
                    }
                }
                .addTo(disposables)
        }
    }

    /**
     * The host receives the dialog request as a UI event and decides how to show it;
     * terminateOnCancel is passed through unchanged.
     */
    protected fun showDialog(
        dialogCreator: DialogContentHolder.ContentCreator<*>,
        terminateOnCancel: Boolean
    ) = uiEventCallback(PaymentFormControllerUIEvent.ShowDialog(dialogCreator, terminateOnCancel))

    protected fun dismissDialog() = uiEventCallback(PaymentFormControllerUIEvent.DismissDialog)

    /**
     * Must return a manager whose form is bound through a Glue, so that the shared lists are
     * populated before initSubmitButton reads them.
     */
    protected abstract fun buildFormManager(formWidget: IFormWidget, state: S): FormManager

    /**
     * Bridges FormManager binding callbacks to concrete views; every view goes through
     * addToFormContainer, so the order of bind calls is the on-screen order, apart from views
     * given an explicit index.
     */
    protected abstract inner class Glue(
        protected val formWidget: IFormWidget,
        protected val infoMessage: String?
    ) :
        FormManager.FormGlue {
        /**
         * Only the notifier from the most recently bound option picker is kept, so only that one
         * is told about its selection in onBindingComplete.
         */
        private var TMPNOTIFIER: OptionSelectedNotifier? = null

        /**
         * The info message is inserted at index 0 with no side margins and a 4dp bottom margin, so
         * it sits above every field regardless of binding order.
         */
        override fun onFormBegin() {
            if (infoMessage != null) {
                PaymentInfoMessage(activity).apply {
                    this.infoMessage = this@Glue.infoMessage
                    addToFormContainer(this, 0, 0, marginBottomDp = 4)
                }
            }
        }

        override fun bindStaticTextHeaderView(viewMeta: ViewMeta?): FormManager.StaticTextViewGlue {
            return formViewFactory
                .createStaticHeaderTextView(viewMeta)
                .apply {
                    validationItems.add(validationItemsStream)

                    addToFormContainer(this)
                }
        }

        override fun bindStaticTextView(viewMeta: ViewMeta?): FormManager.StaticTextViewGlue {
            return formViewFactory
                .createStaticTextView(viewMeta)
                .apply {
                    validationItems.add(validationItemsStream)

                    addToFormContainer(this)
                }
        }

        override fun bindEditableTextView(viewMeta: ViewMeta?): FormManager.EditableTextViewGlue {
            return when {
                // A field named "code" gets a confirmation widget instead of a plain text field;
                // the !! cannot fail here because the name matched, which means viewMeta was
                // non-null.
                viewMeta?.field?.name == "code" -> bindCodeConfirmationWidget(viewMeta!!)
                else -> {
                    formViewFactory
                        .createEditableTextView(viewMeta)
                        .apply {
                            validationItems.add(validationItemsStream)

                            addToFormContainer(this)
                        }
                }
            }
        }

        private fun bindCodeConfirmationWidget(viewMeta: ViewMeta): FormManager.EditableTextViewGlue {
            return CodeConfirmationWidget(activity).apply {
                meta = viewMeta

                validationItems.add(validationItem)

                addToFormContainer(this)
            }
        }

        /**
         * Masked fields reuse the ordinary editable text view from the factory.
         */
        override fun bindEditableMaskedTextView(viewMeta: ViewMeta?): FormManager.EditableMaskedTextViewGlue {
            return formViewFactory
                .createEditableTextView(viewMeta)
                .apply {
                    validationItems.add(validationItemsStream)

                    addToFormContainer(this)
                }
        }

        override fun bindMoneyTextView(
            viewMeta: ViewMeta?,
            notifier: AmountLimitsNotifier?
        ): FormManager.MoneyTextViewGlue {
            // The widget needs the formatter and button label before it is added, since it renders
            // its own submit button.
            return DepositMonetaryInputWidget(activity).apply {
                this.currencyFormatter = this@PaymentFormController.currencyFormatter
                buttonText = paymentWidgetSubmitLabelText
                this.viewMeta = viewMeta
                this.notifier = notifier

                addToFormContainer(this)

                // Registered so that initSubmitButton can attach the submit action to it and
                // onInputDataChanged can toggle it.
                depositWidgets.add(this)
                validationItems.add(validationItemsStream)
            }
        }

        override fun bindStaticInfo(
            alerts: List<String>,
            notices: List<String>,
            messages: List<String>
        ) {
            // The factory may return no view, for example when there is nothing to show, in which
            // case nothing is added.
            formViewFactory
                .createStaticInfoView(alerts, notices, messages)
                ?.let(::addToFormContainer)
        }

        override fun bindOptionPickerView(
            viewMeta: ViewMeta?,
            options: List<Field.Value>?,
            notifier: OptionSelectedNotifier?
        ): FormManager.OptionPickerViewGlue {
            return formViewFactory
                .createOptionPicker(viewMeta, notifier)
                .apply {
                    validationItems.add(validationItemsStream)

                    // The first option flagged as selected wins; otherwise the first option is
                    // used, and a null or empty list selects nothing.
                    val selectedOption =
                        options?.firstOrNull { it.isSelected } ?: options?.getOrNull(
                            0
                        )
                    if (selectedOption != null) {
                        selectOption(selectedOption)
                    }

                    this@Glue.TMPNOTIFIER = notifier

                    addToFormContainer(this)
                }
        }

        override fun bindDatePickerView(viewMeta: ViewMeta?): FormManager.DatePickerGlue {
            return formViewFactory
                .createDateTimePicker(viewMeta, clock)
                .apply {
                    validationItems.add(validationItemsStream)

                    addToFormContainer(this)
                }
        }

        /**
         * Action views contribute no validation stream; they are only tracked for the periodic
         * availability reset.
         */
        override fun bindAction(viewMeta: ViewMeta?, actionInfo: ActionInfo?): FormManager.ActionGlue {
            return formViewFactory
                .createAction(viewMeta, actionInfo)
                .apply {
                    actionItems.add(this)

                    addToFormContainer(this)
                }
        }

        /**
         * Captchas, like switches and file uploads, add no validation stream, so they never block
         * submission here.
         */
        override fun bindCaptcha(
            viewMeta: ViewMeta?,
            fetcher: CaptchaFetcher?
        ): FormManager.CaptchaGlue {
            return formViewFactory.createCaptcha(viewMeta, fetcher).apply {
                addToFormContainer(this)
            }
        }

        override fun bindSwitchView(viewMeta: ViewMeta?): FormManager.SwitchViewGlue {
            return formViewFactory
                .createSwitch(viewMeta)
                .apply {
                    addToFormContainer(this)
                }
        }

        override fun bindFileUpload(
            viewMeta: ViewMeta?,
            uploader: FileUploader
        ): FormManager.FileUploadGlue {
            // The field's maxLength is reused as a byte limit and its regex as an extension list;
            // for example "pdf;jpg" becomes ["pdf", "jpg"].
            val maxFileSize = viewMeta?.maxLength?.toLong()
            // allowed file extensions are separated by ';'
            val allowedFileExtensions = viewMeta?.regex?.split(";", ignoreCase = true) ?: emptyList()
            val summary = FileUploadCallback(maxFileSize, allowedFileExtensions)

            return formViewFactory
                .createFileUploadView(viewMeta, uploader, summary)
                .apply {
                    addToFormContainer(this)
                }
        }

        override fun onBindingBegin() = Unit

        /**
         * The signal goes out first so the validation subscription switches to the now-complete
         * list of streams; margins and the stored picker notifier follow.
         */
        override fun onBindingComplete() {
            rxFormPopulatedSignal.accept(Unit)
            adjustMargins(formWidget)
            TMPNOTIFIER?.notifySelectedOptionChanged()
        }

        override fun onFormComplete() = Unit

        /**
         * Defaults give 16dp side margins with no vertical gaps, and index -1 is passed through to
         * the widget unchanged.
         */
        protected fun addToFormContainer(
            formFieldView: View,
            marginStartDp: Int = 16,
            marginEndDp: Int = 16,
            marginTopDp: Int = 0,
            marginBottomDp: Int = 0,
            index: Int = -1
        ) {
            val layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // dip converts dp to pixels for the view's density; for example, 16dp at density
                // 2.0 becomes 32px.
                marginStart = formFieldView.context.dip(marginStartDp)
                marginEnd = formFieldView.context.dip(marginEndDp)
                this.topMargin = formFieldView.context.dip(marginTopDp)
                this.bottomMargin = formFieldView.context.dip(marginBottomDp)
            }

            formWidget.addViewToFormContainer(formFieldView, index, layoutParams)
        }

        abstract val paymentWidgetSubmitLabelText: StringVO
    }

    /**
     * Holds the shared submit outcomes; subclasses supply the remaining FormManager callbacks.
     */
    protected abstract inner class GeneralSubmitCallback(
        protected val formWidget: IFormWidget,
        protected val context: Context
    ) : FormManager.GeneralSubmitCallback {
        override fun onValidationFailed(validationInfo: MutableList<ValidationInfo>?) {
            // Any open dialog, such as a progress dialog, is dismissed before the field errors are
            // shown.
            dismissDialog()
            val model = FieldSetValidationVO.from(validationInfo)
            formWidget.onValidationFailed(model)
        }

        override fun onFormRedirect(form: Form) {
            uiEventCallback(PaymentFormControllerUIEvent.FormRedirect(form))
        }

        override fun onWebRedirect(endpoint: Uri) {
            uiEventCallback(PaymentFormControllerUIEvent.WebRedirect(endpoint.toString()))
        }
    }

    /**
     * Open so that subclasses can reset their own state too; they should still call this, or the
     * shared lists will keep entries from the old form.
     */
    protected open fun clearData(formWidget: IFormWidget) {
        formWidget.clearFormContainer()
        validationItems.clear()
        actionItems.clear()
        depositWidgets.clear()
    }

    /**
     * Each deposit widget has its own submit button, so each one is toggled along with the form
     * widget.
     */
    private fun onInputDataChanged(formWidget: IFormWidget, summary: ValidationSummary) {
        val disallowSubmit = !summary.allFieldsValid
        formWidget.disallowSubmit(disallowSubmit)
        depositWidgets.forEach { it.disallowSubmit(disallowSubmit) }
    }

    /**
     * The UI event is sent before submitting, so the host hears about submission even when
     * formManager is still null.
     */
    protected open fun submitForm() {
        uiEventCallback(PaymentFormControllerUIEvent.SubmitForm)
        formManager?.submit()
    }

    private fun initSubmitButton(formManager: FormManager, formWidget: IFormWidget) {
        // Deposit widgets take priority: when any exist, each gets the submit action and no
        // separate proceed button is added.
        if (depositWidgets.isNotEmpty()) {
            depositWidgets.forEach { widget ->
                widget.onSubmitListener = { submitForm() }
            }
            return
        }

        // A non-submittable form gets no button at all.
        if (formManager.isSubmittable) {
            formWidget.addSubmitButtonToViewContainer(
                StringVO.Resource(R.string.general_proceed),
                { submitForm() },
                activity.dip(16)
            )
        }
    }

    /**
     * Wraps an event into a single-element List<FormEvent>.
     */
    protected fun FormEvent.asList() = listOf(this)

    private fun adjustMargins(formWidget: IFormWidget) = formWidget.adjustMargins()

    /**
     * Messages ignore the field and the current length; only the limit is substituted into the
     * text.
     */
    protected class StringComposerImpl(private val activity: Activity) : StringComposer {
        override fun errMandatoryField(field: Field) =
            activity.getString(R.string.warning_field_empty_mandatory)

        override fun errValueTooLong(
            field: Field,
            currentLength: Int,
            maxLength: Int
        ) = activity.getString(R.string.warning_field_over_max_length, maxLength)

        override fun errValueTooShort(
            field: Field,
            currentLength: Int,
            minLength: Int
        ) = activity.getString(R.string.warning_field_under_min_length, minLength)
    }

    /**
     * Built per file-upload field, with that field's size limit and extension list.
     */
    private inner class FileUploadCallback(
        val maxFileSizeBytes: Long?,
        val allowedFileExtensions: List<String>
    ) : FormFileUploadView.Callback {
        private var disposable: Disposable? = null

        override fun showPicker(formUploadView: FormFileUploadView, uploader: FileUploader) {
            // Any picker subscription still running from an earlier tap is disposed of before a
            // new one starts, so only one result is delivered.
            disposable?.dispose()

            disposable =
                activity.pickFile(
                    successCallback = PaymentFormControllerFileUploadCallbackShowPickerClosure(this, uploader),
                    errorCallback = PaymentFormControllerFileUploadCallbackShowPickerClosure2,
                    cancelCallback = PaymentFormControllerFileUploadCallbackShowPickerClosure3
                )
        }

        /**
         * Checks of [file] size and extension and returns `true` if it can be uploaded.
         */
        internal fun attachFile(
            file: File,
            maxFileSizeBytes: Long?,
            allowedFileExtensions: List<String>
        ): Boolean =
            when {
                // A null or non-positive limit means no size check; with a limit of 1000, a file
                // of 1500 bytes is rejected.
                maxFileSizeBytes != null && maxFileSizeBytes > 0 && file.length() > maxFileSizeBytes -> false
                else -> {
                    val fileExtension = file.extension.orEmpty()
                    when {
                        // An empty allowed list accepts any file; with ["pdf", "jpg"], "SCAN.JPG"
                        // passes because the comparison ignores case, while a file with no
                        // extension fails.
                        fileExtension.isEmpty() && allowedFileExtensions.isNotEmpty() -> false
                        allowedFileExtensions.isNotEmpty() -> allowedFileExtensions.any { ext ->
                            ext.equals(fileExtension, ignoreCase = true)
                        }
                        else -> true
                    }
                }
            }
    }
}
