/*
 * Data class holding an id, a StringVO name, an optional logo URL and fee, and three boolean
 * flags.
 */
package com.meldalor.payments.domain.model

import com.meldalor.core.vo.StringVO

data class DepositFacility(
    val id: String,
    val name: StringVO,
    val logoUrl: String?,
    val fee: StringVO?,
    val isInactive: Boolean,
    val isSelected: Boolean,
    val isFavourite: Boolean
)
