/*
 * Validator for static text: every value and meta passes, so these fields never report an error.
 */
package com.meldalor.form.impl.fon.ui.widget.internal.validation

import com.meldalor.form.impl.fon.data.dto.FieldValidationItemDTO
import com.meldalor.form.impl.fon.sdklegacy.ViewMeta

internal class FormStaticTextValidator : IFormViewValidator {

	override fun validate(value: CharSequence, viewMeta: ViewMeta?): FieldValidationItemDTO {
		return FieldValidationItemDTO.Correct()
	}
}
