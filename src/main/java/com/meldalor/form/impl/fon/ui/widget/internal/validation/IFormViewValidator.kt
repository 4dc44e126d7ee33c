/*
 * Maps a field's current text and its meta, which may be null, to a validation result.
 */
package com.meldalor.form.impl.fon.ui.widget.internal.validation

import com.meldalor.form.impl.fon.data.dto.FieldValidationItemDTO
import com.meldalor.form.impl.fon.sdklegacy.ViewMeta

interface IFormViewValidator {

	fun validate(value: CharSequence, viewMeta: ViewMeta?): FieldValidationItemDTO
}
