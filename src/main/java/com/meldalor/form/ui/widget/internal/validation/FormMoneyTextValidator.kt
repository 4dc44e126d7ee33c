/*
 * Validates a money field using the amount from amountGetter rather than the text value, checking
 * it against the minimum and maximum in the current FormatInfo.
 */
package com.meldalor.form.ui.widget.internal.validation

import com.meldalor.betting.ui.widget.util.amountformatter.FormatInfo
import com.meldalor.core.domain.Amount
import com.meldalor.data.dto.FieldValidationItemDTO
import com.meldalor.sdk.form.ViewMeta
import com.meldalor.sdk.form.model.Field

internal class FormMoneyTextValidator(
    private val amountGetter: () -> Amount?,
    private val formatInfoGetter: () -> FormatInfo
) : IFormViewValidator {
    override fun validate(
        value: CharSequence,
        viewMeta: ViewMeta?
    ): FieldValidationItemDTO {
        if(viewMeta?.type == Field.Type.HIDDEN)
            return FieldValidationItemDTO.Correct()

        val amount = amountGetter()
        val isMandatory = viewMeta?.isMandatory ?: false

        // A missing mandatory amount is reported as empty before any limit is checked.
        val validationDto: FieldValidationItemDTO = if (amount == null && isMandatory) {
            FieldValidationItemDTO.EmptyMandatoryField()
        } else {
            val formatInfoValue = formatInfoGetter()
            val minValue = formatInfoValue.minValue
            val maxValue = formatInfoValue.maxValue
            when {
                // Limits apply only when the amount's currency matches the FormatInfo currency;
                // otherwise the field passes. For example, with minValue 10 and an amount of 5 in
                // the same currency, the result is AmountOutOfLimits.
                formatInfoValue.currency != amount?.currency -> FieldValidationItemDTO.Correct()
                minValue != null && amount.value < minValue -> FieldValidationItemDTO.AmountOutOfLimits()
                maxValue != null && amount.value > maxValue -> FieldValidationItemDTO.AmountOutOfLimits()
                else -> FieldValidationItemDTO.Correct()
            }
        }

        return validationDto
    }
}
