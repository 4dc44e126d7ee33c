/*
 * Keeps a spinner field's selected option in a relay, tagging each change as coming from the
 * backend or the frontend. The relay is combined in BackendSpinnerValidator with the visibility,
 * mandatory and revalidate streams from BackendView to build the glue stream. rxIsValid is derived
 * from that stream.
 */
package com.meldalor.process.commons.ui.binding.spinner.backend

import com.meldalor.process.commons.ui.binding.base.backend.BackendView
import com.meldalor.process.commons.ui.binding.spinner.common.SpinnerGlue
import com.meldalor.process.commons.ui.binding.spinner.common.SpinnerUpdate
import com.meldalor.process.commons.ui.binding.spinner.common.SpinnerValidationData
import com.meldalor.process.commons.ui.binding.text.common.FieldUpdateSource
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class BackendSpinner<I : Any>(
	validate: (I, mandatory: Boolean) -> SpinnerValidationData,
	isVisibleByDefault: Boolean,
	isMandatoryByDefault: Boolean,
	defaultValue: I? = null
) : BackendView(isVisibleByDefault, isMandatoryByDefault),
	IBackendSpinner<I> {

	/**
	 * Created with a default, so the relay always holds an update, and the first one is tagged
	 * BACKEND.
	 */
	private val rxValueChanges: BehaviorRelay<SpinnerUpdate<I>> =
		BehaviorRelay.createDefault(
			SpinnerUpdate(defaultValue as I, FieldUpdateSource.BACKEND)
		)

	/**
	 * The !! holds because the relay is seeded on creation.
	 */
	override val option: I
		get() = rxValueChanges.value!!.option

	override fun syncOptionWithBackend(option: I) {
		rxValueChanges.accept(
			SpinnerUpdate(option, FieldUpdateSource.BACKEND)
		)
	}

	/**
	 * Same as syncOptionWithBackend, except the update is tagged FRONTEND.
	 */
	override fun syncOptionWithFrontend(option: I) {
		rxValueChanges.accept(
			SpinnerUpdate(option, FieldUpdateSource.FRONTEND)
		)
	}

	override val rxGlue: Observable<SpinnerGlue<I>> =
		BackendSpinnerValidator(
			rxValueChanges = rxValueChanges,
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
