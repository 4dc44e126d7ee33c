/*
 * Builds a form screen out of widgets that a FormManager asks for through the Glue callbacks. Most
 * of these callbacks create a widget with FormViewFactory, append it to formContainer, and record
 * its validation stream or, for action views, the view itself. setupUi resets those lists and runs
 * populate(). When that completes, rxIsFormPopulated turns true, and onStart waits for this before
 * combining all validation streams into a ValidationSummary for onInputDataChanged and refreshing
 * action views on rxSystemClock ticks. File upload fields share getFilesContract and
 * fileUploadCallback, which check the size and extension of a picked file and report failures in a
 * single shared dialog.
 */
package com.meldalor.core.ui.view.fragment.base

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.pickFile
import com.solrerix.ui.core.common.ext.resolveFiles
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.R
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.utils.applyUiSchedulers
import com.meldalor.core.commons.utils.filterTrue
import com.meldalor.core.commons.utils.rxSystemClock
import com.meldalor.core.commons.utils.subscribeInScope
import com.meldalor.core.currency.api.domain.ICurrencyFactory
import com.meldalor.core.fragment.base.BaseFragment
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleMessageContentCreator
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.ui.viewmodel.contract.IFormViewModel
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.form.impl.fon.data.dto.FieldValidationItemDTO
import com.meldalor.form.impl.fon.sdklegacy.ActionInfo
import com.meldalor.form.impl.fon.sdklegacy.AmountLimitsNotifier
import com.meldalor.form.impl.fon.sdklegacy.FileUploader
import com.meldalor.form.impl.fon.sdklegacy.FormManager
import com.meldalor.form.impl.fon.sdklegacy.IFilePickCallback
import com.meldalor.form.impl.fon.sdklegacy.OptionSelectedNotifier
import com.meldalor.form.impl.fon.sdklegacy.StringComposer
import com.meldalor.form.impl.fon.sdklegacy.ViewMeta
import com.meldalor.form.impl.fon.sdklegacy.helper.GeneralUtils
import com.meldalor.form.impl.fon.sdklegacy.model.FavoriteSumsVO
import com.meldalor.form.impl.fon.sdklegacy.model.Field
import com.meldalor.form.impl.fon.ui.widget.FormActionView
import com.meldalor.form.impl.fon.ui.widget.FormFileUploadView
import com.meldalor.form.impl.fon.ui.widget.FormViewFactory
import com.meldalor.form.impl.fon.ui.widget.provider.IFeeValueProvider
import com.meldalor.utils.extension
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.rxkotlin.addTo
import java.io.File
import java.io.Serializable
import java.util.Locale
import javax.inject.Inject

/**
 * Subclasses supply the container, fill it in populate() (typically through Glue), and react to
 * validation changes in onInputDataChanged.
 */
abstract class AbstractFormFragment<FVM : IFormViewModel> : BaseFragment<FVM>() {

    @Inject
    lateinit var currencyFactory: ICurrencyFactory

    @Inject
    lateinit var currencyFormatter: ICurrencyFormatter

    @Inject
    lateinit var clock: IClock

    //
    // Fields
    //

    private lateinit var formViewFactory: FormViewFactory
    /**
     * Callback of the most recently bound file upload field, read by getFilesContract when a
     * picker result arrives; while it is null, picker results are ignored.
     */
    private var fileUploadCallback: FileUploadCallback? = null
    /**
     * The one error dialog this fragment keeps a handle to; every show path dismisses the previous
     * one before storing the new one, so this fragment shows at most one at a time.
     */
    private var dialog: IDialog? = null
    /**
     * Every widget created in Glue is appended here in the order the bind callbacks are called.
     */
    protected abstract val formContainer: ViewGroup
    /**
     * One stream per validating widget, combined in subscribeToItemsChanges; only widgets whose
     * bind method adds here take part in the form-wide validity.
     */
    protected val validationItems: MutableList<Observable<FieldValidationItemDTO>> = mutableListOf()
    /**
     * Action views collected by bindAction so their availability can be reset periodically; custom
     * actions are not added.
     */
    protected val actionItems: MutableList<FormActionView> = mutableListOf()


    //
    // Life cycle
    //

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // Created before populate() runs, because every Glue bind method depends on this factory
        // and would fail on the uninitialised lateinit otherwise.
        formViewFactory = FormViewFactory(requireContext(), currencyFactory, appMetaInfo)

        // Cleared so that a repeated setupUi call starts from empty lists; otherwise streams and
        // actions of widgets from an earlier view would be combined with the new ones.
        validationItems.clear()
        actionItems.clear()

        // The populated flag is set only when populate() completes, so subscribeToItemsChanges
        // never combines a partially built list of validation streams.
        populate()
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe { rxIsFormPopulated.accept(true) }
            .addTo(disposables)
    }

    override fun onStart() {
        super.onStart()

        // A BehaviorRelay replays its latest value, so when population already finished before
        // onStart, this subscriber receives true at once; filterTrue skips the initial default
        // false.
        rxIsFormPopulated
            .filterTrue()
            .subscribeInScope(scopeProvider, onNext = { subscribeToItemsChanges() })
    }

    private fun subscribeToItemsChanges() {
        // combineLatest emits only after every field stream has emitted at least once, and then
        // again on each change of any field; with an empty list RxJava completes without emitting,
        // so onInputDataChanged is never called for a form without validating fields.
        Observable
            .combineLatest(validationItems) { dtos ->
                val allFieldsValid = dtos.all { (it as FieldValidationItemDTO).isValid }
                ValidationSummary(allFieldsValid)
            }
            .applyUiSchedulers()
            .subscribeInScope(scopeProvider, onNext = { validationSummary ->
                onInputDataChanged(validationSummary)
            })

        // The periodic refresh is skipped entirely when no action views were bound.
        if (actionItems.isNotEmpty()) {
            rxSystemClock(200L)
                .applyUiSchedulers()
                .subscribeInScope(scopeProvider, onNext = {
                    actionItems.forEach { it.resetAvailability() }
                })
        }
    }


    //
    // Util
    //

    internal fun showFileAttachError() {
        // Replaces any visible dialog with a generic upload error that has a single OK button;
        // obtainDialog may return null, in which case nothing is shown and dialog becomes null.
        dialog?.dismiss()
        dialog = router.obtainDialog(
            SimpleMessageContentCreator(
                message = IStringVO.Resource(R.string.err_file_upload_unknown_error_desc),
                config = DialogContentConfig.Builder()
                    .setTitle(IStringVO.Resource(R.string.err_file_upload_unknown_error_title))
                    .addSimpleDismissButton(IStringVO.Resource(R.string.general_ok))
                    .build()
            )
        )?.apply { show() }
    }

    /**
     * Shown as the permission-rationale callback of the picker; it reuses the generic upload error
     * title and only the description differs.
     */
    internal fun showNoFilesPermissionError() {
        dialog?.dismiss()
        dialog = router.obtainDialog(
            SimpleMessageContentCreator(
                message = IStringVO.Resource(R.string.err_file_upload_permission_error_desc),
                config = DialogContentConfig.Builder()
                    .setTitle(IStringVO.Resource(R.string.err_file_upload_unknown_error_title))
                    .addSimpleDismissButton(IStringVO.Resource(R.string.general_ok))
                    .build()
            )
        )?.apply { show() }
    }


    //
    // Abstract members
    //

    protected abstract fun populate(): Completable

    /**
     * Not called in this class; subclasses decide when to submit and what the Boolean result
     * means.
     */
    protected abstract fun submit(): Boolean

    /**
     * Receives each combined validation result on the UI schedulers, for example to enable or
     * disable a submit button.
     */
    protected abstract fun onInputDataChanged(summary: ValidationSummary)


    //
    // Val and Fun
    //

    private val getFilesContract = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The launcher is registered in a property initializer, during fragment construction, as
        // the Activity Result API requires. Only the first resolved file is checked; when none
        // resolves, the result is dropped. The boolean returned by attachFile is not used here.
        fileUploadCallback?.let { callback ->
            val file = requireActivity().resolveFiles(it).firstOrNull() ?: return@registerForActivityResult
            callback.attachFile(
                file,
                fileUploadCallback?.maxFileSizeBytes,
                fileUploadCallback?.allowedFileExtensions ?: emptyList()
            )
        }
    }


    //
    // Rx
    //

    private val rxIsFormPopulated: Relay<Boolean> = BehaviorRelay.createDefault(false)


    //
    // Binding glue
    //

    protected inner class Glue : FormManager.FormGlue {

        // The form lifecycle hooks below are deliberate no-ops; this base class does its
        // bookkeeping per widget in the bind methods instead.
        override fun onFormBegin() {
        }

        override fun onFormComplete() {
        }

        override fun onBindingBegin() {
        }

        override fun onBindingComplete() {
        }

        // No screenshot is provided to the form manager.
        override fun takeScreenshot(): Bitmap? {
            return null
        }

        // Action views are tracked in actionItems for the periodic availability reset, but they
        // contribute no validation stream.
        override fun bindAction(viewMeta: ViewMeta, actionInfo: ActionInfo): FormManager.ActionGlue {
            return formViewFactory.createAction(viewMeta, actionInfo)
                .also { actionView ->
                    actionItems += actionView
                    formContainer.addView(actionView)
                }
        }

        override fun bindCustomAction(
            textRes: Int?,
            iconRes: Int?,
            actionInfo: ActionInfo
        ): FormManager.ActionGlue {
            // textRes must be non-null here, or the !! throws; custom actions are neither
            // validated nor included in the availability refresh.
            return formViewFactory.createCustomAction(textRes!!, iconRes, actionInfo)
                .also { view ->
                    formContainer.addView(view)
                }
        }

        // The clock is passed to the date-time picker so that its notion of the current time comes
        // from the injected IClock.
        override fun bindDatePickerView(viewMeta: ViewMeta): FormManager.DatePickerGlue {
            return formViewFactory.createDateTimePicker(viewMeta, clock)
                .also { viewGlue ->
                    validationItems += viewGlue.validationItemsStream
                    formContainer.addView(viewGlue)
                }
        }

        // Masked and plain editable inputs are built by the same factory method, so both go
        // through the same validation path.
        override fun bindEditableMaskedTextInputView(viewMeta: ViewMeta): FormManager.EditableMaskedTextInputViewGlue {
            return formViewFactory.createEditableTextInputView(viewMeta)
                .also { viewGlue ->
                    validationItems += viewGlue.validationItemsStream
                    formContainer.addView(viewGlue)
                }
        }

        override fun bindEditableTextInputView(viewMeta: ViewMeta, isMarginTopNeeded: Boolean): FormManager.EditableTextInputViewGlue {
            return formViewFactory.createEditableTextInputView(viewMeta)
                .also { viewGlue ->
                    validationItems += viewGlue.validationItemsStream
                    formContainer.addView(viewGlue)
                }
        }

        // Only viewMeta and the limits notifier reach the money widget; its validation stream
        // joins the others like any text field.
        override fun bindMoneyTextView(
            viewMeta: ViewMeta,
            notifier: AmountLimitsNotifier,
            feeValueProvider: IFeeValueProvider?,
            favoriteSums: FavoriteSumsVO?,
            favoriteSumsSettingsClickListener: Action?,
            moneyButtonClickListener: Action?,
            isDeposit: Boolean?
        ): FormManager.MoneyTextViewGlue {
            // The amount limits notifier is handed to the widget together with its metadata.
            return formViewFactory.createMoneyTextView(viewMeta, notifier)
                .also { viewGlue ->
                    validationItems += viewGlue.validationItemsStream
                    formContainer.addView(viewGlue)
                }
        }

        override fun bindNonEditableTextInputView(viewMeta: ViewMeta, isMarginTopNeeded: Boolean): FormManager.NonEditableTextInputViewGlue {
            return formViewFactory.createNonEditableTextInputView(viewMeta)
                .also { viewGlue ->
                    validationItems += viewGlue.validationItemsStream
                    formContainer.addView(viewGlue)
                }
        }

        override fun bindOptionPickerView(
            viewMeta: ViewMeta,
            options: List<Field.Value>,
            notifier: OptionSelectedNotifier?,
            isMarginTopNeeded: Boolean
        ): FormManager.OptionPickerViewGlue {
            return formViewFactory.createOptionPicker(viewMeta, notifier)
                .also { viewGlue ->
                    validationItems += viewGlue.validationItemsStream
                    formContainer.addView(viewGlue)
                }
        }

        // QR, switch and file upload widgets are added to the layout without a validation stream,
        // so they never affect allFieldsValid.
        override fun bindQrhash(viewMeta: ViewMeta): FormManager.ViewGlue {
            return formViewFactory.createQr(viewMeta)
                .also { viewGlue ->
                    formContainer.addView(viewGlue)
                }
        }

        // Each call replaces fileUploadCallback, so getFilesContract checks any picked file
        // against the limits of the most recently bound upload field.
        override fun bindFileUpload(
            viewMeta: ViewMeta,
            uploader: FileUploader,
            extraFilePickerInfoCallback: IFilePickCallback?,
            getFilesContract: ActivityResultLauncher<Intent>?
        ): FormManager.FileUploadGlue {

            // maxLength is read as the maximum size in bytes, and regex as a semicolon-separated
            // extension list; for example "pdf;jpg" becomes ["pdf", "jpg"], while a null regex
            // gives an empty list, which allows any extension.
            fileUploadCallback = FileUploadCallback(
                viewMeta?.maxLength?.toLong(),
                viewMeta?.regex
                    ?.split(";", ignoreCase = true)
                    ?: emptyList()
            )

            // The same callback instance is given to the view, so its showPicker and the launcher
            // result share one set of limits.
            return formViewFactory.createFileUploadView(
                viewMeta = viewMeta,
                uploader = uploader,
                callback = fileUploadCallback as FileUploadCallback
            )
                .also { viewGlue ->
                    formContainer.addView(viewGlue)
                }
        }

        override fun bindReadOnlyTextInputView(viewMeta: ViewMeta, isMarginTopNeeded: Boolean): FormManager.ReadOnlyTextInputViewGlue {
            return formViewFactory.createReadOnlyTextInputView(viewMeta)
                .also { viewGlue ->
                    validationItems += viewGlue.validationItemsStream
                    formContainer.addView(viewGlue)
                }
        }

        override fun bindSearchView(meta: ViewMeta): FormManager.SearchViewGlue {
            TODO("Not supported yet")
        }

        override fun bindSwitchView(viewMeta: ViewMeta): FormManager.SwitchViewGlue {
            return formViewFactory.createSwitch(viewMeta)
                .also { viewGlue ->
                    formContainer.addView(viewGlue)
                }
        }

        override fun bindStaticInfo(
            alerts: List<String>,
            notices: List<String>,
            messages: List<String>
        ) {
            // The factory may return no view, for example when there is nothing to show; otherwise
            // the view gets 4 dp of horizontal padding before it is added.
            formViewFactory.createStaticInfoView(alerts, notices, messages)
                ?.also { infoView ->
                    infoView.setPadding(requireContext().dip(4), 0, requireContext().dip(4), 0)
                    formContainer.addView(infoView)
                }
        }

        // Static header and text views still report validation streams, and those streams take
        // part in the combined summary.
        override fun bindStaticTextHeaderView(viewMeta: ViewMeta): FormManager.StaticTextViewGlue {
            return formViewFactory.createStaticHeaderTextView(viewMeta)
                .also { viewGlue ->
                    validationItems += viewGlue.validationItemsStream
                    formContainer.addView(viewGlue)
                }
        }

        override fun bindStaticTextView(viewMeta: ViewMeta): FormManager.StaticTextViewGlue {
            return formViewFactory.createStaticTextView(viewMeta)
                .also { viewGlue ->
                    validationItems += viewGlue.validationItemsStream
                    formContainer.addView(viewGlue)
                }
        }

        override fun bindTimeRestrictionInfo(
            remainText: String?,
            remainTime: Long?,
            remainReasonText: String?
        ): FormManager.TimeRestrictionViewGlue {
            TODO("Not supported yet")
        }
    }

    //
    // Internal utils
    //

    inner class FileUploadCallback(
        val maxFileSizeBytes: Long?,
        val allowedFileExtensions: List<String>
    ) : FormFileUploadView.Callback {

        /**
         * Handle of the currently running pick request; it is disposed before a new one starts, so
         * at most one request from this callback is active.
         */
        private var disposable: Disposable? = null

        override fun showPicker(
            formUploadView: FormFileUploadView,
            uploader: FileUploader
        ) {
            // Disposing first means a second tap on the picker cancels the earlier request instead
            // of leaving two running.
            disposable?.dispose()
            // The picked file itself is delivered through getFilesContract
            disposable = requireActivity()
                .pickFile(
                    getFilesContract,
                    onError = { showFileAttachError() },
                    onShowRationale = ::showNoFilesPermissionError,
                    onFilePickerUnavailable = { showFileAttachError() },
                )
        }

        @Suppress("ReturnCount")
        fun attachFile(
            file: File,
            maxFileSizeBytes: Long?,
            allowedFileExtensions: List<String>
        ): Boolean {
            // The size limit applies only when it is positive; for example, with a limit of
            // 1048576 a file of 2000000 bytes shows the too-large dialog with both sizes in
            // human-readable form and returns false.
            if (maxFileSizeBytes != null && maxFileSizeBytes > 0 && file.length() > maxFileSizeBytes) {
                dialog?.dismiss()
                dialog = router.obtainDialog(
                    SimpleMessageContentCreator(
                        message = IStringVO.Resource(
                            R.string.err_file_upload_too_large_desc,
                            GeneralUtils.bytesToHumanReadable(file.length()),
                            GeneralUtils.bytesToHumanReadable(maxFileSizeBytes)
                        ),
                        config = DialogContentConfig.Builder()
                            .setTitle(IStringVO.Resource(R.string.err))
                            .addSimpleDismissButton(IStringVO.Resource(R.string.general_ok))
                            .build()
                    )
                )?.apply { show() }
                return false
            }

            // A null extension from the extension helper is treated as empty, so a file without
            // one is rejected only when an allow-list exists.
            val fileExtension = file.extension.orEmpty()
            // The branches are ordered so that a missing extension gets its own message before the
            // general mismatch check runs.
            when {
                fileExtension.isEmpty() && allowedFileExtensions.isNotEmpty() -> {
                    dialog?.dismiss()
                    dialog = router.obtainDialog(
                        SimpleMessageContentCreator(
                            message = IStringVO.Resource(
                                R.string.err_file_upload_empty_extension_desc,
                                allowedFileExtensions.joinToString(", ") { "*.$it" }
                            ),
                            config = DialogContentConfig.Builder()
                                .setTitle(IStringVO.Resource(R.string.err_file_upload_empty_extension_title))
                                .addSimpleDismissButton(IStringVO.Resource(R.string.general_ok))
                                .build()
                        )
                    )?.apply { show() }
                    return false
                }
                // Extensions are compared ignoring case: with ["pdf", "jpg"], "scan.PDF" passes,
                // while "scan.png" shows "PNG" and "*.pdf, *.jpg" in the dialog.
                allowedFileExtensions.isNotEmpty()
                        && allowedFileExtensions.none { it.equals(fileExtension, ignoreCase = true) } -> {
                    dialog?.dismiss()
                    dialog = router.obtainDialog(
                        SimpleMessageContentCreator(
                            message = IStringVO.Resource(
                                R.string.err_file_upload_illegal_extension_desc,
                                fileExtension.uppercase(Locale.US),
                                allowedFileExtensions.joinToString(", ") { "*.$it" }
                            ),
                            config = DialogContentConfig.Builder()
                                .setTitle(IStringVO.Resource(R.string.err_file_upload_illegal_extension_title))
                                .addSimpleDismissButton(IStringVO.Resource(R.string.general_ok))
                                .build()
                        )
                    )?.apply { show() }
                    return false
                }
            }
            // Reached when the size is within the limit, or unlimited, and the extension is
            // allowed or there is no allow-list.
            return true
        }


    }

    //
    // Composers
    //

    protected class StringComposerImpl(private val context: Context) : StringComposer {
        /**
         * Produces the validation texts for the form manager; each message carries only the limit,
         * not the field or the current length.
         */
        override fun errMandatoryField(field: Field): String {
            return context.getString(R.string.warning_field_empty_mandatory)
        }

        override fun errValueTooLong(field: Field, currentLength: Int, maxLength: Int): String {
            return context.getString(R.string.warning_field_over_max_length, maxLength)
        }

        override fun errValueTooShort(field: Field, currentLength: Int, minLength: Int): String {
            return context.getString(R.string.warning_field_under_min_length, minLength)
        }
    }

    //
    // DTOs
    //

    data class ValidationSummary(
        val allFieldsValid: Boolean
    ) : Serializable
}
