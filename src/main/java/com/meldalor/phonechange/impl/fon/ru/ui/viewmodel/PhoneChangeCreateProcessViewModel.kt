/*
 * Drives the step where a phone number is added, changed or confirmed. Two behavior relays hold
 * the loaded list of phone codes and the chosen code, and the chosen code is mirrored into the
 * code field and supplies the length limits for validating the number. updateState picks which
 * fields show for the flow type and runs updatePhoneCodeState, which selects a code from the
 * loaded list and publishes the input widget state. acceptCreateProcess joins the code and number
 * text and hands the result to the orchestrator. Both relays replay their latest value, so
 * code-dependent work runs as soon as the formats are loaded, whenever it is requested.
 */
package com.meldalor.phonechange.impl.fon.ru.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.solrerix.core.common.ext.stripPhoneNumber
import com.solrerix.ui.core.common.ext.asPhoneNumber
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.ext.getInstanceOrNull
import com.meldalor.core.phonemask.api.domain.IPhoneMaskRepository
import com.meldalor.core.phonemask.api.domain.data.PhoneFormat
import com.meldalor.core.phonemask.impl.fon.ui.widget.PhoneInputState
import com.meldalor.phonechange.api.ui.data.PhoneFlowType
import com.meldalor.phonechange.commons.fon.ui.view.data.PhoneChangeViewState
import com.meldalor.phonechange.impl.fon.ru.ui.data.PhoneFormatData
import com.meldalor.phonechange.impl.fon.ru.ui.viewmodel.orchestrator.IPhoneChangeOrchestratorViewModel
import com.meldalor.process.commons.fon.ui.helper.VerificationUtils
import com.meldalor.process.commons.ui.binding.base.backend.IBackendView
import com.meldalor.process.commons.ui.binding.text.backend.BackendTextView
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.rxkotlin.addTo

class PhoneChangeCreateProcessViewModel(
    scopeProvider: IScopesProvider,
    schedulerProvider: ISchedulerProvider,
    orchestrator: IPhoneChangeOrchestratorViewModel,
    private val appMetaInfo: IAppMetaInfo,
    phoneMaskRepository: IPhoneMaskRepository
) : TsupisBasePhoneChangeViewModel<PhoneChangeViewState.CreateProcessViewState>(scopeProvider, schedulerProvider, orchestrator),
    IPhoneChangeCreateProcessViewModel {

    /**
     * Latest loaded code list, or an empty list when getInstanceOrNull gives null; subscribers
     * that arrive before loading wait for the first list.
     */
    private val rxPhoneCodes = BehaviorRelay.create<List<PhoneFormat>>()
    /**
     * Current code choice, set from the dialog or by updatePhoneCodeState; it starts empty, so
     * reading .value gives null until a code is chosen.
     */
    private val rxSelectedPhoneCode = BehaviorRelay.create<PhoneFormat>()

    override val viewStateTag: String
        get() = "createProcess"

    /**
     * Display of the existing number; hidden until updateState shows it and left out of
     * fieldsForValidation.
     */
    override val currentPhoneField: BackendTextView = BackendTextView(
        { value, isRequired -> VerificationUtils.verifyNotEmptyIfMandatory(value, isRequired) },
        isMandatoryByDefault = true,
        isVisibleByDefault = false
    )

    override val phoneCodeField: BackendTextView = BackendTextView(
        { value, isRequired -> VerificationUtils.verifyPhoneCode(value, isRequired) },
        isMandatoryByDefault = true,
        isVisibleByDefault = true
    )

    /**
     * Length limits come from the selected code at the moment validation runs, and both are null
     * while no code is chosen. Only digits are counted, so "(912) 345" is checked as "912345".
     */
    override val phoneField: BackendTextView = BackendTextView(
        { value, isRequired ->
            rxSelectedPhoneCode.value.let { phoneCode ->
                VerificationUtils.verifyPhone(phoneCode?.phoneMinLength, phoneCode?.phoneMaxLength, value.filter { it.isDigit() }, isRequired)
            }
        },
        isMandatoryByDefault = true,
        isVisibleByDefault = true
    )

    override val fieldsForValidation: Array<IBackendView> = arrayOf(phoneCodeField, phoneField)

    override val phoneInputState = MutableLiveData<PhoneInputState>()
    override val phoneCodeDialogEvent = SingleLiveEvent<List<PhoneFormatData>>()
    override val changeNumberButtonVisibility = MutableLiveData(false)
    override val changePhoneInputWidgetVisibility = MutableLiveData(false)

    init {
        // The map is used only for its side effect of filling rxPhoneCodes.
        phoneMaskRepository.getAvailablePhoneFormats()
            .map { rxPhoneCodes.accept(it.getInstanceOrNull() ?: emptyList()) }
            .subscribe()
            .addTo(scopeProvider.onClearDisposables)

        // Every new choice, whether from the dialog or automatic, writes its code text into
        // phoneCodeField, which newNumber later reads.
        rxSelectedPhoneCode
            .subscribe { phoneCodeField.syncTextWithBackend(text = it.code) }
            .addTo(scopeProvider.onClearDisposables)

    }

    /**
     * Marks the entry equal to the current choice; a format with country X and code +7 gets the
     * title "X (+7)".
     */
    override fun openPhoneCodeChooser() {
        rxPhoneCodes.map { phoneCodes ->
                val selectedPhoneFormat: PhoneFormat? = rxSelectedPhoneCode.value
                phoneCodes.map {
                    PhoneFormatData(
                        title = IStringVO.Plain("${it.country} (${it.code})"),
                        payload = it,
                        isSelected = selectedPhoneFormat == it
                    )
                }
            }.subscribeTo(phoneCodeDialogEvent)
    }

    /**
     * Switches from confirming the known number back to manual input: the phone field, filled with
     * the current number in CONFIRM, is cleared and a code is picked again.
     */
    override fun onChangeNumberClick() {
        changeNumberButtonVisibility.postValue(false)
        phoneField.syncTextWithBackend("")

        phoneCodeField.isVisible = true
        phoneField.isVisible = true

        updatePhoneCodeState()
    }

    override fun selectPhoneCode(phoneCode: PhoneFormat) {
        rxSelectedPhoneCode.accept(phoneCode)
    }

    override fun acceptCreateProcess() {
        // Code text and number text are joined, e.g. "+7" and "912 345" into "+7912 345", then
        // passed through stripPhoneNumber before reaching the orchestrator.
        orchestrator.acceptCreateProcess(newNumber.stripPhoneNumber())
    }

    private val newNumber: String get() = "${phoneCodeField.currentText}${phoneField.currentText}"

    override fun updateState(state: PhoneChangeViewState.CreateProcessViewState) {
        // ADD and CHANGE always show the input widget; CONFIRM leaves
        // changePhoneInputWidgetVisibility as it was.
        when (state.type) {
            PhoneFlowType.ADD -> {
                currentPhoneField.isVisible = false
               updatePhoneCodeState()
               changePhoneInputWidgetVisibility.postValue(true)
            }
            PhoneFlowType.CHANGE -> {
                val phone = state.currentPhoneNumber?.asPhoneNumber()
                // With no current number to show, CHANGE behaves like ADD.
                if (phone.isNullOrBlank()) {
                    currentPhoneField.isVisible = false
                } else {
                    currentPhoneField.syncTextWithBackend(phone)
                    currentPhoneField.isVisible = true
                }
                updatePhoneCodeState()
                changePhoneInputWidgetVisibility.postValue(true)
            }
            PhoneFlowType.CONFIRM -> {
                val phone = state.currentPhoneNumber?.asPhoneNumber()
                if (phone.isNullOrBlank()) {
                    currentPhoneField.isVisible = false
                    updatePhoneCodeState()
                } else {
                    // A known number is only shown for confirmation: the inputs are hidden,
                    // phoneField gets the same text so that newNumber includes it, and the change
                    // button lets the user switch to input.
                    phoneCodeField.isVisible = false
                    phoneField.isVisible = false

                    currentPhoneField.isVisible = true
                    currentPhoneField.syncTextWithBackend(phone)
                    phoneField.syncTextWithBackend(phone)

                    changeNumberButtonVisibility.postValue(true)
                }
            }
        }
    }

    /**
     * Runs on every emission of the code list, including the replayed current one; a found code
     * becomes the selection, which also refills phoneCodeField through the init subscription.
     */
    private fun updatePhoneCodeState() {
        rxPhoneCodes.map { availablePhoneCodes ->
                val isSingleMode = availablePhoneCodes.size == 1
                val tmpPhoneCode = tryToFindCurrentPhoneCode(
                    isSingleMode = isSingleMode,
                    availablePhoneCodes = availablePhoneCodes,
                    currentPhone = currentPhoneField.currentText.toString()
                )
                if (tmpPhoneCode == null) {
                    PhoneInputState.Empty
                } else {
                    rxSelectedPhoneCode.accept(tmpPhoneCode)
                    PhoneInputState.InputPhoneCode(tmpPhoneCode, isSingleMode)
                }
            }.subscribeTo(phoneInputState)
    }

    // Picks the code that prefixes the current phone or belongs to the default country, else the first available one.
    private fun tryToFindCurrentPhoneCode(
        isSingleMode: Boolean,
        availablePhoneCodes: List<PhoneFormat>,
        currentPhone: String
    ): PhoneFormat? {
        return if (isSingleMode) {
            availablePhoneCodes.first()
        } else {
            // minOfOrNull compares code strings, so from "+7" and "+44" it takes "+44" because '4'
            // < '7'. Its length sets how many leading characters of the current phone are
            // compared, and an empty list returns null here.
            val defaultCode = availablePhoneCodes.minOfOrNull { it.code } ?: return null
            // A phone shorter than that prefix, such as empty text when no current number is
            // shown, falls back to the first code.
            if (currentPhone.length < defaultCode.length) {
                return availablePhoneCodes.firstOrNull()
            } else {
                val phoneCodeFromPhone = currentPhone.substring(0, defaultCode.length)
                val defaultCountriesIso = appMetaInfo.defaultCountriesIso.first()
                // List order decides: the first entry wins if its code starts with the phone's
                // prefix or its iso equals the first default ISO ignoring case. For example, the
                // prefix "+44" matches the code "+44".
                return availablePhoneCodes.firstOrNull {
                    it.code.startsWith(phoneCodeFromPhone) ||
                            it.iso.equals(other = defaultCountriesIso, ignoreCase = true)
                } ?: availablePhoneCodes.firstOrNull()
            }
        }
    }
}
