/*
 * Validates a money field from the amount and format info returned by the two getters, ignoring
 * the text value. Checks run in order: a hidden field passes and a missing mandatory amount fails.
 * After that, the amount is compared with the inclusive min and max limits only when its currency
 * matches the format info.
 */
package com.meldalor.form.impl.fon.ui.widget.internal.validation

import com.meldalor.core.money.api.domain.Amount
import com.meldalor.core.money.api.domain.FormatInfo
import com.meldalor.form.impl.fon.data.dto.FieldValidationItemDTO
import com.meldalor.form.impl.fon.sdklegacy.ViewMeta
import com.meldalor.form.impl.fon.sdklegacy.model.Field

internal class FormMoneyTextValidator(
	private val amountGetter: () -> Amount?,
	private val formatInfoGetter: () -> FormatInfo?,
) : IFormViewValidator {

	override fun validate(value: CharSequence, viewMeta: ViewMeta?): FieldValidationItemDTO {
		if (viewMeta?.type == Field.Type.HIDDEN) {
			return FieldValidationItemDTO.Correct()
		}
		val amount = amountGetter.invoke()
		val isMandatory = viewMeta?.isMandatory ?: false

		return when {
			amount == null && isMandatory -> FieldValidationItemDTO.EmptyMandatoryField()
			else -> {
				// Before setFormatInfo has run there are no limits to check yet.
				val formatInfo = formatInfoGetter.invoke() ?: return FieldValidationItemDTO.Correct()
				when {
					formatInfo.currency != amount?.currency -> FieldValidationItemDTO.Correct()
					// Example: with minValue 10 and an amount of 5 in the same currency, the
					// result is AmountOutOfLimits, while exactly 10 passes.
					formatInfo.minValue != null && amount!!.value < formatInfo.minValue!! -> FieldValidationItemDTO.AmountOutOfLimits()
					formatInfo.maxValue != null && amount!!.value > formatInfo.maxValue!! -> FieldValidationItemDTO.AmountOutOfLimits()
					else -> FieldValidationItemDTO.Correct()
				}
			}
		}
	}
}
