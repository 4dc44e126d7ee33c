/*
 * Folds an array of field validation items into one summary whose flag is true only when every
 * item's isValid is true.
 */
package com.meldalor.payments.ui.util

import com.meldalor.payments.impl.fon.ui.controller.PaymentFormController
import com.meldalor.data.dto.FieldValidationItemDTO

import io.reactivex.functions.Function

internal object PaymentFormControllerSubscribeToItemsChangesClosure1x1 : Function<Array<Any>, PaymentFormController.ValidationSummary> {
    @Throws(Exception::class)
    override fun apply(items: Array<Any>): PaymentFormController.ValidationSummary {
        // An empty array yields true, because none finds no invalid item.
        return PaymentFormController.ValidationSummary(items.none {
            !((it as FieldValidationItemDTO).isValid)
        })
    }
}
