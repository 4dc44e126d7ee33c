/*
 * Holds the backend state of a date-time field in two relays, a timestamp and a focus flag, and
 * passes them, with the inherited visibility, mandatory and revalidate streams, into a
 * BackendDateTimeValidator. The setters push into the relays and the getters read their latest
 * values. rxGlue and rxIsValid expose the combined, validated result.
 */
package com.meldalor.process.core.ui.binding.datetime.backend

import com.meldalor.process.core.ui.binding.core.backend.BackendView
import com.meldalor.process.core.ui.binding.datetime.common.DateTimeGlue
import com.meldalor.process.core.ui.binding.datetime.common.DateTimeTextViewValidationData
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class BackendDateTime
(
    validate: (
        timestampMillis: Long?,
        isMandatory: Boolean,
    ) -> DateTimeTextViewValidationData,

    isVisibleByDefault: Boolean,

    isMandatoryByDefault: Boolean,

    defaultTimestampMillis: Long? = null,
) :
    BackendView(
        isVisibleByDefault,
        isMandatoryByDefault,
    ),
    IBackendDateTime
{
    // Seeded with the default, so the timestamp source has a value before any setTimestampMillis
    // call. A null timestamp is held as an empty Optional because RxJava relays reject null
    // values.
    private val rxTimestampMillisChanges: BehaviorRelay<Optional<Long>> =
        BehaviorRelay.createDefault(
            defaultTimestampMillis.toOptional()
        )

    // Has no initial value, so getIsInFocus reports false until the first setIsInFocus call. This
    // matches the validator's starting focus state.
    private val rxFocusChanges: BehaviorRelay<Boolean> =
        BehaviorRelay.create()


    override val rxGlue: Observable<DateTimeGlue> =
        BackendDateTimeValidator(
            rxTimestampMillisChanges = rxTimestampMillisChanges,
            rxFocusChanges = rxFocusChanges,
            validate = validate,
            rxVisibilityChanges = rxVisibilityChanges,
            rxIsMandatory = rxIsMandatory,
            rxRevalidateSignal = rxRevalidateSignal
        )
        .rxValidationData

    fun getTimestampMillis(): Long? =
        rxTimestampMillisChanges
            .value
            ?.toNullable()

    override fun setTimestampMillis(timestampMillis: Long?) =
        rxTimestampMillisChanges.accept(timestampMillis.toOptional())

    fun getIsInFocus(): Boolean =
        rxFocusChanges.value
            ?: false

    override fun setIsInFocus(isInFocus: Boolean) =
        rxFocusChanges.accept(isInFocus)

    // Derived from rxGlue, so validity changes whenever any of the combined inputs changes.
    override val rxIsValid: Observable<Boolean>
        get() = rxGlue.map { glue -> glue.isValid() }
}
