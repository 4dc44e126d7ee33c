package com.meldalor.process.commons.ui.binding.codeconfirm.backend

import com.meldalor.core.commons.ui.widget.digitalcode.CodeConfirmState
import com.meldalor.process.commons.ui.binding.codeconfirm.common.DigitalCodeGlue
import com.meldalor.process.commons.ui.binding.text.common.TextUpdate
import com.meldalor.process.commons.ui.binding.text.common.TextViewInfo
import com.meldalor.process.commons.ui.binding.text.common.TextViewValidationData
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

/**
 * Combines the code state, text, focus, visibility and the mandatory flag of a digital code field
 * into one glue object, validating the code on every change (as the process core's validator of
 * the same name does). A code field has no input filters.
 */
class BackendDigitalCodeValidator(
    rxStateChanges: Observable<CodeConfirmState>,
    rxTextChanges: Observable<TextUpdate>,
    rxFocusChanges: Observable<Boolean>,
    rxVisibilityChanges: Observable<Boolean>,
    rxIsMandatory: Observable<Boolean>,
    validate: (text: String, isMandatory: Boolean) -> TextViewValidationData,
    rxRevalidateSignal: Observable<Unit> = Observable.empty()
) {

    private val rxFocusInfo: Observable<TextViewInfo.FocusInfo> = rxFocusChanges
        .scan(TextViewInfo.FocusInfo(false, false)) { prevFocusInfo, isInFocus ->
            TextViewInfo.FocusInfo(
                isInFocus = isInFocus,
                hasEverBeenInFocus = prevFocusInfo.hasEverBeenInFocus || isInFocus
            )
        }

    private val rxTextInfo: Observable<TextViewInfo.InputInfo> = rxTextChanges
        .map { update -> TextViewInfo.InputInfo(text = update, timestampMillis = System.currentTimeMillis()) }

    private val rxViewInfo: Observable<TextViewInfo> = Observables
        .combineLatest(rxFocusInfo, rxTextInfo) { focusInfo, inputInfo ->
            TextViewInfo(focusInfo = focusInfo, inputInfo = inputInfo, inputFiltersInfo = null)
        }

    val rxValidationData: Observable<DigitalCodeGlue> = Observables.combineLatest(
        rxRevalidateSignal.startWith(Unit),
        rxStateChanges,
        rxVisibilityChanges,
        rxIsMandatory,
        rxViewInfo
    ) { _, state, isVisible, isMandatory, viewInfo ->
        DigitalCodeGlue(
            fieldInfo = viewInfo,
            isVisible = isVisible,
            isMandatory = isMandatory,
            validationData = validate(viewInfo.inputInfo.text.text.toString(), isMandatory),
            codeState = state
        )
    }
}
