/*
 * Form view that exposes a stream of validation results for its field.
 */
package com.meldalor.form.ui.widget.internal.validation

import com.meldalor.data.dto.FieldValidationItemDTO

import io.reactivex.Observable

interface IValidatableFormView {
    val validationItemsStream: Observable<FieldValidationItemDTO>
}
