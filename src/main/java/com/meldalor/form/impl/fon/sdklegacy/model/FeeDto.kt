/*
 * Pairs optional deposit and withdraw fee breakdowns; either may be null.
 */
package com.meldalor.form.impl.fon.sdklegacy.model

data class FeeDto(
    val deposit: FeeDetailedDto?,
    val withdraw: FeeDetailedDto?
)
