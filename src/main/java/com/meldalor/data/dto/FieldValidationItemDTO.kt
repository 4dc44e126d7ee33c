/*
 * Closed set of field validation outcomes; only Correct carries isValid true, while both failure
 * kinds carry false.
 */
package com.meldalor.data.dto

import java.io.Serializable

sealed class FieldValidationItemDTO(val isValid: Boolean) : Serializable {

    class Correct : FieldValidationItemDTO(true)
    class EmptyMandatoryField : FieldValidationItemDTO(false)
    class AmountOutOfLimits : FieldValidationItemDTO(false)
}
