/*
 * Closed set of outcomes from a date-time validation.
 */
package com.meldalor.process.commons.ui.binding.datetime.common

import com.solrerix.ui.core.common.vo.IStringVO

sealed class DateTimeTextViewValidationData {

	object IsValid : DateTimeTextViewValidationData()

	/**
	 * The defaults give an empty plain error text and the ALWAYS_AFTER_INITIAL_PICK mode.
	 */
	data class IsInvalid(
		val errorText: IStringVO = IStringVO.Plain(""),
		val errorMode: ErrorMode = ErrorMode.ALWAYS_AFTER_INITIAL_PICK
	) : DateTimeTextViewValidationData() {

		enum class ErrorMode {
			NEVER,
			ALWAYS,
			ALWAYS_AFTER_INITIAL_PICK
		}
	}
}
