/*
 * Joins a spinner's value, visibility, mandatory flag and revalidate signal into validated glue
 * snapshots.
 */
package com.meldalor.process.commons.ui.binding.spinner.backend

import com.meldalor.process.commons.ui.binding.spinner.common.SpinnerGlue
import com.meldalor.process.commons.ui.binding.spinner.common.SpinnerUpdate
import com.meldalor.process.commons.ui.binding.spinner.common.SpinnerValidationData
import com.jakewharton.rx.replayingShare
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

internal class BackendSpinnerValidator<I : Any>(
	rxValueChanges: Observable<SpinnerUpdate<I>>,
	validate: (I, Boolean) -> SpinnerValidationData,
	rxVisibilityChanges: Observable<Boolean>,
	rxIsMandatory: Observable<Boolean>,
	rxRevalidateSignal: Observable<Unit>
) {
	/**
	 * combineLatest emits only once every input has emitted, and startWith(Unit) keeps the first
	 * snapshot from waiting for a revalidate signal. A later revalidate emission re-runs validate
	 * with the latest option and mandatory flag. replayingShare shares a single upstream
	 * subscription among all subscribers and replays the last snapshot to new ones.
	 */
	val rxValidationData: Observable<SpinnerGlue<I>> =
		Observables.combineLatest(
			rxRevalidateSignal.startWith(Unit),
			rxValueChanges,
			rxVisibilityChanges,
			rxIsMandatory
		) { _, update, isVisible, isMandatory ->
			SpinnerGlue(
				value = update,
				isVisible = isVisible,
				isMandatory = isMandatory,
				validationData = validate(update.option, isMandatory)
			)
		}.replayingShare()
}
