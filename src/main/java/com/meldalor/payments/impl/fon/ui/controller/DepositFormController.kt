/*
 * Runs a deposit payment form on top of PaymentFormController. It builds a FormManager from a
 * DepositFormVO and wires in deposit-specific glue, submit, share and file-pick callbacks. The
 * inner DepositGlue can put a card selector at the top of the form container and a first-deposit
 * promo where the form began. populate then links the amount widgets to the promo and to the data
 * accumulator. submitForm stores the entered amount and the card's last digits in the accumulator
 * before delegating, and onWebRedirect later reads that amount for analytics.
 */
package com.meldalor.payments.impl.fon.ui.controller

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.solrerix.core.common.file.FileHelper
import com.solrerix.ui.core.common.ext.getUriCompat
import com.solrerix.ui.core.common.formatter.IImageUrlFormatter
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.analytics.api.domain.ProductAnalyticEvent
import com.meldalor.analytics.api.domain.controller.IAnalyticsController
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.ui.theme.IThemeManager
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.currency.api.domain.ICurrencyFactory
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.form.impl.fon.sdklegacy.FormManager
import com.meldalor.form.impl.fon.sdklegacy.FormSource
import com.meldalor.form.impl.fon.sdklegacy.IFilePickCallback
import com.meldalor.form.impl.fon.sdklegacy.OptionSelectedNotifier
import com.meldalor.form.impl.fon.sdklegacy.ViewMeta
import com.meldalor.form.impl.fon.sdklegacy.model.DialogInfo
import com.meldalor.form.impl.fon.sdklegacy.model.FavoriteSumsVO
import com.meldalor.form.impl.fon.sdklegacy.model.Field
import com.meldalor.form.impl.fon.sdklegacy.response.DepositSubmitFormResponse
import com.meldalor.form.impl.fon.ui.widget.FormSearchView
import com.meldalor.navigation.api.IRouter
import com.meldalor.payments.api.ui.data.BankSearchPayload
import com.meldalor.payments.commons.domain.model.FeeItem
import com.meldalor.payments.commons.domain.model.FirstDepositPromo
import com.meldalor.payments.commons.domain.repository.IDepositRepository
import com.meldalor.payments.commons.ui.routing.PaymentFormControllerUIEvent
import com.meldalor.payments.commons.ui.state.PaymentNotification
import com.meldalor.payments.commons.ui.util.IPaymentDataAccumulator
import com.meldalor.payments.commons.ui.vo.DepositFormVO
import com.meldalor.payments.commons.ui.widget.IFormWidget
import com.meldalor.payments.impl.fon.R
import com.meldalor.payments.impl.fon.ui.callback.IFirstDepositPromoCallback
import com.meldalor.payments.impl.fon.ui.dialog.PaymentDialogHelper
import com.meldalor.payments.impl.fon.ui.widget.CardSelectorWidget
import com.meldalor.payments.impl.fon.ui.widget.FeeValueProvider
import com.meldalor.payments.impl.fon.ui.widget.FirstDepositPromoWidget
import io.reactivex.functions.Action
import timber.log.Timber

/**
 * Nullable collaborators switch features off: the promo needs both firstDepositPromo and
 * firstDepositPromoCallback, amount restoring needs dataAccumulator, and fees need feeItems.
 * errorDialogTitle is used by every error dialog the inner callbacks show.
 */
class DepositFormController(
    private val lifecycle: Lifecycle,
    val router: IRouter,
    private val firstDepositPromo: FirstDepositPromo?,
    private val firstDepositPromoCallback: IFirstDepositPromoCallback?,
    private val depositRepository: IDepositRepository,
    activity: AppCompatActivity,
    schedulerProvider: ISchedulerProvider,
    currencyFormatter: ICurrencyFormatter,
    uiEventCallback: (PaymentFormControllerUIEvent) -> Unit,
    currencyFactory: ICurrencyFactory,
    clock: IClock,
    appMetaInfo: IAppMetaInfo,
    private val successBillingTitle: IStringVO?,
    /** Заголовок диалога ошибок, настраиваемый параметр. */
    private val errorDialogTitle: IStringVO? = IStringVO.Resource(R.string.deposit_failure_confirm_btn),
    private val analyticsController: IAnalyticsController,
    private val dataAccumulator: IPaymentDataAccumulator.Deposit?,
    private val deviceInfo: IDeviceInfo,
    themeManager: IThemeManager,
    private val facilityID: String?,
    private val offerId: String?,
    private val depositFrom: ProductAnalyticEvent.DepositFrom,
    private val feeItems: List<FeeItem>?,
    private val favouriteSums: FavoriteSumsVO?,
    private val favouriteSumsSettingsClickListener: Action?,
    private val editCardCallback: (String, String, String, Int, Int, Boolean) -> Unit,
    private val deleteCardCallback: (String) -> Unit,
    private val appFeatures: IAppFeatures,
    private val imageUrlFormatter: IImageUrlFormatter,
    private val monetaryDescriptionCallback: (DialogInfo) -> Unit,
    private val getFilesContract: ActivityResultLauncher<Intent>,
    private val extraInfoFilePickerCallback: IFilePickCallback
) : PaymentFormController<DepositFormVO>(
    activity = activity,
    uiEventCallback = uiEventCallback,
    schedulerProvider = schedulerProvider,
    currencyFormatter = currencyFormatter,
    currencyFactory = currencyFactory,
    clock = clock,
    appMetaInfo = appMetaInfo,
    themeManager = themeManager,
    showErrorCallback = null
) {
    // Assigned only in DepositGlue.onFormComplete and reset in clearData. populate links amount
    // listeners only if it is already set when super.populate returns.
    private var firstDepositPromoWidget: FirstDepositPromoWidget? = null
    // Set only when bindOptionPickerView detects a bank-card field. submitForm reads its selected
    // option to build the masked card label.
    private var cardPickerGlue: FormManager.OptionPickerViewGlue? = null

    // Each call builds a new FormManager whose glue and callbacks are inner classes, so they read
    // this controller's current fields such as dataAccumulator and the two widget references.
    override fun buildFormManager(formWidget: IFormWidget, state: DepositFormVO): FormManager {
        return FormManager.Builder()
            .form(state.dto)
            .limits(state.limits)
            .glue(DepositGlue(formWidget, state.dto.infoMessage))
            .source(FormSource.PAYMENT)
            .webViewType(state.webViewType)
            .generalSubmitCallback(DepositGeneralSubmitCallback(formWidget, activity))
            .paymentSubmitCallback(DepositPaymentSubmitCallback())
            .shareCallback(ShareCallback(activity, facilityID))
            .stringComposer(StringComposerImpl(activity))
            .depositHandle(depositRepository)
            .lifecycle(lifecycle)
            .deviceInfo(deviceInfo)
            .facilityID(facilityID)
            .offerId(offerId)
            .feeValueProvider(feeItems?.let {
                // A fee provider exists only when feeItems was supplied; otherwise the builder
                // gets null.
                FeeValueProvider(it, currencyFormatter)
            })
            .favouriteSums(favouriteSums)
            .favouriteSumsSettingsClickListener(favouriteSumsSettingsClickListener)
            .monetaryDescriptionClickListener {
                // Keeps only the text before the first "<button" marker, so "Limits apply<button
                // ...>" becomes "Limits apply". A description without the marker passes through
                // whole, and a missing description becomes an empty fallback.
                val description = state.limits?.defaultItem?.description
                    ?.split("<button")
                    ?.first() ?: ""
                // The currencies button is sent separately from the trimmed description, so the
                // dialog receives both the text and the button data.
                monetaryDescriptionCallback(
                    DialogInfo(
                        description = description,
                        button = state.limits?.defaultItem?.currenciesButton,
                    )
                )
            }
            .getFilesContract(getFilesContract)
            .extraInfoFilePickerCallback(extraInfoFilePickerCallback)
            .isDeposit(true)
            .build()
    }

    // Must run after super.populate, which fills depositWidgets and may trigger form completion
    // that creates the promo widget.
    override fun populate(formWidget: IFormWidget, state: DepositFormVO) {
        super.populate(formWidget, state)
        firstDepositPromoWidget?.let { promo ->
            depositWidgets.forEach {
                // Every deposit widget feeds its amount changes to the promo widget, so the promo
                // reflects whichever amount field the user edits.
                it.addOnAmountChangedListener(promo::updateAmount)
            }
        }
        if (dataAccumulator != null) {
            // Only the first deposit widget is synced. It first shows the previously accumulated
            // amount, then writes every later change back, so the amount survives a rebuild of the
            // form.
            depositWidgets.firstOrNull()?.apply {
                setValue(dataAccumulator?.amount?.value)
                addOnAmountChangedListener {
                    dataAccumulator?.amount = it
                }
            }
        }
    }

    // Captures the amount and card label into the accumulator before the base class runs the
    // actual submission.
    override fun submitForm() {
        depositWidgets.firstOrNull()?.let { widget ->
            val amount = widget.getAmount()
            dataAccumulator?.amount = amount
            if (amount != null) {
                // The click-stream event is sent only when an amount was read, with the value
                // converted to Double under the "sum" key.
                analyticsController.sendClickStreamEvent("deposit", mapOf("sum" to amount.value.toDouble()))
            }
        }
        // Only option texts longer than four characters count as card numbers. For "Visa 1234" the
        // label uses "1234", while a text of four characters or fewer is skipped and the
        // accumulator is left unchanged.
        cardPickerGlue?.selectedOption?.let {
            if (it.text.length > 4) it
            else null
        }?.let {
            dataAccumulator?.setTargetDisplayId(IStringVO.Resource(
                R.string.deposit_settings_card_last_numbers,
                it.text.takeLast(4)
            ))
        }
        // Called last so the accumulator already holds the amount and card label when submission
        // starts.
        super.submitForm()
    }

    override fun clearData(formWidget: IFormWidget) {
        super.clearData(formWidget)
        // Drops the promo reference so a rebuilt form does not link amounts to a widget from the
        // previous form.
        firstDepositPromoWidget = null
    }

    // Adds deposit-specific layout to the shared glue: bank search routing, the promo position,
    // the submit label and card-selector detection.
    private inner class DepositGlue(
        formWidget: IFormWidget,
        infoMessage: String?
    ) : Glue(formWidget, infoMessage) {

        /**
         * Container child count recorded when the form begins; the promo is inserted at this index
         * once the form completes.
         */
        private var firstDepositPromoIndex: Int = 0

        override fun onSearchClicked(
            glue: FormManager.SearchViewGlue,
            bankView: FormSearchView,
            bankOfficesView: FormSearchView?
        ) {
            // Relies on both search views and their metas being non-null, because each !! throws
            // otherwise. Missing data fields fall back to "id", and missing comments fall back to
            // "name".
            router.openScreen(
                BankSearchPayload(
                    bankCaption = bankView.getMeta()!!.field.caption,
                    bankOfficeCaption = bankOfficesView!!.getMeta()!!.field.caption,
                    bankDataField = bankView.getMeta()!!.field.dataField ?: "id",
                    bankOfficeDataTemplateValue = bankOfficesView.getMeta()!!.field.dataTemplateValue,
                    bankDataComment = bankView.getMeta()!!.field.dataComment ?: "name",
                    bankOfficeDataComment = bankOfficesView.getMeta()!!.field.dataComment ?: "name",
                    bankFieldDefaultValue = bankView.editText?.text?.toString(),
                    officeFieldDefaultValue = bankOfficesView.editText?.text?.toString(),
                )
            )
        }

        override fun onFormBegin() {
            super.onFormBegin()
            // Taken before the form's own fields are added, so the promo later lands at the
            // position where this form started.
            firstDepositPromoIndex = formWidget.formContainerChildCount()
        }

        override fun onFormComplete() {
            super.onFormComplete()
            // The promo is added only when promo data, its callback and at least one deposit
            // widget all exist.
            if (firstDepositPromo != null && firstDepositPromoCallback != null && depositWidgets.isNotEmpty()) {
                val widget =
                    FirstDepositPromoWidget(activity, firstDepositPromo, currencyFormatter, firstDepositPromoCallback)
                firstDepositPromoWidget = widget
                addToFormContainer(widget, index = firstDepositPromoIndex)
            }
        }

        /**
         * Checked in order: the "OKTO.CASH" facility always gets the QR-code label, whatever the
         * betting-terms flag says. Otherwise the flag picks between the two pay labels.
         */
        override val paymentWidgetSubmitLabelText: IStringVO get() {
            return when {
                facilityID == "OKTO.CASH" ->
                    IStringVO.Resource(R.string.action_request_qrcode)

                appFeatures.useBettingTermsV2 ->
                    IStringVO.Resource(R.string.action_pay_short_2)

                else ->
                    IStringVO.Resource(R.string.action_pay_short)
            }
        }

        override fun bindOptionPickerView(
            viewMeta: ViewMeta,
            options: List<Field.Value>,
            notifier: OptionSelectedNotifier?,
            isMarginTopNeeded: Boolean
        ): FormManager.OptionPickerViewGlue {
            // A field is treated as a bank card if any of its values has a "bank_name", "issuer"
            // or "human_readable_name" attribute. A null meta or null values yield false, and the
            // default picker is used.
            val isBankCard = viewMeta?.field?.values?.any {
                it.attributes.containsKey("bank_name") ||
                        it.attributes.containsKey("issuer") ||
                        it.attributes.containsKey("human_readable_name")
            } == true
            if (isBankCard) {
                // The returned selector is remembered so submitForm can read the chosen card.
                return bindCardSelector(viewMeta!!, options, notifier).also { cardPickerGlue = it }
            }
            return super.bindOptionPickerView(viewMeta, options, notifier, isMarginTopNeeded)
        }

        /**
         * Builds the card selector and inserts it at the top of the container, then registers its
         * validation item. Its callbacks forward card deletion, card editing and screen navigation
         * to the controller's collaborators.
         */
        private fun bindCardSelector(
            meta: ViewMeta,
            options: List<Field.Value>?,
            notifier: OptionSelectedNotifier?
        ): FormManager.OptionPickerViewGlue {
            val widget = CardSelectorWidget(activity).apply {
                setDeleteCardCallback(this@DepositFormController.deleteCardCallback)
                setEditCallback(editCardCallback)
                setGoToScreenCallback { screen -> router.openScreen(screen) }
                setMeta(meta, appFeatures, imageUrlFormatter)
                setNotifier(notifier)
                // Preselects the option marked as selected, or else the first one. An empty or
                // null list leaves nothing selected.
                options?.let { options ->
                    (options.find(Field.Value::isSelected) ?: options.getOrNull(0))?.let(::setSelectedOption)
                }
            }
            // Index 0 puts the selector before every child added so far.
            addToFormContainer(widget, 0, 0, 0, index = 0)
            // Registers the selector's validation item in validationItems so the form also
            // validates the card choice.
            validationItems.add(widget.validationItem)
            return widget
        }
    }

    // Handles the outcome of a general submission: success analytics plus a notification or a
    // result dialog, and failure analytics plus an error dialog.
    private inner class DepositGeneralSubmitCallback(formWidget: IFormWidget, context: Context) :
        GeneralSubmitCallback(formWidget, context) {

        override fun onSuccess() {
            analyticsController.sendProductEvent(ProductAnalyticEvent.DepositReturnOk(depositFrom))
            showNotification(PaymentNotification.Deposit)
        }

        override fun onSuccess(
            topNotices: List<String>?,
            fields: List<Field>,
            bottomNotices: List<String>?
        ) {
            analyticsController.sendProductEvent(ProductAnalyticEvent.DepositReturnOk(depositFrom))
            // With no notices and no fields there is nothing to show in a dialog, so only the
            // deposit notification appears.
            if (topNotices.isNullOrEmpty() && fields.isEmpty() && bottomNotices.isNullOrEmpty()) {
                showNotification(PaymentNotification.Deposit)
            } else {
                // убираем <br/> внутри уведомлений и пропускаем пустые
                val topNoticesFormatted = if (topNotices.isNullOrEmpty()) null else {
                    // For ["a<br/>b", "  "], the break is removed giving "ab", the blank entry is
                    // dropped, and the survivors are rejoined with "<br/>". So breaks separate
                    // notices but never appear inside one.
                    topNotices.map { it.replace("<br/>", "") }.filter { it.isNotBlank() }.joinToString("<br/>")
                }
                val bottomNoticesFormatted = if (bottomNotices.isNullOrEmpty()) null else {
                    bottomNotices.map { it.replace("<br/>", "") }.filter { it.isNotBlank() }.joinToString("<br/>")
                }
                // Every dialog's dismiss action sends DismissDialog through uiEventCallback,
                // letting the host close it.
                showDialog(
                    PaymentDialogHelper.dialogContentCreator(
                        PaymentDialogHelper.State.Success(
                            topText = topNoticesFormatted,
                            fields = fields,
                            bottomText = bottomNoticesFormatted,
                            title = successBillingTitle
                        ),
                        router,
                        { uiEventCallback(PaymentFormControllerUIEvent.DismissDialog) }
                    ),
                    true
                )
            }
        }
        /**
         * Has no exception to describe, so it always shows the generic unknown-error text.
         */
        override fun onFailure() {
            analyticsController.sendProductEvent(ProductAnalyticEvent.DepositReturnError())
            showDialog(
                PaymentDialogHelper.dialogContentCreator(
                    PaymentDialogHelper.State.Error(
                        IStringVO.Resource(R.string.err_unknown),
                        errorDialogTitle
                    ),
                    router,
                    { uiEventCallback(PaymentFormControllerUIEvent.DismissDialog) }
                ),
                false
            )
        }

        override fun onFailure(exception: Throwable?) {
            // Logs the exception, then builds the message from ErrorData's UI description. A null
            // exception passes a null message to the error state.
            Timber.e(exception)
            analyticsController.sendProductEvent(ProductAnalyticEvent.DepositReturnError())
            showDialog(
                PaymentDialogHelper.dialogContentCreator(
                    PaymentDialogHelper.State.Error(
                        exception?.let { IStringVO.Plain(ErrorData.fromException(it).getUiDescription(context)) },
                        errorDialogTitle
                    ),
                    router,
                    { uiEventCallback(PaymentFormControllerUIEvent.DismissDialog) }
                ),
                false
            )
        }

        /**
         * Deposit analytics fire only when the accumulator holds an amount, normally the one
         * submitForm stored. The same sum goes out as a Double click-stream value and as a string
         * product parameter.
         */
        override fun onWebRedirect(endpoint: Uri, webViewType: String?) {
            dataAccumulator?.amount?.let {
                analyticsController.sendClickStreamEvent("deposit_make", mapOf("sum" to it.value.toDouble()))
                analyticsController.sendProductEvent(
                    ProductAnalyticEvent(
                        name = "deposit_make",
                        params = mapOf("sum" to it.value.toString())
                    )
                )
                // The facility-specific DepositMake event is added only when a facility ID was
                // supplied.
                if (facilityID != null) {
                    analyticsController.sendProductEvent(
                        ProductAnalyticEvent.DepositMake(facilityID)
                    )
                }
            }
            // The base redirect runs after the analytics, so the events are sent first.
            super.onWebRedirect(endpoint, webViewType)
        }
    }

    private inner class DepositPaymentSubmitCallback : FormManager.PaymentSubmitCallback {

        /**
         * Prefers the server's error message and falls back to the generic unknown-error text when
         * the response carries none.
         */
        override fun onUnknownError(response: DepositSubmitFormResponse) {
            showDialog(
                PaymentDialogHelper.dialogContentCreator(
                    PaymentDialogHelper.State.Error(
                        response.errorMessage?.let { IStringVO.Plain(it) } ?: IStringVO.Resource(R.string.err_unknown),
                        errorDialogTitle
                    ),
                    router,
                    { uiEventCallback(PaymentFormControllerUIEvent.DismissDialog) }
                ),
                false
            )
        }
    }

    // Shares a QR-code bitmap as an image through the system chooser.
    private inner class ShareCallback(val context: android.content.Context, val facilityId: String?) :
        FormManager.GeneralShareCallback {

        override fun onQrCodeShared(bitmap: Bitmap) {
            // The bitmap is written to a cache file named after the facility ID when one is given.
            // If no file comes back, nothing is shared.
            FileHelper.copyBitmapToCacheFile(context, bitmap, facilityId?.let { "$it.png" })?.let { file ->
                val uri = file.getUriCompat(context, appMetaInfo.applicationId)
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "image/*"
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                // Wrapping the intent in a chooser lets the user pick the target app, with the
                // share action string as the chooser title.
                context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.action_share)))
            }
        }
    }
}
