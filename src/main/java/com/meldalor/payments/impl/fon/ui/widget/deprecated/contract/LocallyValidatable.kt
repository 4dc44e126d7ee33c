/*
 * Contract for components that publish field validation results as an RxJava Observable stream.
 */
package com.meldalor.payments.impl.fon.ui.widget.deprecated.contract

import com.meldalor.form.impl.fon.data.dto.FieldValidationItemDTO

import io.reactivex.Observable

interface LocallyValidatable {
    val validationItem: Observable<FieldValidationItemDTO>
}
