/*
 * Turns a field's text value and its meta into a validation result.
 */
package com.meldalor.form.ui.widget.internal.validation

import com.meldalor.data.dto.FieldValidationItemDTO
import com.meldalor.sdk.form.ViewMeta

interface IFormViewValidator {
    fun validate(value: CharSequence, viewMeta: ViewMeta?): FieldValidationItemDTO
}
