/*
 * Checks that a mandatory text field is not empty; hidden fields and a null meta always pass.
 */
package com.meldalor.form.ui.widget.internal.validation

import com.meldalor.data.dto.FieldValidationItemDTO
import com.meldalor.sdk.form.ViewMeta
import com.meldalor.sdk.form.model.Field

internal class FormEditableTextValidator : IFormViewValidator {
    override fun validate(value: CharSequence, viewMeta: ViewMeta?): FieldValidationItemDTO {
        val isMandatory: Boolean = viewMeta?.isMandatory ?: false

        return when {
            viewMeta?.type == Field.Type.HIDDEN -> {
                FieldValidationItemDTO.Correct()
            }
            // For example, an empty value with a mandatory meta yields EmptyMandatoryField, while
            // any non-empty value passes.
            value.isEmpty() && isMandatory -> {
                FieldValidationItemDTO.EmptyMandatoryField()
            }
            else -> {
                FieldValidationItemDTO.Correct()
            }
        }
    }
}
