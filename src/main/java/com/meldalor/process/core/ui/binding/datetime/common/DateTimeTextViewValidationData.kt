/*
 * Closed set of validation outcomes for a date-time field: a shared valid object, or an invalid
 * value carrying error text and a display mode.
 */
package com.meldalor.process.core.ui.binding.datetime.common

import com.meldalor.core.vo.StringVO

sealed class DateTimeTextViewValidationData {

    object IsValid : DateTimeTextViewValidationData()

    data class IsInvalid(
        val errorText: StringVO = StringVO.Plain(""),
        val errorMode: ErrorMode = ErrorMode.ALWAYS_AFTER_INITIAL_PICK
    ) : DateTimeTextViewValidationData() {

        enum class ErrorMode {
            NEVER, ALWAYS, ALWAYS_AFTER_INITIAL_PICK
        }
    }
}
