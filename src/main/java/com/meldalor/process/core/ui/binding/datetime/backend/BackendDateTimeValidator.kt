/*
 * Turns the timestamp, focus, visibility, mandatory and revalidate streams of a date-time field
 * into a single stream of DateTimeGlue. Focus events are first folded into a FocusInfo that
 * remembers earlier focus. All the sources are then combined, and validate runs on each combined
 * emission.
 */
package com.meldalor.process.core.ui.binding.datetime.backend

import com.meldalor.process.core.ui.binding.datetime.common.DateTimeGlue
import com.meldalor.process.core.ui.binding.datetime.common.DateTimeTextViewValidationData
import com.meldalor.process.core.ui.binding.text.common.TextViewInfo
import com.gojuno.koptional.Optional
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

class BackendDateTimeValidator(
    rxTimestampMillisChanges: Observable<Optional<Long>>,

    rxFocusChanges: Observable<Boolean>,

    validate: (
        timestampMillis: Long?,
        isMandatory: Boolean
    ) -> DateTimeTextViewValidationData,

    rxVisibilityChanges: Observable<Boolean>,

    rxIsMandatory: Observable<Boolean>,

    rxRevalidateSignal: Observable<Unit>,
)
{
    /**
     * scan emits its seed first, so focus info exists before any focus event arrives.
     * hasEverBeenInFocus stays true once set: for example, the events true then false end as
     * (isInFocus false, hasEverBeenInFocus true).
     */
    private val rxFocusInfo: Observable<TextViewInfo.FocusInfo> =
        rxFocusChanges.scan(
            TextViewInfo.FocusInfo(
                isInFocus = false,
                hasEverBeenInFocus = false,
            )
        )
        { prevFocusInfo, currIsInFocus ->
            TextViewInfo.FocusInfo(
                isInFocus = currIsInFocus,
                hasEverBeenInFocus = prevFocusInfo.hasEverBeenInFocus
                        || currIsInFocus
            )
        }

    val rxValidationData: Observable<DateTimeGlue> =
        Observables.combineLatest(
            rxRevalidateSignal.startWith(Unit),
            rxTimestampMillisChanges,
            rxFocusInfo,
            rxVisibilityChanges,
            rxIsMandatory
        )
        { _, timestampMillis, focusInfo, isVisible, isMandatory ->
            DateTimeGlue(
                timestampMillis = timestampMillis.toNullable(),
                focusInfo = focusInfo,
                isVisible = isVisible,
                isMandatory = isMandatory,
                validationData = validate(
                    timestampMillis.toNullable(),
                    isMandatory
                )
            )
        }
}
