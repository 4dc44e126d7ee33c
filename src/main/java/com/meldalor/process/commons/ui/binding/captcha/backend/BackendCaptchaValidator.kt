package com.meldalor.process.commons.ui.binding.captcha.backend

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.meldalor.process.commons.domain.captcha.CaptchaState
import com.meldalor.process.commons.ui.binding.captcha.common.CaptchaGlue
import com.meldalor.process.commons.ui.binding.text.common.InputFilterUpdate
import com.meldalor.process.commons.ui.binding.text.common.TextUpdate
import com.meldalor.process.commons.ui.binding.text.common.TextViewInfo
import com.meldalor.process.commons.ui.binding.text.common.TextViewValidationData
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

/**
 * Combines captcha state, text, input filters, focus, visibility and the mandatory flag into one
 * glue object, validating the text against the captcha state on every change (as the process
 * core's validator of the same name does, plus the input filters).
 */
class BackendCaptchaValidator(
    rxState: Observable<CaptchaState>,
    rxTextChanges: Observable<TextUpdate>,
    rxInputFilterChanges: Observable<InputFilterUpdate>,
    rxFocusChanges: Observable<Boolean>,
    rxVisibilityChanges: Observable<Boolean>,
    rxIsMandatory: Observable<Boolean>,
    validate: (String, CaptchaState, Boolean) -> TextViewValidationData,
    rxRevalidateSignal: Observable<Unit> = Observable.empty()
) {
    private val rxFocusInfo = rxFocusChanges
        .scan(TextViewInfo.FocusInfo(false, false)) { prevFocusInfo, isInFocus ->
            TextViewInfo.FocusInfo(isInFocus, prevFocusInfo.hasEverBeenInFocus || isInFocus)
        }

    private val rxTextInfo = rxTextChanges.map { inputInfo ->
        TextViewInfo.InputInfo(inputInfo, System.currentTimeMillis())
    }

    private val rxInputFiltersInfo: Observable<Optional<TextViewInfo.InputFiltersInfo>> = rxInputFilterChanges
        .map { TextViewInfo.InputFiltersInfo(it).toOptional() }
        .startWith(None)

    private val rxViewInfo: Observable<TextViewInfo> = Observables.combineLatest(rxFocusInfo, rxTextInfo, rxInputFiltersInfo)
    { focusInfo, inputInfo, inputFiltersInfo ->
        TextViewInfo(focusInfo, inputInfo, inputFiltersInfo.toNullable())
    }

    val rxValidationData: Observable<CaptchaGlue> = Observables.combineLatest(
        rxRevalidateSignal.startWith(Unit),
        rxState,
        rxVisibilityChanges,
        rxIsMandatory,
        rxViewInfo
    ) { _, state, isVisible, isMandatory, info ->
        CaptchaGlue(
            info,
            isVisible,
            isMandatory,
            validate(info.inputInfo.text.text.toString(), state, isMandatory),
            state
        )
    }
}
