/*
 * Serializable field-validation outcomes: only Correct is valid, while an empty mandatory field or
 * out-of-limits amount is invalid.
 */
package com.meldalor.form.impl.fon.data.dto

import java.io.Serializable

sealed class FieldValidationItemDTO(val isValid: Boolean) : Serializable {

    class Correct : FieldValidationItemDTO(true)

    class EmptyMandatoryField : FieldValidationItemDTO(false)

    class AmountOutOfLimits : FieldValidationItemDTO(false)
}
