/*
 * Snapshot of a date-time field's value, focus, visibility, mandatory flag and validation result.
 */
package com.meldalor.process.commons.ui.binding.datetime.common

import com.meldalor.process.commons.ui.binding.text.common.TextViewInfo

data class DateTimeGlue(
	val timestampMillis: Long?,
	val focusInfo: TextViewInfo.FocusInfo,
	val isVisible: Boolean,
	val isMandatory: Boolean,
	val validationData: DateTimeTextViewValidationData
) {
	/**
	 * An optional field always counts as valid; for example, isMandatory false with IsInvalid
	 * still gives true.
	 */
	val isValid: Boolean get() = !isMandatory || validationData is DateTimeTextViewValidationData.IsValid
}
