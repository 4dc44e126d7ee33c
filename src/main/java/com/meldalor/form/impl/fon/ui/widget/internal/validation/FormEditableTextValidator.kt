/*
 * Checks a plain editable field: hidden fields always pass, and otherwise only an empty value on a
 * mandatory field fails. A null meta counts as not mandatory, and whitespace-only text counts as
 * filled.
 */
package com.meldalor.form.impl.fon.ui.widget.internal.validation

import com.meldalor.form.impl.fon.data.dto.FieldValidationItemDTO
import com.meldalor.form.impl.fon.sdklegacy.ViewMeta
import com.meldalor.form.impl.fon.sdklegacy.model.Field

internal class FormEditableTextValidator : IFormViewValidator {

	override fun validate(value: CharSequence, viewMeta: ViewMeta?): FieldValidationItemDTO {
		val isMandatory = viewMeta?.isMandatory ?: false

		return when {
			viewMeta?.type == Field.Type.HIDDEN -> FieldValidationItemDTO.Correct()
			value.isEmpty() && isMandatory -> FieldValidationItemDTO.EmptyMandatoryField()
			else -> FieldValidationItemDTO.Correct()
		}
	}
}
