/*
 * Contract a spinner's backend exposes: the current option, the glue stream, and setters tagged by
 * source.
 */
package com.meldalor.process.commons.ui.binding.spinner.backend

import com.meldalor.process.commons.ui.binding.base.backend.IBackendView
import com.meldalor.process.commons.ui.binding.spinner.common.SpinnerGlue
import io.reactivex.Observable

interface IBackendSpinner<I : Any> : IBackendView {

	/**
	 * Reads the most recent option, whichever setter delivered it.
	 */
	val option: I

	val rxGlue: Observable<SpinnerGlue<I>>

	fun syncOptionWithBackend(option: I)

	fun syncOptionWithFrontend(option: I)
}
