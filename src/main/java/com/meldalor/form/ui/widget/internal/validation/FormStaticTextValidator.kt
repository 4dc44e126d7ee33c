/*
 * Validator for static text that reports every value as correct, whatever the meta.
 */
package com.meldalor.form.ui.widget.internal.validation

import com.meldalor.data.dto.FieldValidationItemDTO
import com.meldalor.sdk.form.ViewMeta

class FormStaticTextValidator : IFormViewValidator {
    override fun validate(value: CharSequence, viewMeta: ViewMeta?): FieldValidationItemDTO {
        return FieldValidationItemDTO.Correct()
    }
}
