/*
 * Turns validation results, either ValidationInfo entries or form fields, into a flat list of name
 * and error items, with one Item for each source element in the same order.
 */
package com.meldalor.payments.api.ui.data

import com.meldalor.form.impl.fon.sdklegacy.ValidationInfo
import com.meldalor.form.impl.fon.sdklegacy.model.Field

class FieldSetValidation(
    val items: List<Item>,
) {
    class Item(
        val name: String,
        val error: String?
    )

    companion object {
        fun from(dto: List<ValidationInfo>?): FieldSetValidation {
            // A null list gives an empty validation, not null.
            return FieldSetValidation(dto?.map { Item(it.name, it.error) } ?: emptyList())
        }

        fun from(
            errorCode: Int,
            errorDiscription: String?,
            fields: List<Field>
        ): FieldSetValidation {
            return FieldSetValidation(fields.map { Item(it.name, it.error) })
        }
    }
}
