/*
 * Nullable list of fee items, used for deposit or withdraw in FeeDto.
 */
package com.meldalor.form.impl.fon.sdklegacy.model

data class FeeDetailedDto(
    val feeDetailed: List<FeeItemDto>?
)
