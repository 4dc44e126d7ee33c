/*
 * Keeps the backend state of a date-time field and publishes it as a stream of glue snapshots. The
 * timestamp and focus flag are held in behaviour relays, and the setters push new values into
 * them. Those relays are passed to BackendDateTimeValidator together with the visibility,
 * mandatory and revalidate streams inherited from BackendView. That validator's rxValidationData
 * becomes rxGlue, and rxIsValid is derived from rxGlue.
 */
package com.meldalor.process.commons.ui.binding.datetime.backend

import com.meldalor.process.commons.ui.binding.base.backend.BackendView
import com.meldalor.process.commons.ui.binding.datetime.common.DateTimeGlue
import com.meldalor.process.commons.ui.binding.datetime.common.DateTimeTextViewValidationData
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class BackendDateTime(
	validate: (Long?, focused: Boolean) -> DateTimeTextViewValidationData,
	isVisibleByDefault: Boolean,
	isMandatoryByDefault: Boolean,
	defaultTimestampMillis: Long? = null
) : BackendView(isVisibleByDefault, isMandatoryByDefault),
	IBackendDateTime {

	/**
	 * Seeded with the default, so the relay always holds a value; a null timestamp is stored as an
	 * empty Optional.
	 */
	private val rxTimestampMillisChanges: BehaviorRelay<Optional<Long>> =
		BehaviorRelay.createDefault(defaultTimestampMillis.toOptional())

	val timestampMillis: Long?
		get() = rxTimestampMillisChanges.value?.toNullable()

	override fun setTimestampMillis(timestampMillis: Long?) {
		rxTimestampMillisChanges.accept(timestampMillis.toOptional())
	}

	/**
	 * Has no seed value, so it stays empty until setIsInFocus is first called.
	 */
	private val rxFocusChanges: BehaviorRelay<Boolean> = BehaviorRelay.create()

	/**
	 * Reports false while no focus value has been pushed yet.
	 */
	fun getIsInFocus(): Boolean = rxFocusChanges.value ?: false

	override fun setIsInFocus(isInFocus: Boolean) {
		rxFocusChanges.accept(isInFocus)
	}

	override val rxGlue: Observable<DateTimeGlue> =
		BackendDateTimeValidator(
			rxTimestampMillisChanges = rxTimestampMillisChanges,
			rxFocusChanges = rxFocusChanges,
			validate = validate,
			rxVisibilityChanges = rxVisibilityChanges,
			rxIsMandatory = rxIsMandatory,
			rxRevalidateSignal = rxRevalidateSignal
		).rxValidationData

	/**
	 * Each read builds a new mapped stream over the shared rxGlue.
	 */
	override val rxIsValid: Observable<Boolean>
		get() = rxGlue.map { it.isValid }
}
