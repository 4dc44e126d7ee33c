/*
 * Builds a payment form on screen and keeps its submit state in step with the field values.
 * populate clears the previous form and asks the subclass for a FormManager. That manager's Glue
 * callbacks create views through FormViewFactory, append them to the IFormWidget container, and
 * collect each view's validation stream into validationItems and each action view into
 * actionItems. subscribeToItemsChanges folds those streams into one valid/invalid summary that
 * enables or disables submitting; onBindingComplete fires rxFormPopulatedSignal so the fold is
 * rebuilt over the newly bound views. Redirects, dialogs, notifications and submission are
 * reported outward as PaymentFormControllerUIEvent values through uiEventCallback.
 */
package com.meldalor.payments.impl.fon.ui.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.pickFile
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.ui.theme.IThemeManager
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.utils.rxSystemClock
import com.meldalor.core.currency.api.domain.ICurrencyFactory
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.dialog.android.api.IDialogContentCreator
import com.meldalor.form.impl.fon.data.dto.FieldValidationItemDTO
import com.meldalor.form.impl.fon.sdklegacy.ActionInfo
import com.meldalor.form.impl.fon.sdklegacy.AmountLimitsNotifier
import com.meldalor.form.impl.fon.sdklegacy.FileUploader
import com.meldalor.form.impl.fon.sdklegacy.FormManager
import com.meldalor.form.impl.fon.sdklegacy.IFilePickCallback
import com.meldalor.form.impl.fon.sdklegacy.OptionSelectedNotifier
import com.meldalor.form.impl.fon.sdklegacy.StringComposer
import com.meldalor.form.impl.fon.sdklegacy.ValidationInfo
import com.meldalor.form.impl.fon.sdklegacy.ViewMeta
import com.meldalor.form.impl.fon.sdklegacy.model.FavoriteSumsVO
import com.meldalor.form.impl.fon.sdklegacy.model.Field
import com.meldalor.form.impl.fon.sdklegacy.model.Form
import com.meldalor.form.impl.fon.ui.widget.FormActionView
import com.meldalor.form.impl.fon.ui.widget.FormEditableTextInput
import com.meldalor.form.impl.fon.ui.widget.FormFileUploadView
import com.meldalor.form.impl.fon.ui.widget.FormSearchView
import com.meldalor.form.impl.fon.ui.widget.FormViewFactory
import com.meldalor.form.impl.fon.ui.widget.provider.IFeeValueProvider
import com.meldalor.payments.api.ui.data.FieldSetValidation
import com.meldalor.payments.commons.domain.dto.BankSelectionDTO
import com.meldalor.payments.commons.ui.controller.IFormController
import com.meldalor.payments.commons.ui.routing.PaymentFormControllerUIEvent
import com.meldalor.payments.commons.ui.state.PaymentNotification
import com.meldalor.payments.commons.ui.widget.IFormWidget
import com.meldalor.payments.impl.fon.R
import com.meldalor.payments.impl.fon.ui.event.FormEvent
import com.meldalor.payments.impl.fon.ui.widget.CodeConfirmationWidget
import com.meldalor.payments.impl.fon.ui.widget.DepositMonetaryInputWidget
import com.meldalor.payments.impl.fon.ui.widget.PaymentInfoMessage
import com.meldalor.payments.impl.fon.ui.widget.TimeRestrictionVO
import com.meldalor.payments.impl.fon.ui.widget.TimeRestrictionWidget
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.rxkotlin.addTo
import java.io.Serializable

/**
 * Generic over the screen state S that populate receives; subclasses supply buildFormManager and
 * concrete Glue and GeneralSubmitCallback types, which share this controller's lists and widget
 * references as inner classes.
 */
abstract class PaymentFormController<S : Any>(
    protected val activity: AppCompatActivity,
    internal val uiEventCallback: (PaymentFormControllerUIEvent) -> Unit,
    protected val schedulerProvider: ISchedulerProvider,
    protected val currencyFormatter: ICurrencyFormatter,
    protected val currencyFactory: ICurrencyFactory,
    protected val clock: IClock,
    protected val appMetaInfo: IAppMetaInfo,
    protected val themeManager: IThemeManager,
    private val showErrorCallback: ((ProblemStateVO) -> Unit)?,
) : IFormController<S> {

    /**
     * Assigned only at the end of populate; until then the ?. call in submitForm yields null, so
     * no submit starts and no dialog is dismissed.
     */
    private var formManager: FormManager? = null
    /**
     * Bank, office and transit-account views captured while binding so that selectBank can update
     * them later; clearData resets all three to null.
     */
    private var bankWidget: FormSearchView? = null
    private var bankOfficesWidget: FormSearchView? = null
    private var transitBankAccountEdt: FormEditableTextInput? = null

    /**
     * Filled by bindMoneyTextView; whether it is empty decides in initSubmitButton if a standalone
     * submit button is added, and each entry is disabled alongside the form when input is invalid.
     */
    var depositWidgets: MutableList<DepositMonetaryInputWidget> = mutableListOf()

    /**
     * A PublishRelay keeps no value, so a subscriber joining after a bind misses it; startWith in
     * subscribeToItemsChanges covers the first evaluation.
     */
    private val rxFormPopulatedSignal: Relay<Unit> = PublishRelay.create<Unit>()
    /**
     * One stream per bound input view, combined into a single validity summary; cleared on every
     * populate so views from an earlier form do not count.
     */
    protected val validationItems: MutableList<Observable<FieldValidationItemDTO>> = mutableListOf()

    /**
     * Action views whose availability is reset on every clock tick in subscribeToItemsChanges.
     */
    protected val actionItems: MutableList<FormActionView> = mutableListOf()
    internal val formViewFactory: FormViewFactory = FormViewFactory(activity, currencyFactory, appMetaInfo)

    /**
     * clearData runs first so lists from the previous form are not mixed in; initSubmitButton
     * reads depositWidgets, so it comes after buildFormManager has bound the views.
     */
    override fun populate(formWidget: IFormWidget, state: S) {
        clearData(formWidget)
        val formManager = buildFormManager(formWidget, state)
        initSubmitButton(formManager, formWidget)
        this.formManager = formManager
    }

    protected abstract fun buildFormManager(formWidget: IFormWidget, state: S): FormManager

    override fun subscribeToItemsChanges(
        formWidget: IFormWidget,
        disposables: CompositeDisposable
    ) {
        // switchMap drops the previous combination on each population signal and rebuilds it over
        // the current validationItems list.
        rxFormPopulatedSignal
            .startWith(Unit)
            .switchMap {
                // combineLatest over an empty list completes without emitting, so a form with no
                // validated views is reported valid outright.
                if (validationItems.isEmpty()) {
                    Observable.just(ValidationSummary(allFieldsValid = true))
                } else {
                    // Emits only after every stream has produced a value, then on each change;
                    // e.g. three fields with one invalid yield false, and distinctUntilChanged
                    // suppresses repeated equal summaries.
                    Observable
                        .combineLatest(validationItems) {
                            // The combiner receives an untyped array, hence the cast back to the
                            // DTO.
                            val allFieldsValid = it.all { (it as FieldValidationItemDTO).isValid }
                            return@combineLatest ValidationSummary(allFieldsValid)
                        }
                        .distinctUntilChanged()
                }
            }
            .subscribeOn(schedulerProvider.getComputationScheduler())
            .observeOn(schedulerProvider.getUiScheduler())
            .subscribe(
                {
                    onInputDataChanged(formWidget, it)
                },
            )
            .addTo(disposables)

        // Checked once, when this method runs; the timer is started only if action views were
        // already bound by then.
        if (actionItems.isNotEmpty()) {
            rxSystemClock(200)
                .subscribeOn(schedulerProvider.getComputationScheduler())
                .observeOn(schedulerProvider.getUiScheduler())
                .subscribe {
                    // Each tick lets every action view re-evaluate whether it is available.
                    actionItems.forEach { it.resetAvailability() }
                }.addTo(disposables)
        }
    }

    override fun selectBank(selection: BankSelectionDTO) {
        bankWidget?.setSelectedData(selection.bank)
        // The transit account field is shown only when the selected bank's id equals
        // BANK_ID_WITH_TRANSIT_BANK_ACCOUNT_FIELD and hidden for any other bank.
        if (selection.bank.id == BANK_ID_WITH_TRANSIT_BANK_ACCOUNT_FIELD) {
            transitBankAccountEdt?.let {
                // Visibility is written only when it differs from the target state.
                if (!it.isVisible) it.visibility = View.VISIBLE
            }
        } else {
            transitBankAccountEdt?.let {
                if (!it.isGone) it.visibility = View.GONE
            }
        }

        // The office picker is hidden when bound and revealed once any bank selection arrives.
        bankOfficesWidget?.setSelectedData(selection.office)
        bankOfficesWidget?.let {
            if (!it.isVisible) it.visibility = View.VISIBLE
        }
    }

    /**
     * Receives one callback per field from FormManager; every bind method creates a view,
     * registers its validation stream where it has one, adds it to the form container and returns
     * it as the glue FormManager keeps.
     */
    protected abstract inner class Glue(
        protected val formWidget: IFormWidget,
        protected val infoMessage: String?,
    ) : FormManager.FormGlue {

        override fun onBindingBegin() {}

        /**
         * The optional info message is placed first, with no side margins and a small bottom
         * margin.
         */
        override fun onFormBegin() {
            infoMessage?.let {
                PaymentInfoMessage(activity).apply {
                    setInfoMessage(it)
                    addToFormContainer(view = this, marginStartDp = 0, marginEndDp = 0, marginBottomDp = 2)
                }
            }
        }

        override fun onFormComplete() {}

        /**
         * Static text views still register a validation stream, so they take part in the combined
         * summary.
         */
        override fun bindStaticTextHeaderView(viewMeta: ViewMeta): FormManager.StaticTextViewGlue {
            return with(formViewFactory.createStaticHeaderTextView(viewMeta)) {
                validationItems.add(validationItemsStream)
                addToFormContainer(view = this)
                this
            }
        }

        override fun bindStaticTextView(viewMeta: ViewMeta): FormManager.StaticTextViewGlue {
            return with(formViewFactory.createStaticTextView(viewMeta)) {
                validationItems.add(validationItemsStream)
                addToFormContainer(view = this)
                this
            }
        }

        override fun bindTimeRestrictionInfo(
            remainText: String?,
            remainTime: Long?,
            remainReasonText: String?
        ): FormManager.TimeRestrictionViewGlue {
            // Null inputs become a zero time and empty texts, as the widget takes non-null values.
            return bindTimeRestrictionWidget(
                remainTime = remainTime ?: 0L,
                remainText = remainText.orEmpty(),
                remainReasonText = remainReasonText.orEmpty()
            )
        }

        override fun bindEditableTextInputView(
            viewMeta: ViewMeta,
            isMarginTopNeeded: Boolean
        ): FormManager.EditableTextInputViewGlue {
            // A field named "code" gets a CodeConfirmationWidget instead of the factory's text
            // input; every other name goes to the factory.
            return when (viewMeta?.field?.name) {
                "code" -> bindCodeConfirmationWidget(viewMeta!!)
                else -> with(formViewFactory.createEditableTextInputView(viewMeta)) {
                    validationItems.add(this.validationItemsStream)
                    if (isMarginTopNeeded)
                        addToFormContainer(view = this, marginTopDp = 12)
                    else
                        addToFormContainer(view = this)

                    // The transit account input starts hidden; selectBank shows it when the
                    // matching bank is picked.
                    if (viewMeta?.field?.name == TRANSIT_BANK_ACCOUNT_FIELD_NAME) {
                        transitBankAccountEdt = this
                        transitBankAccountEdt?.let {
                            if (!it.isGone) it.visibility = View.GONE
                        }
                    }
                    this
                }
            }
        }

        /**
         * Same placement and transit-account handling as the editable input, for a non-editable
         * view.
         */
        override fun bindNonEditableTextInputView(
            viewMeta: ViewMeta,
            isMarginTopNeeded: Boolean
        ): FormManager.NonEditableTextInputViewGlue {
            return with(formViewFactory.createNonEditableTextInputView(viewMeta)) {
                validationItems.add(this.validationItemsStream)
                if (isMarginTopNeeded)
                    addToFormContainer(view = this, marginTopDp = 12)
                else
                    addToFormContainer(view = this)
                if (viewMeta?.field?.name == TRANSIT_BANK_ACCOUNT_FIELD_NAME) {
                    transitBankAccountEdt = this as FormEditableTextInput
                    transitBankAccountEdt?.let {
                        if (!it.isGone) it.visibility = View.GONE
                    }
                }
                this
            }
        }

        /**
         * Same placement and transit-account handling as the editable input, for a read-only view.
         */
        override fun bindReadOnlyTextInputView(
            viewMeta: ViewMeta,
            isMarginTopNeeded: Boolean
        ): FormManager.ReadOnlyTextInputViewGlue {
            return with(formViewFactory.createReadOnlyTextInputView(viewMeta)) {
                validationItems.add(this.validationItemsStream)
                if (isMarginTopNeeded)
                    addToFormContainer(view = this, marginTopDp = 12)
                else
                    addToFormContainer(view = this)
                if (viewMeta?.field?.name == TRANSIT_BANK_ACCOUNT_FIELD_NAME) {
                    transitBankAccountEdt = this as FormEditableTextInput
                    transitBankAccountEdt?.let {
                        if (!it.isGone) it.visibility = View.GONE
                    }
                }
                this
            }
        }

        /**
         * Registers the widget's single validationItem rather than a factory stream.
         */
        private fun bindCodeConfirmationWidget(viewMeta: ViewMeta): FormManager.EditableTextInputViewGlue {
            return with(CodeConfirmationWidget(activity)) {
                setMeta(viewMeta)
                validationItems.add(this.validationItem)
                addToFormContainer(view = this)
                this
            }
        }

        /**
         * The callback shows remainReasonText as a notification through uiEventCallback.
         */
        private fun bindTimeRestrictionWidget(remainTime: Long, remainText: String, remainReasonText: String): FormManager.TimeRestrictionViewGlue {
            val callback = {
                showNotification(PaymentNotification.Message(remainReasonText))
            }

            return with(TimeRestrictionWidget(activity)) {
                // remainTime is scaled by 1000 before reaching the widget; e.g. 90 becomes 90000.
                setViewObject(TimeRestrictionVO(
                    remainTime = remainTime * 1000,
                    remainText = remainText,
                    callback = callback
                ))
                validationItems.add(this.validationItem)
                addToFormContainer(view = this)
                this
            }
        }

        /**
         * Masked inputs are built by the same factory method as plain editable inputs.
         */
        override fun bindEditableMaskedTextInputView(viewMeta: ViewMeta): FormManager.EditableMaskedTextInputViewGlue {
            return with(formViewFactory.createEditableTextInputView(viewMeta)) {
                validationItems.add(this.validationItemsStream)
                addToFormContainer(view = this)
                this
            }
        }

        override fun bindMoneyTextView(
            viewMeta: ViewMeta,
            notifier: AmountLimitsNotifier,
            feeValueProvider: IFeeValueProvider?,
            favoriteSums: FavoriteSumsVO?,
            favoriteSumsSettingsClickListener: Action?,
            moneyButtonClickListener: Action?,
            isDeposit: Boolean?
        ): FormManager.MoneyTextViewGlue {
            // A null isDeposit counts as false; the button label comes from the subclass through
            // paymentWidgetSubmitLabelText.
            return with(DepositMonetaryInputWidget(activity, isDeposit = isDeposit == true).apply {
                setDescriptionClickListener { moneyButtonClickListener?.run() }
                setCurrencyFactory(currencyFactory)
                setCurrencyFormatter(currencyFormatter)
                setButtonText(paymentWidgetSubmitLabelText)
                setViewMeta(viewMeta)
                setNotifier(notifier)
                feeValueProvider?.let { setFeeValueProvider(it) }
            }) {
                // Added to depositWidgets so that initSubmitButton wires its submit listener and
                // onInputDataChanged can disable it.
                addToFormContainer(view = this, marginStartDp = 0, marginEndDp = 0)
                depositWidgets.add(this)
                validationItems.add(this.validationItemsStream)
                this
            }
        }

        override fun bindStaticInfo(alerts: List<String>, notices: List<String>, messages: List<String>) {
            // The factory may return null, in which case nothing is added; link clicks become
            // in-app web redirects.
            formViewFactory.createStaticInfoView(
                alerts = alerts,
                notices = notices,
                messages = messages,
                onUrlClickListener = {
                    uiEventCallback.invoke(
                        PaymentFormControllerUIEvent.WebRedirect.FormPage(it, false)
                    )
                },
            )?.let {
                addToFormContainer(view = it)
            }
        }

        /**
         * Holds the notifier of the most recently bound option picker; only that one is told of
         * its selection in onBindingComplete.
         */
        private var TMPNOTIFIER: OptionSelectedNotifier? = null

        override fun bindOptionPickerView(
            viewMeta: ViewMeta,
            options: List<Field.Value>,
            notifier: OptionSelectedNotifier?,
            isMarginTopNeeded: Boolean
        ): FormManager.OptionPickerViewGlue {
            return with(formViewFactory.createOptionPicker(viewMeta, notifier)) {
                validationItems.add(validationItemsStream)
                // Preselects the option flagged as selected, otherwise the first one; an empty
                // list leaves nothing selected.
                options?.let {
                    options.firstOrNull { it.isSelected } ?: options.getOrNull(0)
                }?.let { selectOption(it) }
                // the selected option is reported once all fields are bound
                TMPNOTIFIER = notifier
                if (isMarginTopNeeded)
                    addToFormContainer(view = this, marginTopDp = 12)
                else
                    addToFormContainer(view = this)
                this
            }
        }

        override fun bindSearchView(viewMeta: ViewMeta): FormManager.SearchViewGlue {
            return with(formViewFactory.createSearchView(viewMeta)) {
                validationItems.add(validationItemsStream)
                // dataSuggest decides the role: "banks" becomes the bank picker, and "offices"
                // becomes the office picker, which stays hidden until a bank is chosen.
                when (viewMeta.field.dataSuggest) {
                    "banks" -> bankWidget = this
                    "offices" -> {
                        bankOfficesWidget = this
                        if (!this.isGone) this.visibility = View.GONE
                    }
                }

                // Read-only search views get no click handler, and the handler does nothing until
                // a bank picker has been bound.
                if (!viewMeta.field.isReadOnly) {
                    setOnClickListener {
                        bankWidget?.let {
                            onSearchClicked(this, it, bankOfficesWidget)
                        }
                    }
                }
                addToFormContainer(view = this)
                this
            }
        }

        override fun bindDatePickerView(viewMeta: ViewMeta): FormManager.DatePickerGlue {
            return with(formViewFactory.createDateTimePicker(viewMeta, clock)) {
                validationItems.add(validationItemsStream)
                addToFormContainer(view = this)
                this
            }
        }

        /**
         * Only regular actions join actionItems; custom actions, QR views and file uploads are
         * added to the container without validation or reset.
         */
        override fun bindAction(viewMeta: ViewMeta, actionInfo: ActionInfo): FormManager.ActionGlue {
            return with(formViewFactory.createAction(viewMeta, actionInfo)) {
                actionItems.add(this)
                addToFormContainer(view = this)
                this
            }
        }

        override fun bindCustomAction(@StringRes textRes: Int?, @DrawableRes iconRes: Int?, actionInfo: ActionInfo): FormManager.ActionGlue  {
            return with(formViewFactory.createCustomAction(textRes!!, iconRes, actionInfo)) {
                addToFormContainer(view = this)
                this
            }
        }

        override fun bindQrhash(viewMeta: ViewMeta): FormManager.ViewGlue {
            return with(formViewFactory.createQr(viewMeta)) {
                addToFormContainer(view = this)
                this
            }
        }

        override fun bindSwitchView(viewMeta: ViewMeta): FormManager.SwitchViewGlue {
            return with(formViewFactory.createSwitch(viewMeta)) {
                validationItems.add(validationItemsStream)
                addToFormContainer(view = this)
                this
            }
        }

        override fun bindFileUpload(
            viewMeta: ViewMeta,
            uploader: FileUploader,
            extraFilePickerInfoCallback: IFilePickCallback?,
            getFilesContract: ActivityResultLauncher<Intent>?
        ): FormManager.FileUploadGlue {
            // maxLength is used as the byte limit, and regex is split on ";" into extensions; e.g.
            // "pdf;jpg" gives [pdf, jpg], while a null regex gives an empty list.
            val callback = this@PaymentFormController.FileUploadCallback(
                maxFileSizeBytes = viewMeta?.maxLength?.toLong(),
                allowedFileExtensions = viewMeta
                    ?.regex?.split(";", ignoreCase = true)
                    .orEmpty(),
                extraFilePickerInfoCallback = extraFilePickerInfoCallback!!,
                getFilesContract = getFilesContract!!,
            )
            val view = formViewFactory.createFileUploadView(viewMeta, uploader, callback)
            addToFormContainer(view)
            return view
        }

        /**
         * The signal is sent first, so validation is recombined over all the streams bound in this
         * pass, before margins are adjusted and the stored option selection is reported.
         */
        override fun onBindingComplete() {
            rxFormPopulatedSignal.accept(Unit)
            adjustMargins(formWidget)
            TMPNOTIFIER?.notifySelectedOptionChanged()
        }

        override fun takeScreenshot(): Bitmap {
            return formWidget.takeScreenshot()
        }

        abstract val paymentWidgetSubmitLabelText: IStringVO
        internal abstract fun onSearchClicked(glue: FormManager.SearchViewGlue, bankView: FormSearchView, bankOfficesView: FormSearchView?)

        /**
         * Every view is laid out at full width and wrap-content height; the dp margins are
         * converted with dip through the view's context, and index -1 is passed to the container
         * unchanged.
         */
        protected fun addToFormContainer(
            view: View,
            marginStartDp: Int = 16,
            marginEndDp: Int = 16,
            marginTopDp: Int = 0,
            marginBottomDp: Int = 0,
            index: Int = -1
        ) {
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).run {
                marginStart = view.context.dip(marginStartDp)
                marginEnd = view.context.dip(marginEndDp)
                topMargin = view.context.dip(marginTopDp)
                bottomMargin = view.context.dip(marginBottomDp)
                formWidget.addViewToFormContainer(view, index, this)
            }
        }
    }

    /**
     * Turns FormManager submit outcomes into form feedback or PaymentFormControllerUIEvent values;
     * subclasses implement the remaining callbacks.
     */
    protected abstract inner class GeneralSubmitCallback(
        protected val formWidget: IFormWidget,
        protected val context: Context,
    ) : FormManager.GeneralSubmitCallback {

        /**
         * Dismissing the dialog first clears the progress that SubmitForm showed before the fields
         * are marked invalid.
         */
        override fun onValidationFailed(validationInfo: List<ValidationInfo>) {
            dismissDialog()
            formWidget.onValidationFailed(FieldSetValidation.from(validationInfo))
        }

        override fun onFormRedirect(form: Form, facilityID: String?) {
            uiEventCallback.invoke(PaymentFormControllerUIEvent.FormRedirect(form, facilityID))
        }

        override fun onZalvovikScreenRedirect(rid: String) {
            uiEventCallback.invoke(PaymentFormControllerUIEvent.ZalvovikRedirect(rid))
        }

        /**
         * Only "external" and "safari" open externally; any other value, null included, stays
         * in-app.
         */
        override fun onWebRedirect(endpoint: Uri, webViewType: String?) {
            uiEventCallback.invoke(
                PaymentFormControllerUIEvent.WebRedirect.FormPage(
                    url = endpoint.toString(),
                    isExternal = when (webViewType) {
                        "external", "safari" -> true
                        else -> false
                    },
                )
            )
        }
    }

    /**
     * Invalid input disables both the form's submit button and every deposit widget's submit.
     */
    private fun onInputDataChanged(
        formWidget: IFormWidget,
        validationSummary: ValidationSummary
    ) {
        val inputDataIsValid = validationSummary.allFieldsValid
        formWidget.disallowSubmit(!inputDataIsValid)
        depositWidgets.forEach { it.disallowSubmit(!inputDataIsValid) }
    }

    protected fun showNotification(message: PaymentNotification) {
        uiEventCallback.invoke(PaymentFormControllerUIEvent.SendNotification(message))
    }

    protected fun showDialog(dialogCreator: IDialogContentCreator<*>, terminateOnCancel: Boolean, isCancelable: Boolean = true) {
        uiEventCallback.invoke(PaymentFormControllerUIEvent.ShowDialog(dialogCreator,terminateOnCancel, isCancelable))
    }

    internal fun dismissDialog() {
        uiEventCallback.invoke(PaymentFormControllerUIEvent.DismissDialog)
    }

    /**
     * Open so that subclasses can clear more state; it resets everything that binding fills.
     */
    protected open fun clearData(formWidget: IFormWidget) {
        formWidget.clearFormContainer()
        bankWidget = null
        bankOfficesWidget = null
        transitBankAccountEdt = null
        validationItems.clear()
        actionItems.clear()
        depositWidgets.clear()
    }

    /**
     * Without deposit widgets, a standalone proceed button is added only if the form is
     * submittable; with them, each deposit widget submits the form and no standalone button is
     * added.
     */
    private fun initSubmitButton(formManager: FormManager, formWidget: IFormWidget) {
        when {
            depositWidgets.isEmpty() ->
                if (formManager.isSubmittable()) {
                    formWidget.addSubmitButtonToViewContainer(
                        IStringVO.Resource(R.string.general_proceed),
                        { submitForm() },
                        activity.dip(16)
                    )
                }
            else ->
                depositWidgets.forEach {
                    val action = { submitForm() }
                    it.setOnSubmitListener(action)
                }
        }
    }

    private fun adjustMargins(formWidget: IFormWidget) {
        formWidget.adjustMargins()
    }

    /**
     * SubmitForm is sent before submit starts; the current theme id goes along as the "theme"
     * parameter.
     */
    internal open fun submitForm() {
        uiEventCallback.invoke(PaymentFormControllerUIEvent.SubmitForm)
        val started = formManager?.submit(
            mapOf(
                "theme" to themeManager.getThemeId(),
            )
        )
        // A form that its own fields refuse is not sent: the progress that SubmitForm showed goes.
        if (started == false) dismissDialog()
    }

    internal fun FormEvent.asList(): List<FormEvent> = listOf(this)

    /**
     * Being a data class gives it value equality, which distinctUntilChanged relies on.
     */
    internal data class ValidationSummary(val allFieldsValid: Boolean) : Serializable


    // # Payment form callbacks

    private inner class FileUploadCallback(
        private val maxFileSizeBytes: Long?,
        private val allowedFileExtensions: List<String>,
        private val extraFilePickerInfoCallback: IFilePickCallback,
        private val getFilesContract: ActivityResultLauncher<Intent>,
    ) : FormFileUploadView.Callback {

        /**
         * The subscription of the latest picker request; showPicker disposes the previous one
         * first.
         */
        private var disposable: Disposable? = null

        /**
         * Passes the size limit and extensions to the extra pick callback, then starts a new file
         * pick through getFilesContract.
         */
        override fun showPicker(formUploadView: FormFileUploadView, uploader: FileUploader) {
            extraFilePickerInfoCallback.pickFile(
                uploader = uploader,
                maxFileSizeBytes = maxFileSizeBytes,
                allowedFileExtensions = allowedFileExtensions
            )
            // Disposing first leaves at most one pick subscription alive per upload view.
            disposable?.dispose()
            disposable = (activity as FragmentActivity).pickFile(
                getFilesContract,
                onError = { },
            )
        }
    }

    /**
     * Builds the field error texts; each message uses only the relevant limit, not the field or
     * its current length.
     */
    protected class StringComposerImpl(
        private val activity: Activity
    ) : StringComposer {
        override fun errMandatoryField(field: Field): String {
            return activity.getString(R.string.warning_field_empty_mandatory)
        }

        override fun errValueTooLong(field: Field, currentLength: Int, maxLength: Int): String {
            return activity.getString(R.string.warning_field_over_max_length, maxLength)
        }

        override fun errValueTooShort(field: Field, currentLength: Int, minLength: Int): String {
            return activity.getString(R.string.warning_field_under_min_length, minLength)
        }

    }

    companion object {
        /**
         * Compared with the id of the selected bank in selectBank.
         */
        private const val BANK_ID_WITH_TRANSIT_BANK_ACCOUNT_FIELD = 7
        /**
         * Field name that marks the transit account input in the three text-input bind methods.
         */
        private const val TRANSIT_BANK_ACCOUNT_FIELD_NAME = "TRANSITBANKACCOUNT"

    }

}
