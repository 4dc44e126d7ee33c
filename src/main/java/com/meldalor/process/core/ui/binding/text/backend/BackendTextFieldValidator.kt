/*
 * Merges text, focus, visibility, mandatory and revalidate streams into TextViewGlue values, each
 * of which carries the result of running validate on the current text. Focus is folded into a
 * running record of whether the field has ever had focus, and each text update is stamped with a
 * time. Nothing is emitted until the text stream, visibility and mandatory have each produced a
 * value. After that, every new value from any source triggers validate again.
 */
package com.meldalor.process.core.ui.binding.text.backend

import androidx.lifecycle.LifecycleObserver
import com.meldalor.process.core.ui.binding.text.common.TextUpdate
import com.meldalor.process.core.ui.binding.text.common.TextViewGlue
import com.meldalor.process.core.ui.binding.text.common.TextViewInfo
import com.meldalor.process.core.ui.binding.text.common.TextViewValidationData
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

class BackendTextFieldValidator(
    rxTextChanges: Observable<TextUpdate>,
    rxFocusChanges: Observable<Boolean>,
    rxVisibilityChanges: Observable<Boolean>,
    rxIsMandatory: Observable<Boolean>,
    validate: (text: String, isMandatory: Boolean) -> TextViewValidationData,
    rxRevalidateSignal: Observable<Unit> = Observable.empty()
) : LifecycleObserver {

    /**
     * scan emits its seed first, so focus info exists before any focus event. hasEverBeenInFocus
     * latches: the inputs true then false give (true, true) and then (false, true).
     */
    private val rxFocusInfo = rxFocusChanges
        .scan(
            TextViewInfo.FocusInfo(false, false),
            { prevFocusInfo, newHasFocus ->
                TextViewInfo.FocusInfo(
                    newHasFocus,
                    prevFocusInfo.hasEverBeenInFocus || newHasFocus
                )
            })

    private val rxTextInfo = rxTextChanges
        .map { TextViewInfo.InputInfo(it, System.currentTimeMillis()) }

    private val rxViewInfo: Observable<TextViewInfo> = Observables.combineLatest(
        rxFocusInfo,
        rxTextInfo
    ) { focusInfo, inputInfo -> TextViewInfo(focusInfo, inputInfo) }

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
