/*
 * Data class with the same fields as DepositFacility: an id, a StringVO name, an optional logo URL
 * and fee, and three flags.
 */
package com.meldalor.payments.domain.model

import com.meldalor.core.vo.StringVO

data class WithdrawalFacility(
    val id: String,
    val name: StringVO,
    val logoUrl: String?,
    val fee: StringVO?,
    val isInactive: Boolean,
    val isSelected: Boolean,
    val isFavourite: Boolean
)
