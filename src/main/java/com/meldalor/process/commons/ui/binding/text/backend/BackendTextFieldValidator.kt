package com.meldalor.process.commons.ui.binding.text.backend

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.meldalor.process.commons.ui.binding.text.common.InputFilterUpdate
import com.meldalor.process.commons.ui.binding.text.common.TextUpdate
import com.meldalor.process.commons.ui.binding.text.common.TextViewGlue
import com.meldalor.process.commons.ui.binding.text.common.TextViewInfo
import com.meldalor.process.commons.ui.binding.text.common.TextViewValidationData
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

/**
 * Combines text, input filters, focus, visibility and the mandatory flag of a text field into one
 * glue object, validating the text on every change (as the process core's validator of the same
 * name does, plus the input filters). Input filters are optional: the stream starts without them.
 */
class BackendTextFieldValidator(
    rxTextChanges: Observable<TextUpdate>,
    rxInputFilterChanges: Observable<InputFilterUpdate>,
    rxFocusChanges: Observable<Boolean>,
    rxVisibilityChanges: Observable<Boolean>,
    rxIsMandatory: Observable<Boolean>,
    validate: (text: String, isMandatory: Boolean) -> TextViewValidationData,
    rxRevalidateSignal: Observable<Unit> = Observable.empty()
) {

    private val rxFocusInfo = rxFocusChanges
        .scan(TextViewInfo.FocusInfo(false, false)) { prevFocusInfo, newHasFocus ->
            TextViewInfo.FocusInfo(newHasFocus, prevFocusInfo.hasEverBeenInFocus || newHasFocus)
        }

    private val rxTextInfo = rxTextChanges
        .map { TextViewInfo.InputInfo(it, System.currentTimeMillis()) }

    private val rxInputFiltersInfo: Observable<Optional<TextViewInfo.InputFiltersInfo>> = rxInputFilterChanges
        .map { TextViewInfo.InputFiltersInfo(it).toOptional() }
        .startWith(None)

    private val rxViewInfo: Observable<TextViewInfo> = Observables.combineLatest(
        rxFocusInfo,
        rxTextInfo,
        rxInputFiltersInfo
    ) { focusInfo, inputInfo, inputFiltersInfo -> TextViewInfo(focusInfo, inputInfo, inputFiltersInfo.toNullable()) }

    val rxValidationData: Observable<TextViewGlue> = Observables.combineLatest(
        rxRevalidateSignal.startWith(Unit),
        rxVisibilityChanges,
        rxIsMandatory,
        rxViewInfo
    ) { _, isVisible, isMandatory, textViewInfo ->
        TextViewGlue(
            textViewInfo,
            isVisible,
            isMandatory,
            validate(textViewInfo.inputInfo.text.text.toString(), isMandatory)
        )
    }
}
