/*
 * Turns captcha state, text, focus, visibility, the mandatory flag and a revalidate signal into
 * CaptchaGlue values that carry the latest view info, flags, state and the result of validate.
 * Focus and text are first merged into a TextViewInfo, which then joins the other inputs in one
 * combineLatest.
 */
package com.meldalor.process.core.ui.binding.captcha.backend

import androidx.lifecycle.LifecycleObserver
import com.meldalor.process.core.ui.binding.captcha.common.CaptchaGlue
import com.meldalor.process.core.ui.binding.text.common.TextUpdate
import com.meldalor.process.core.ui.binding.text.common.TextViewInfo
import com.meldalor.process.core.ui.binding.text.common.TextViewValidationData
import com.meldalor.process.core.ui.data.CaptchaState
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

class BackendCaptchaValidator(
    rxStateChanges: Observable<CaptchaState>,
    rxTextChanges: Observable<TextUpdate>,
    rxFocusChanges: Observable<Boolean>,
    rxVisibilityChanges: Observable<Boolean>,
    rxIsMandatory: Observable<Boolean>,
    validate: (String, CaptchaState, Boolean) -> TextViewValidationData,
    rxRevalidateSignal: Observable<Unit> = Observable.empty()
) : LifecycleObserver {
    /**
     * The seeded scan emits (false, false) on subscription; focus true then false yields (true,
     * true) then (false, true).
     */
    private val rxFocusInfo = rxFocusChanges
        .scan(TextViewInfo.FocusInfo(false, false)) { prevFocusInfo, isInFocus ->
            TextViewInfo.FocusInfo(isInFocus, prevFocusInfo.hasEverBeenInFocus || isInFocus)
        }

    private val rxTextInfo = rxTextChanges.map { inputInfo ->
        TextViewInfo.InputInfo(inputInfo, System.currentTimeMillis())
    }

    private val rxViewInfo = Observables.combineLatest(rxFocusInfo, rxTextInfo)
    { focusInfo, inputInfo ->
        TextViewInfo(focusInfo, inputInfo)
    }

    /**
     * startWith(Unit) allows a first result without a revalidate signal, and each later signal
     * reruns validate; nothing emits until state, visibility, mandatory flag and text have all
     * emitted.
     */
    val rxValidationData: Observable<CaptchaGlue> = Observables.combineLatest(
        rxRevalidateSignal.startWith(Unit),
        rxStateChanges,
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
