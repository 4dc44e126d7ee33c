/*
 * Merges code-confirm state, text, focus, visibility and mandatory flags into a stream of
 * DigitalCodeGlue snapshots, each holding the result of the supplied validate function for the
 * current text. Focus events are folded into a running record of past focus, and each text update
 * is stamped with the time it arrived. Nothing is emitted until the state, text, visibility and
 * mandatory streams have each emitted once; after that any new value on any input re-runs
 * validation.
 */
package com.meldalor.process.core.ui.binding.codeconfirm.backend

import androidx.lifecycle.LifecycleObserver
import com.meldalor.process.core.ui.binding.codeconfirm.common.DigitalCodeGlue
import com.meldalor.process.core.ui.binding.text.common.TextUpdate
import com.meldalor.process.core.ui.binding.text.common.TextViewInfo
import com.meldalor.process.core.ui.binding.text.common.TextViewValidationData
import com.meldalor.process.core.ui.data.CodeConfirmState
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

class BackendDigitalCodeValidator(
    rxStateChanges: Observable<CodeConfirmState>,

    rxTextChanges: Observable<TextUpdate>,

    rxFocusChanges: Observable<Boolean>,

    rxVisibilityChanges: Observable<Boolean>,

    rxIsMandatory: Observable<Boolean>,

    validate: (text: String, isMandatory: Boolean) -> TextViewValidationData,

    rxRevalidateSignal: Observable<Unit> = Observable.empty()
) : LifecycleObserver {

    /**
     * scan emits the seed FocusInfo(false, false) on subscription, so focus never holds back the
     * combined stream; hasEverBeenInFocus stays true once set, e.g. focus true then false gives
     * (false, true).
     */
    private val rxFocusInfo: Observable<TextViewInfo.FocusInfo> = rxFocusChanges
        .scan(TextViewInfo.FocusInfo(false, false)) { prevFocusInfo, isInFocus ->
            TextViewInfo.FocusInfo(
                isInFocus = isInFocus,
                hasEverBeenInFocus = prevFocusInfo.hasEverBeenInFocus || isInFocus
            )
        }

    /**
     * The timestamp is read when each update passes through map, not when the text was typed.
     */
    private val rxTextInfo: Observable<TextViewInfo.InputInfo> = rxTextChanges
        .map { update ->
            TextViewInfo.InputInfo(
                text = update,
                timestampMillis = System.currentTimeMillis()
            )
        }

    private val rxViewInfo: Observable<TextViewInfo> = Observables
        .combineLatest(
            rxFocusInfo, rxTextInfo
        ) { focusInfo, inputInfo ->
            TextViewInfo(
                focusInfo = focusInfo,
                inputInfo = inputInfo
            )
        }

    /**
     * startWith(Unit) lets the first snapshot appear without any revalidate signal; each later
     * signal recomputes validation from the latest values unchanged.
     */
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
