/*
 * Result of validating one field: valid, or invalid with error text and a mode for when that error
 * shows.
 */
package com.meldalor.process.core.ui.helper

import com.meldalor.core.vo.StringVO

sealed class FieldValidationResult {
    object IsValid : FieldValidationResult()
    data class IsInvalid(
            val errorText: StringVO,
            val errorMode: ErrorMode = ErrorMode.ALWAYS
    ) : FieldValidationResult() {
        enum class ErrorMode { NEVER, ALWAYS, ONLY_WHEN_NOT_IN_FOCUS }
    }
}
