/*
 * Converts detailed fee entries into FeeItems: "fixed" keeps amount and currency, "percent" keeps
 * only the amount, and other types are dropped. A null list gives null, not an empty list.
 */
package com.meldalor.payments.commons.domain.usecase.mapper

import com.meldalor.form.impl.fon.sdklegacy.model.FeeDetailedDto
import com.meldalor.payments.commons.domain.model.FeeItem

internal fun FeeDetailedDto.toDomain(): List<FeeItem>? {
    return feeDetailed?.mapNotNull { feeDetailedItem ->
        when (feeDetailedItem.type) {
            "fixed" -> FeeItem.Fixed(feeDetailedItem.amount, feeDetailedItem.currency)
            "percent" -> FeeItem.Percent(feeDetailedItem.amount)
            else -> null
        }
    }
}
