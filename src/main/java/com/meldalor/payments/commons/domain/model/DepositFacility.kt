/*
 * Immutable description of a deposit facility: display texts, optional logo, fee details, state
 * flags and optional split title.
 */
package com.meldalor.payments.commons.domain.model

import com.solrerix.ui.core.common.vo.IStringVO

const val DEPOSIT_FACILITY_OKTO_CASH = "OKTO.CASH"

/**
 * Generated equality covers all ten properties, including the flags.
 */
data class DepositFacility(
    val id: String,
    val name: IStringVO,
    val logoUrl: String?,
    val fee: IStringVO,
    val feeItems: List<FeeItem>?,
    val isInactive: Boolean,
    val isSelected: Boolean,
    val isFavourite: Boolean,
    val isClickable: Boolean,
    val splitTitle: SplitTitle?,
)
