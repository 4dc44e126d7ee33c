/*
 * Contract for inputs that publish their validation state as an Observable of
 * FieldValidationItemDTO.
 */
package com.meldalor.ui.view.custom.view.input.contract

import com.meldalor.data.dto.FieldValidationItemDTO

import io.reactivex.Observable

interface LocallyValidatable {
    val validationItem: Observable<FieldValidationItemDTO>
}
