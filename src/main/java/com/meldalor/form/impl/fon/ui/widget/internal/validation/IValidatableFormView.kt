/*
 * Exposes a stream of validation results for a form view.
 */
package com.meldalor.form.impl.fon.ui.widget.internal.validation

import com.meldalor.form.impl.fon.data.dto.FieldValidationItemDTO
import io.reactivex.Observable

internal interface IValidatableFormView {

	val validationItemsStream: Observable<FieldValidationItemDTO>
}
