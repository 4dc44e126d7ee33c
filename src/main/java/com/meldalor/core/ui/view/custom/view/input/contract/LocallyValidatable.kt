/*
 * Lets an input publish a stream of validation results for its field.
 */
package com.meldalor.core.ui.view.custom.view.input.contract

import com.meldalor.data.dto.FieldValidationItemDTO
import io.reactivex.Observable

interface LocallyValidatable {

    val validationItem: Observable<FieldValidationItemDTO>

}
