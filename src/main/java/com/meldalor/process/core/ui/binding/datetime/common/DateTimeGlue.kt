/*
 * Snapshot of a date-time field's value, focus, visibility, mandatory flag and validation result,
 * held as one immutable value.
 */
package com.meldalor.process.core.ui.binding.datetime.common

import com.meldalor.process.core.ui.binding.text.common.TextViewInfo

data class DateTimeGlue(
    val timestampMillis: Long?,
    val focusInfo: TextViewInfo.FocusInfo,
    val isVisible: Boolean,
    val isMandatory: Boolean,
    val validationData: DateTimeTextViewValidationData
) {

    fun isValid(): Boolean {
        // Optional fields pass even when their validation data is IsInvalid.
        if (!isMandatory) {
            return true
        }

        return validationData is DateTimeTextViewValidationData.IsValid
    }
}
