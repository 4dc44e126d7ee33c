/*
 * Shows the passport step of super sign-up verification: a document-type spinner, a
 * passport-number field, an issue-date field filled from a date picker, and a rules confirmation.
 * Typed text and the picked date travel as reactive streams into the view model, and the view
 * model's docType stream resets the passport field's mask and input mode. Two inner callbacks take
 * state changes from the card and Qiwi verification handles. Processing shows the loader over the
 * form, other outcomes hide it and open dialogs, and sendPassport stores onNextHandle with the
 * handle's StateCallback. Views are looked up on each access, so they are only usable while the
 * fragment's view exists.
 */
package com.meldalor.ui.view.fragment

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import com.meldalor.R
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.tsupis.CardVerificationHandle
import com.meldalor.tsupis.QiwiVerificationHandle
import com.meldalor.tsupis.registration.model.reg_super.SendSmsCode
import com.meldalor.tsupis.verification.model.verification_qiwi.CreateProcess
import com.meldalor.ui.view.custom.DocType
import com.meldalor.ui.view.custom.view.RulesView
import com.meldalor.ui.view.custom.view.StyledLoader
import com.meldalor.ui.view.custom.view.input.FormEditText
import com.meldalor.ui.view.custom.view.input.FormSpinnerView
import com.meldalor.ui.view.dialog.DialogAttributes
import com.meldalor.ui.viewmodel.contract.IPassportDetailsViewModel
import com.meldalor.ui.viewmodel.contract.ISuperSignUpPassportDetailsViewModel
import com.meldalor.ui.viewmodel.contract.IVerificationMethodViewModel
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible
import com.meldalor.utils.weak
import java.util.Calendar
import javax.inject.Inject

/**
 * Fragment whose process id and verification type arrive through arguments written by instantiate
 * in the companion object.
 */
open class SuperSignUpPassportVerificationFragment :
    BaseRulesProcessInnerFragment<ISuperSignUpPassportDetailsViewModel, IPassportDetailsViewModel.Bundle>() {

    /**
     * Stays null until setupUi builds it, which is why the click listener calls show through a
     * safe call.
     */
    internal var dateDialog: DatePickerDialog? = null

    /**
     * Injected rather than constructed, so reading it before injection throws
     * UninitializedPropertyAccessException; the date dialog and the timestamp parser both use the
     * same year-bearing format from it.
     */
    @Inject
    lateinit var dateFormatFactory: DateFormatFactory

    /**
     * Inflated with a null parent, so the root view's layout parameters are not resolved against
     * the container.
     */
    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        ): View = inflater.inflate(R.layout.f_super_sing_up_passport, null)

    /**
     * Each of these getters calls requireView and findViewById on every access, so touching them
     * before the view is created or after it is destroyed throws IllegalStateException.
     */
    private val content: ScrollView
        get() = requireView().findViewById(R.id.f_super_sign_up_passport_content)

    private val loader: StyledLoader
        get() = requireView().findViewById(R.id.f_super_sign_up_passport_loader)

    override val nextButton: TextView get() =
                requireView().findViewById(R.id.f_super_sign_up_passport_next)

    override val cancelButton: TextView get() =
            requireView().findViewById(R.id.f_super_sign_up_passport_cancel)

    /**
     * Computed once, on first access, by a closure given this fragment and the TYPE key, the same
     * key instantiate writes.
     */
    val type: VerificationMethodFragment.Type by lazy(SuperSignUpPassportVerificationFragmentSpecialInlinedArgOrThrowClosure(this, TYPE, null))

    /**
     * Computed once, on first access, by a closure given this fragment and the PROCESS_ID key that
     * instantiate stores with putString.
     */
    val processId: String by lazy(SuperSignUpPassportVerificationFragmentSpecialInlinedArgOrThrowClosure2(this, PROCESS_ID, null))

    private val documetType: FormSpinnerView
        get() = requireView().findViewById(R.id.f_super_sign_up_passport_doc_type)

    private val passport: FormEditText
        get() = requireView().findViewById(R.id.f_super_sign_up_passport_passport)

    private val passportTimeStamp: FormEditText
        get() = requireView().findViewById(R.id.f_super_sign_up_passport_passport_timestamp)

    private val verificationInfo: TextView
        get() = requireView().findViewById(R.id.f_super_sign_up_passport_reason_text)

    override val rulesConfirmation: RulesView get() =
        requireView().findViewById(R.id.f_sign_up_super_passport_rules)

    /**
     * Builds the date picker and sets the passport field's starting input rules; it runs from the
     * base class with the inflated view.
     */
    override fun setupUi(view: View, savedInstanceState: Bundle?) {

        // Today's date is the dialog's starting selection.
        val c = Calendar.getInstance()

        dateDialog = DatePickerDialog(baseActivity,
                    DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                        Calendar.getInstance().apply {
                            set(year, monthOfYear, dayOfMonth)
                            // Calendar.set and the picker both use zero-based months, so choosing
                            // 5 March 2020 gives monthOfYear 2 and set(2020, 2, 5); the time of
                            // day stays at the current clock time because only the date fields are
                            // replaced.
                            passportTimeStamp.text =
                                dateFormatFactory.getDateWithYear().format(timeInMillis)
                        }
                    },
                    c.get(Calendar.YEAR),
                    c.get(Calendar.MONTH),
                    c.get(Calendar.DAY_OF_MONTH)
            )

        // With touch focus off, a tap on the field reaches the click listener and opens the
        // dialog, so the date is picked instead of typed.
        passportTimeStamp.inputEt.isFocusableInTouchMode = false
        passportTimeStamp.inputEt.setOnClickListener {
            dateDialog?.show()
        }

        // Same ten-digit mask that the RUSSIAN_PASSPORT branch applies, so the field has that
        // format before docType first emits.
        passport.addMask("#### ######")
    }

    /**
     * Picks the explanation text from the reason's type; the when has no else branch, so as an
     * expression it must cover every Type value and a new value breaks compilation here.
     */
    fun drawReason(reason: IVerificationMethodViewModel.VerificationMethodDTO.HasProcess) {
        verificationInfo.text = baseActivity.getText(
            when (reason.type) {
                VerificationMethodFragment.Type.QIWI_VERIFICATION -> R.string.sign_up_field_user_exists_qiwi
                VerificationMethodFragment.Type.CARD_VERIFICATION -> R.string.sign_up_field_user_exists
            }
        )
    }

    /**
     * Hides the form and shows the loader; the flow callbacks call this from onProcessing.
     */
    fun showLoading() {
        content.gone()
        loader.visible()
    }

    /**
     * Reverses showLoading; each flow callback outcome that opens a dialog calls this first so the
     * dialog is not shown over a spinner.
     */
    fun hideLoading() {
        loader.gone()
        content.visible()
    }

    fun continueProcess() {
        viewModel.continueProcess()
    }

    /**
     * The base class's observers are set up first, and then each form field is bound to the view
     * model.
     */
    override fun setupObservers() {
        super.setupObservers()

        // Errors for this field are keyed "passport", and its text changes reach a closure holding
        // the view model on the UI thread.
        passport.listenForErrors("passport")
                        .textChanges.reactOnUi(
                SuperSignUpPassportVerificationFragmentSetupObserversClosure(viewModel)
        )

        // The spinner's selection stream is delivered asynchronously to a closure holding the view
        // model.
        documetType.getSelectedItem().runAsync(SuperSignUpPassportVerificationFragmentSetupObserversClosure2(viewModel))

        // distinctUntilChanged stops a repeated emission of the same type from wiping what the
        // user has typed.
        viewModel.docType
                .distinctUntilChanged().reactOnUi(
            {
                // On a type change the old text is cleared before the mask changes, so a number
                // entered in one format is not kept under the other.
                when (it) {
                    DocType.RUSSIAN_PASSPORT -> {
                        passport.clearText()
                        passport.addMask("#### ######")
                        // Russian passports take digits only in the "#### ######" shape, four
                        // digits then six.
                        passport.useDigits = true
                    }
                    DocType.FOREIGN_PASSPORT -> {
                        passport.clearText()
                        passport.removeMask()
                        // Foreign passports lose the mask and accept any characters.
                        passport.useDigits = false
                    }
                }
            }
        )

        // Errors for the date field are keyed "timestamp"; skip(1) drops the first emitted text,
        // so only later texts are parsed.
        passportTimeStamp.listenForErrors("timestamp")
                .textChanges
                .skip(1)
                .map {
                    // Parses the text with the same format the picker wrote it in; a string that
                    // does not parse raises an error that onErrorReturn replaces with its
                    // closure's value.
                    dateFormatFactory.getDateWithYear().parse(it)
                }
                .onErrorReturn(SuperSignUpPassportVerificationFragmentSetupObserversClosure5).reactOnUi(
                    SuperSignUpPassportVerificationFragmentSetupObserversClosure6(viewModel)
        )
        }

    /**
     * Inner-class instance, so it holds this fragment and can reach its loader, dialogs and
     * onNextHandle.
     */
    var qiwiFlowCallback: QiwiFlowCallback = weak().let { QiwiFlowCallback() }

    /**
     * Inner-class instance for the card flow, likewise bound to this fragment.
     */
    var cardFlowCallback: CardFlowCallback = weak().let { CardFlowCallback() }

    /**
     * Turns card-verification process states into loader changes and dialogs on this fragment.
     */
    inner class CardFlowCallback: CardVerificationHandle.FlowCallback {
        /**
         * The fragment that the callback belongs to.
         */
        val fragment: SuperSignUpPassportVerificationFragment
            get() = this@SuperSignUpPassportVerificationFragment

        override fun createProcess(stateCallback: StateCallback<com.meldalor.tsupis.verification.model.card_verification.CreateProcess>) {
        }

        /**
         * The !! throws NullPointerException on a null state. A terminal error gets an OK button
         * with a closure, but a non-terminal error gets a plain OK. That branch reads lastError
         * with !!, so it throws if both errors are null, and a null message shows as an empty
         * string.
         */
        override fun onError(state: CardVerificationHandle.ProcessState?) {
            val processState = state!!
            hideLoading()
            when {
                processState.terminalError!= null -> {

                    dialogFactory.create(
                            DialogAttributes.withMessage(
                                    baseActivity.getString(R.string.err),
                                    processState.terminalError!!.retrieveUiErrorMessage() ?: "",
                                    isCancelable = false,
                                    buttons = listOf(
                                            DialogAttributes.Button(
                                                    baseActivity.getString(R.string.general_ok),
                                                    SuperSignUpPassportVerificationFragmentCardFlowCallbackOnErrorClosure(this)
                                            )
                                    )
                            )
                    ).show()
                }
                else -> {
                    dialogFactory.create(
                            DialogAttributes.withMessage(
                                    baseActivity.getString(R.string.err),
                                    processState.lastError!!.retrieveUiErrorMessage() ?: "",
                                    isCancelable = false,
                                    buttons = listOf(
                                            DialogAttributes.Button(
                                                    baseActivity.getString(R.string.general_ok)
                                            )
                                    )
                            )
                    ).show()
                }
            }
        }

        /**
         * Any processing state swaps the form for the loader until a later callback hides it.
         */
        override fun onProcessing(processState: CardVerificationHandle.ProcessState) {
            showLoading()
        }

        /**
         * The dialog title marks the rejection, and the body is the process's suggested message or
         * the generic failure text when that is null. The retry button runs a closure holding this
         * callback.
         */
        override fun onRejected(processState: CardVerificationHandle.ProcessState) {

            hideLoading()
            dialogFactory.create(
                    DialogAttributes.withMessage(
                            baseActivity.getString(R.string.error_verification_rejected),
                            processState.suggestedRejectionMessage
                                    ?: baseActivity.getString(R.string.error_verification_failed),
                            isCancelable = false,
                            buttons = listOf(
                                    DialogAttributes.Button(
                                            baseActivity.getString(R.string.action_retry),
                                            SuperSignUpPassportVerificationFragmentCardFlowCallbackOnRejectedClosure(this)
                                    )
                            )
                    )
            ).show()
        }

        /**
         * Shows the success dialog; its close button runs a closure holding this callback, and the
         * dialog cannot be dismissed any other way.
         */
        override fun onComplete(processState: CardVerificationHandle.ProcessState) {
            hideLoading()

            dialogFactory.create(DialogAttributes.withMessage(
                    baseActivity.getString(R.string.super_sign_up_success),
                    baseActivity.getString(R.string.verification_qiwi_success),
                    isCancelable = false,
                    buttons = listOf(
                            DialogAttributes.Button(
                                    baseActivity.getString(R.string.general_close),
                                    SuperSignUpPassportVerificationFragmentCardFlowCallbackOnCompleteClosure(this)
                            )
                    )
            )).show()
        }

        /**
         * Exceptions from the flow are wrapped in ErrorData so the dialog factory builds its
         * message from the throwable.
         */
        override fun onFailure(failure: Throwable) {
            hideLoading()
            dialogFactory.create(
                    DialogAttributes.fromError(
                            baseActivity,
                            ErrorData.fromException(failure)
                    )
            ).show()
        }

        override fun onCancelled(application: CardVerificationHandle.ProcessState) {
        }

        /**
         * The handler is assigned before the error check, so the closure holding this
         * stateCallback replaces any earlier one whether or not an error dialog follows.
         */
        override fun sendPassport(
            processState: CardVerificationHandle.ProcessState,
            stateCallback: StateCallback<com.meldalor.tsupis.verification.model.card_verification.SendPassport>,
            processCanceller: CardVerificationHandle.ICanceller,
            error: AbstractProcessState.Error?,
            ) {
            onNextHandle = SuperSignUpPassportVerificationFragmentCardFlowCallbackSendPassportClosure(this, stateCallback)

            // A non-null error hides the loader and shows its message with a plain OK button; with
            // no error the fragment keeps its current views.
            if (error != null) {
                hideLoading()
                dialogFactory.create(
                        DialogAttributes.withMessage(
                                baseActivity.getString(R.string.err),
                                error.retrieveUiErrorMessage() ?: "",
                                isCancelable = false,
                                buttons = listOf(
                                        DialogAttributes.Button(
                                                baseActivity.getString(R.string.general_ok)
                                        )
                                )
                        )
                ).show()
            }
        }

        override fun sendSmsCode(
            processState: CardVerificationHandle.ProcessState,
            callback: StateCallback<SendSmsCode>,
            phoneNumber: String?,
            codeLength: Int?,
            processCanceller: CardVerificationHandle.ICanceller,
            error: AbstractProcessState.Error?,
            ) {
            //NOTHING TO DO HERE
        }

    }

    /**
     * Turns Qiwi verification process states into the same loader and dialog handling as the card
     * callback, with Qiwi's own state and canceller types.
     */
    inner class QiwiFlowCallback : QiwiVerificationHandle.FlowCallback {
        /**
         * The fragment that the callback belongs to.
         */
        val fragment: SuperSignUpPassportVerificationFragment
            get() = this@SuperSignUpPassportVerificationFragment


        override fun createProcess(stateCallback: StateCallback<CreateProcess>) { }

        /**
         * The state is non-null here, so only the branch logic matters. A terminal error's OK runs
         * a closure, but otherwise lastError is read with !! and throws if it is also null.
         */
        override fun onError(processState: QiwiVerificationHandle.ProcessState) {
            hideLoading()
            when {
                processState.terminalError!= null -> {

                    dialogFactory.create(
                            DialogAttributes.withMessage(
                                    baseActivity.getString(R.string.err),
                                    processState.terminalError!!.retrieveUiErrorMessage() ?: "",
                                    isCancelable = false,
                                    buttons = listOf(
                                            DialogAttributes.Button(
                                                    baseActivity.getString(R.string.general_ok),
                                                    SuperSignUpPassportVerificationFragmentQiwiFlowCallbackOnErrorClosure(this)
                                            )
                                    )
                            )
                    ).show()
                }
                else -> {
                    dialogFactory.create(
                            DialogAttributes.withMessage(
                                    baseActivity.getString(R.string.err),
                                    processState.lastError!!.retrieveUiErrorMessage() ?: "",
                                    isCancelable = false,
                                    buttons = listOf(
                                            DialogAttributes.Button(
                                                    baseActivity.getString(R.string.general_ok)
                                            )
                                    )
                            )
                    ).show()
                }
            }

        }

        /**
         * Shows the loader for every processing state the Qiwi flow reports.
         */
        override fun onProcessing(processState: QiwiVerificationHandle.ProcessState) {
            showLoading()
        }

        /**
         * Uses the suggested rejection message when present, else the generic failure text; retry
         * runs a closure holding this callback.
         */
        override fun onRejected(processState: QiwiVerificationHandle.ProcessState) {
            hideLoading()
            dialogFactory.create(
                    DialogAttributes.withMessage(
                            baseActivity.getString(R.string.error_verification_rejected),
                            processState.suggestedRejectionMessage
                                    ?: baseActivity.getString(R.string.error_verification_failed),
                            isCancelable = false,
                            buttons = listOf(
                                    DialogAttributes.Button(
                                            baseActivity.getString(R.string.action_retry),
                                            SuperSignUpPassportVerificationFragmentQiwiFlowCallbackOnRejectedClosure(this)
                                    )
                            )
                    )
            ).show()
        }

        /**
         * Unlike the card flow, success offers two buttons, each running its own closure that
         * holds this callback.
         */
        override fun onComplete(processState: QiwiVerificationHandle.ProcessState) {
            hideLoading()

            dialogFactory.create(DialogAttributes.withMessage(
                    baseActivity.getString(R.string.super_sign_up_success),
                    baseActivity.getString(R.string.verification_qiwi_success),
                    isCancelable = false,
                    buttons = listOf(
                            DialogAttributes.Button(
                                    baseActivity.getString(R.string.make_deposit),
                                    SuperSignUpPassportVerificationFragmentQiwiFlowCallbackOnCompleteClosure(this)
                            ),
                            DialogAttributes.Button(
                                    baseActivity.getString(R.string.general_close),
                                    SuperSignUpPassportVerificationFragmentQiwiFlowCallbackOnCompleteClosure2(this)
                            )
                    )
            )).show()
        }

        override fun onCancelled(processState: QiwiVerificationHandle.ProcessState) { }

        /**
         * Builds the error dialog from the throwable through ErrorData, as the card flow does.
         */
        override fun onFailure(failure: Throwable) {
            hideLoading()
             dialogFactory.create(
                     DialogAttributes.fromError(
                             baseActivity,
                             ErrorData.fromException(failure)
                     )
             ).show()
        }

        override fun sendPassport(
            processState: QiwiVerificationHandle.ProcessState,
            stateCallback: StateCallback<com.meldalor.tsupis.verification.model.verification_qiwi.SendPassport>,
            verificationLevel: String?,
            canceler: QiwiVerificationHandle.ICanceller,
            error: AbstractProcessState.Error?,
            ) {
                // Replaces onNextHandle with a closure holding this step's stateCallback; it is
                // set before any error is shown.
                onNextHandle = SuperSignUpPassportVerificationFragmentQiwiFlowCallbackSendPassportClosure(this, stateCallback)

                // Only a returned error hides the loader and raises a dialog, with an empty
                // message when the error has none.
                if (error != null) {
                    hideLoading()
                    dialogFactory.create(
                            DialogAttributes.withMessage(
                                    baseActivity.getString(R.string.err),
                                    error.retrieveUiErrorMessage() ?: "",
                                    isCancelable = false,
                                    buttons = listOf(
                                            DialogAttributes.Button(
                                                    baseActivity.getString(R.string.general_ok)
                                            )
                                    )
                            )
                    ).show()
                }
        }

        override fun sendSmsCode(
            processState: QiwiVerificationHandle.ProcessState,
            callback: StateCallback<SendSmsCode>,
            phoneNumber: String?,
            codeLength: Int?,
            processCanceller: QiwiVerificationHandle.ICanceller,
            error: AbstractProcessState.Error?,
            ) {
            //NOTHING TO DO HERE
        }

    }

    /**
     * Argument keys shared by instantiate and the lazy type and processId properties; changing one
     * side alone breaks the lookup.
     */
    companion object {

        private const val PROCESS_ID = "process_id"
        private const val TYPE = "type"

        /**
         * Puts processId in as a string and type in as a Serializable under the companion keys, so
         * the fragment can rebuild both from its arguments.
         */
        fun instantiate(
            processId: String,
            type: VerificationMethodFragment.Type
            ) =
                    SuperSignUpPassportVerificationFragment().apply {
                        arguments = Bundle().apply {
                            putString(PROCESS_ID, processId)
                            putSerializable(TYPE, type)
                        }
                    }
    }
}
