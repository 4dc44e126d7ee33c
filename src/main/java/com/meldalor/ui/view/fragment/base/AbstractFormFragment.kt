/*
 * Builds a server-described form inside a fragment and tracks whether its inputs are valid. Glue's
 * bind methods create each widget through FormViewFactory, append it to formContainer in call
 * order, and record its validation stream or action view in the shared lists. When the subclass's
 * populate() completes, rxIsFormPopulated turns true; onStart waits for that, then combines every
 * recorded validation stream into a ValidationSummary for onInputDataChanged and resets the action
 * views. File-upload widgets get a FileUploadCallback that picks one file, checks its size and
 * extension, and reports rejections through the single shared dialog field.
 */
package com.meldalor.ui.view.fragment.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.meldalor.R
import com.meldalor.core.util.GeneralUtils
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.dto.FieldValidationItemDTO
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.form.ui.widget.FormActionView
import com.meldalor.form.ui.widget.FormFileUploadView
import com.meldalor.form.ui.widget.FormViewFactory
import com.meldalor.sdk.form.ActionInfo
import com.meldalor.sdk.form.AmountLimitsNotifier
import com.meldalor.sdk.form.CaptchaFetcher
import com.meldalor.sdk.form.FileUploader
import com.meldalor.sdk.form.FormManager
import com.meldalor.sdk.form.OptionSelectedNotifier
import com.meldalor.sdk.form.StringComposer
import com.meldalor.sdk.form.ViewMeta
import com.meldalor.sdk.form.model.Field
import com.meldalor.ui.view.dialog.DialogAttributes
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.dialog.contract.IDialog
import com.meldalor.ui.view.fragment.BaseFragment
import com.meldalor.ui.viewmodel.contract.IFormViewModel
import com.meldalor.utils.pickFile
import com.meldalor.utils.extension
import com.meldalor.utils.filterTrue
import com.meldalor.utils.subscribeInScope
import com.meldalor.utils.applyUiSchedulers
import com.meldalor.utils.rxSystemClock
import com.google.android.material.textview.MaterialTextView
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo

import java.io.File
import java.io.Serializable
import java.util.Locale

import javax.inject.Inject

import org.jetbrains.anko.dip

abstract class AbstractFormFragment<FVM: IFormViewModel> : BaseFragment<FVM>() {

    @Inject lateinit var clock: IClock
    @Inject lateinit var currencyFormatter: CurrencyFormatter

    /**
     * The one dialog this fragment currently shows; every error path dismisses it before replacing
     * it, so dialogs never stack.
     */
    private var dialog: IDialog? = null

    /**
     * One stream per validating widget, filled by Glue and combined in subscribeToItemsChanges;
     * switch, file upload, captcha, static info and action views never add one.
     */
    protected val validationItems: MutableList<Observable<FieldValidationItemDTO>> = mutableListOf()
    /**
     * Action views collected during binding so their availability can be reset once the form is
     * live.
     */
    protected val actionItems: MutableList<FormActionView> = mutableListOf()

    /**
     * A BehaviorRelay keeps the latest value, so a subscriber that arrives in onStart after
     * populate() has already completed still receives true.
     */
    private var rxIsFormPopulated: Relay<Boolean> = BehaviorRelay.createDefault(false)

    /**
     * Widgets must be bound before this completes, because the lists are read once completion
     * turns rxIsFormPopulated true.
     */
    protected abstract fun populate(): Completable
    protected abstract fun submit(): Boolean
    protected abstract val formContainer: ViewGroup
    /**
     * Receives a new summary whenever any validation stream emits, once each stream has emitted at
     * least once.
     */
    protected abstract fun onInputDataChanged(validationSummary: ValidationSummary)

    /**
     * Created in setupUi, so Glue's bind methods only work after setupUi has run.
     */
    private lateinit var formViewFactory: FormViewFactory

    /**
     * The navigator of the activity that holds the form; the submit callbacks report through it.
     */
    protected val navigatorView: INavigatorView
        get() = baseActivity as INavigatorView

    override fun setupUi(view: View, savedInstanceState: Bundle?) {

        formViewFactory = FormViewFactory(requireContext())

        // Cleared because setupUi runs again for a new view, and streams or actions from the old
        // views would otherwise stay in the combined result.
        validationItems.clear()
        actionItems.clear()

        // Completion alone marks the form as populated; the Completable emits no value.
        populate()
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(Action {
                rxIsFormPopulated.accept(true)
            })
            .addTo(disposables)
    }

    override fun onStart() {
        super.onStart()

        // filterTrue passes only true, and since the relay keeps true, every later onStart
        // resubscribes to the item changes.
        rxIsFormPopulated
            .filterTrue()
            .subscribeInScope(scopeProvider, { subscribeToItemsChanges() })
    }

    private fun subscribeToItemsChanges() {
        validationItems
            .let {
                // combineLatest emits nothing until every stream has emitted once; with an empty
                // list it completes at once, so onInputDataChanged is never called. Example: items
                // valid, valid, invalid gives allFieldsValid = false, and it turns true only when
                // the third item emits a valid item.
                Observable.combineLatest(it, Function<Array<Any>, ValidationSummary> { items ->
                    ValidationSummary(
                        allFieldsValid = items.all { item -> (item as FieldValidationItemDTO).isValid }
                    )
                })
            }
            .applyUiSchedulers()
            .subscribeInScope(scopeProvider, { onInputDataChanged(it) })

        // reset enable state for all actions
        if (actionItems.isNotEmpty()) {
            // On each emission of rxSystemClock(200L), every collected action view is told to
            // reset its availability on the UI thread.
            rxSystemClock(200L)
                .applyUiSchedulers()
                .subscribeInScope(scopeProvider, {
                    actionItems.forEach { it.resetAvailability() }
                })
        }
    }

    /**
     * Serializable so a summary can be stored in a Bundle or passed along.
     */
    data class ValidationSummary(val allFieldsValid: Boolean) : Serializable

    /**
     * Used by FileUploadCallback when the file picker reports an error; shows a generic upload
     * failure with a single OK button.
     */
    internal fun showFileAttachError() {
        dialog?.dismiss()

        dialog = dialogFactory.create(
            DialogAttributes.withMessage(
                title = getString(R.string.err_file_upload_unknown_error_title),
                content = getString(R.string.err_file_upload_unknown_error_desc),
                isCancelable = true,
                buttons = listOf(DialogAttributes.Button(getString(R.string.general_ok)))))

        dialog?.show()
    }

    /**
     * Inner so the bind methods can reach the factory, the container and the shared lists; open so
     * subclasses can override single bindings. Each bind call adds its widget to formContainer in
     * call order, so the on-screen order follows the binding order.
     */
    open inner class Glue: FormManager.FormGlue {
        override fun onBindingBegin() {}
        override fun onBindingComplete() {}
        override fun onFormBegin() {}
        override fun onFormComplete() {}

        override fun bindStaticTextHeaderView(viewMeta: ViewMeta?): FormManager.StaticTextViewGlue {
            val formTitleView = formViewFactory.createStaticHeaderTextView(viewMeta)
            validationItems.add(formTitleView.validationItemsStream)
            formContainer.addView(formTitleView)
            return formTitleView
        }

        override fun bindStaticTextView(viewMeta: ViewMeta?): FormManager.StaticTextViewGlue {
            val formStaticTextView = formViewFactory.createStaticTextView(viewMeta)
            validationItems.add(formStaticTextView.validationItemsStream)
            formContainer.addView(formStaticTextView)
            return formStaticTextView
        }

        override fun bindEditableTextView(viewMeta: ViewMeta?): FormManager.EditableTextViewGlue {
            val textEditView = formViewFactory.createEditableTextView(viewMeta)
            validationItems.add(textEditView.validationItemsStream)
            formContainer.addView(textEditView)
            return textEditView
        }

        override fun bindEditableMaskedTextView(viewMeta: ViewMeta?): FormManager.EditableMaskedTextViewGlue {
            // Masked fields use the same editable text view as plain ones.
            val textEditView = formViewFactory.createEditableTextView(viewMeta)
            validationItems.add(textEditView.validationItemsStream)
            formContainer.addView(textEditView)
            return textEditView
        }

        override fun bindSwitchView(viewMeta: ViewMeta?): FormManager.SwitchViewGlue {
            // Switches are shown but add nothing to validationItems, so they never affect
            // allFieldsValid.
            val switchView = formViewFactory.createSwitch(viewMeta)
            formContainer.addView(switchView)
            return switchView
        }

        override fun bindMoneyTextView(
            viewMeta: ViewMeta?,
            limitsProvider: AmountLimitsNotifier?
        ): FormManager.MoneyTextViewGlue {
            val moneyTextView = formViewFactory.createMoneyTextView(viewMeta, limitsProvider)
            validationItems.add(moneyTextView.validationItemsStream)
            formContainer.addView(moneyTextView)
            return moneyTextView
        }

        override fun bindStaticInfo(
            alerts: List<String>,
            notices: List<String>,
            messages: List<String>
        ) {
            // The factory may return no view; then nothing is added. A returned view gets 4dp
            // horizontal padding converted to pixels.
            val staticInfoView: MaterialTextView? =
                formViewFactory.createStaticInfoView(alerts, notices, messages)
            staticInfoView?.let {
                it.setPadding(it.context.dip(4), 0, it.context.dip(4), 0)
                formContainer.addView(it)
            }
        }

        override fun bindOptionPickerView(
            viewMeta: ViewMeta?,
            options: List<Field.Value>?,
            optionSelectedNotifier: OptionSelectedNotifier?
        ): FormManager.OptionPickerViewGlue {
            val optionPickerView = formViewFactory.createOptionPicker(viewMeta, optionSelectedNotifier)
            validationItems.add(optionPickerView.validationItemsStream)
            formContainer.addView(optionPickerView)
            return optionPickerView
        }

        override fun bindDatePickerView(viewMeta: ViewMeta?): FormManager.DatePickerGlue {
            // The injected clock is handed to the picker.
            val dateTimePickerView = formViewFactory.createDateTimePicker(viewMeta, clock)
            validationItems.add(dateTimePickerView.validationItemsStream)
            formContainer.addView(dateTimePickerView)
            return dateTimePickerView
        }

        override fun bindFileUpload(
            viewMeta: ViewMeta?,
            uploader: FileUploader
        ): FormManager.FileUploadGlue {
            // maxLength doubles as the file size limit in bytes, and regex as a semicolon list of
            // allowed extensions. Example: "pdf;jpg" gives ["pdf", "jpg"]; a null viewMeta gives
            // no limit and an empty list, which allows any extension.
            val maxFileSize = viewMeta?.maxLength?.toLong()
            val fileTypes = viewMeta?.regex?.split(";", ignoreCase = true) ?: emptyList()
            val fileUploadView = formViewFactory.createFileUploadView(
                viewMeta,
                uploader,
                FileUploadCallback(
                    maxFileSize,
                    fileTypes
                )
            )
            formContainer.addView(fileUploadView)
            return fileUploadView
        }

        override fun bindAction(
            viewMeta: ViewMeta?,
            actionInfo: ActionInfo?
        ): FormManager.ActionGlue {
            val actionView = formViewFactory.createAction(viewMeta, actionInfo)
            // Recorded so subscribeToItemsChanges can reset its availability after population.
            actionItems.add(actionView)
            formContainer.addView(actionView)
            return actionView
        }

        override fun bindCaptcha(
            viewMeta: ViewMeta?,
            fetcher: CaptchaFetcher?
        ): FormManager.CaptchaGlue {
            val captcha = formViewFactory.createCaptcha(viewMeta, fetcher)
            formContainer.addView(captcha)
            return captcha
        }
    }

    /**
     * Turns field validation failures into localized messages; only the limit goes into the text,
     * never the field or the current length.
     */
    class StringComposerImpl(private val context: Context): StringComposer {
        override fun errMandatoryField(field: Field): String = context.getString(R.string.warning_field_empty_mandatory)

        override fun errValueTooLong(field: Field, currentLength: Int, maxLength: Int): String =
            context.getString(R.string.warning_field_over_max_length, maxLength)

        override fun errValueTooShort(field: Field, currentLength: Int, minLength: Int): String =
            context.getString(R.string.warning_field_under_min_length, minLength)
    }

    internal inner class FileUploadCallback(
        val maxFileSizeBytes: Long?,
        val allowedFileExtensions: List<String>
    ) : FormFileUploadView.Callback {
        /**
         * The pending picker subscription; showPicker disposes any earlier one, so only one pick
         * is active at a time.
         */
        private var disposable: Disposable? = null

        override fun showPicker(formUploadView: FormFileUploadView, uploader: FileUploader) {
            disposable?.dispose()
            // Only the first picked file is considered, and it reaches the uploader under its own
            // name only if attachFile accepts it; both callbacks clear the disposable when the
            // pick ends.
            disposable = requireActivity().pickFile(
                onFilePicked = { files ->
                    files.firstOrNull()?.let { file ->
                        if (attachFile(file, maxFileSizeBytes, allowedFileExtensions)) {
                            uploader.appendFile(file.name, file)
                        }
                    }
                    disposable = null
                },
                onError = {
                    showFileAttachError()
                    disposable = null
                }
            )
        }

        /**
         * Checks run in order: size, missing extension, disallowed extension. The first failure
         * replaces the dialog and returns false. A null or non-positive limit disables the size
         * check; example: limit 1048576 and a 2000000-byte file shows the too-large dialog with
         * both sizes in human-readable form.
         */
        private fun attachFile(file: File,
                               maxFileSizeBytes: Long?,
                               allowedFileExtensions: List<String>): Boolean {
            if (maxFileSizeBytes?.let { it > 0 && file.length() > it } ?: false) {
                dialog?.dismiss()

                dialog = dialogFactory.create(
                    DialogAttributes.withMessage(
                        title = getString(R.string.err),
                        content = getString(R.string.err_file_upload_too_large_desc, GeneralUtils.bytesToHumanReadable(file.length()), GeneralUtils.bytesToHumanReadable(maxFileSizeBytes!!)),
                        isCancelable = true,
                        buttons = listOf(DialogAttributes.Button(getString(R.string.general_ok)))))

                dialog?.show()
                return false
            }

            // A null extension is treated as empty, which fails only when an allowed list exists;
            // with no list, a file without an extension passes.
            val fileExtension = (file.extension ?: "")
            if (fileExtension.isEmpty() && allowedFileExtensions.isNotEmpty()) {
                dialog?.dismiss()

                dialog = dialogFactory.create(
                    DialogAttributes.withMessage(
                        title = getString(R.string.err_file_upload_empty_extension_title),
                        content = getString(R.string.err_file_upload_empty_extension_desc, allowedFileExtensions.joinToString(", ") { "\"${it.uppercase(Locale.US)}\"" }),
                        isCancelable = true,
                        buttons = listOf(DialogAttributes.Button(getString(R.string.general_ok)))))

                dialog?.show()
                return false
            }

            // Matching ignores case; if the extension helper yields "PDF", it matches an allowed
            // "pdf".
            val fileTypeIllegal = allowedFileExtensions.isNotEmpty() && allowedFileExtensions.none {
                it.equals(fileExtension, ignoreCase = true)
            }
            if (fileTypeIllegal) {
                dialog?.dismiss()

                dialog = dialogFactory.create(
                    DialogAttributes.withMessage(
                        title = getString(R.string.err_file_upload_illegal_extension_title),
                        content = getString(R.string.err_file_upload_illegal_extension_desc, fileExtension.uppercase(Locale.US), allowedFileExtensions.joinToString(", ") { "\"${it.uppercase(Locale.US)}\"" }),
                        isCancelable = true,
                        buttons = listOf(DialogAttributes.Button(getString(R.string.general_ok)))))

                dialog?.show()
                return false
            }

            // Reached only when no check rejected the file.
            return true
        }
    }
}
