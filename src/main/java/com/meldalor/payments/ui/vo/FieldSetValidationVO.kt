/*
 * Builds a flat list of field name and error pairs for validation display, either from validation
 * info objects or from form fields.
 */
package com.meldalor.payments.ui.vo

import com.meldalor.sdk.form.ValidationInfo
import com.meldalor.sdk.form.model.Field

class FieldSetValidationVO(val items: List<Item>) {

    class Item(
        val name: String,
        val error: String?
    )

    companion object {

        fun from(dto: List<ValidationInfo>?): FieldSetValidationVO {
            // A null list yields an empty result instead of failing.
            val list = dto?.map {
                Item(it.name, it.error)
            } ?: emptyList()
            return FieldSetValidationVO(list)
        }

        fun from(errorCode: Int,
                 errorDiscription: String?,
                 fields: List<Field>): FieldSetValidationVO {
            // Each field maps to one item in the same order.
            val list = fields.map { field -> Item(field.name, field.error) }
            return FieldSetValidationVO(list)
        }

    }
}
