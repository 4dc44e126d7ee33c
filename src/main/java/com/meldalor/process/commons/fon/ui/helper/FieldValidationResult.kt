/*
 * Models a field check as one of two results: the shared IsValid object, or IsInvalid, which
 * carries error text and an error mode that defaults to ALWAYS.
 */
package com.meldalor.process.commons.fon.ui.helper

import com.solrerix.ui.core.common.vo.IStringVO

sealed class FieldValidationResult {

    object IsValid : FieldValidationResult()

    data class IsInvalid(
        val errorText: IStringVO,
        val errorMode: ErrorMode = ErrorMode.ALWAYS,
    ) : FieldValidationResult() {

        enum class ErrorMode { NEVER, ALWAYS, ONLY_WHEN_NOT_IN_FOCUS }
    }
}
