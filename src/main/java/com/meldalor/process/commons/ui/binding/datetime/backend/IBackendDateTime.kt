/*
 * Contract a date-time field's backend exposes: the glue stream, plus setters for focus and
 * timestamp.
 */
package com.meldalor.process.commons.ui.binding.datetime.backend

import com.meldalor.process.commons.ui.binding.base.backend.IBackendView
import com.meldalor.process.commons.ui.binding.datetime.common.DateTimeGlue
import io.reactivex.Observable

interface IBackendDateTime : IBackendView {

	val rxGlue: Observable<DateTimeGlue>

	fun setIsInFocus(isInFocus: Boolean)

	/**
	 * Passing null clears the timestamp.
	 */
	fun setTimestampMillis(timestampMillis: Long?)
}
