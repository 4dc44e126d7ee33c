package com.meldalor.process.commons.ui.binding.datetime.backend

import com.gojuno.koptional.Optional
import com.meldalor.process.commons.ui.binding.datetime.common.DateTimeGlue
import com.meldalor.process.commons.ui.binding.datetime.common.DateTimeTextViewValidationData
import com.meldalor.process.commons.ui.binding.text.common.TextViewInfo
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

/**
 * Combines the picked time, focus, visibility and the mandatory flag of a date field into one glue
 * object, validating the time on every change (as the process core's validator of the same name
 * does).
 */
class BackendDateTimeValidator(
    rxTimestampMillisChanges: Observable<Optional<Long>>,
    rxFocusChanges: Observable<Boolean>,
    validate: (timestampMillis: Long?, isMandatory: Boolean) -> DateTimeTextViewValidationData,
    rxVisibilityChanges: Observable<Boolean>,
    rxIsMandatory: Observable<Boolean>,
    rxRevalidateSignal: Observable<Unit>,
) {
    private val rxFocusInfo: Observable<TextViewInfo.FocusInfo> =
        rxFocusChanges.scan(TextViewInfo.FocusInfo(isInFocus = false, hasEverBeenInFocus = false)) { prevFocusInfo, currIsInFocus ->
            TextViewInfo.FocusInfo(
                isInFocus = currIsInFocus,
                hasEverBeenInFocus = prevFocusInfo.hasEverBeenInFocus || currIsInFocus
            )
        }

    val rxValidationData: Observable<DateTimeGlue> =
        Observables.combineLatest(
            rxRevalidateSignal.startWith(Unit),
            rxTimestampMillisChanges,
            rxFocusInfo,
            rxVisibilityChanges,
            rxIsMandatory
        ) { _, timestampMillis, focusInfo, isVisible, isMandatory ->
            DateTimeGlue(
                timestampMillis = timestampMillis.toNullable(),
                focusInfo = focusInfo,
                isVisible = isVisible,
                isMandatory = isMandatory,
                validationData = validate(timestampMillis.toNullable(), isMandatory)
            )
        }
}
