/*
 * Describes one withdrawal facility for display: its name and fee as string value objects, an
 * optional logo, state flags, and an optional form, limits and split title.
 */
package com.meldalor.payments.commons.domain.model

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.form.impl.fon.sdklegacy.model.Form
import com.meldalor.tickets.commons.network.support.data.LimitDTO

/**
 * The four boolean flags are independent, so no combination of them is ruled out here.
 */
data class WithdrawalFacility(
    val id: String,
    val name: IStringVO,
    val logoUrl: String?,
    val fee: IStringVO,
    val isInactive: Boolean,
    val isSelected: Boolean,
    val isFavourite: Boolean,
    val isClickable: Boolean,
    val form: Form?,
    val limits: List<LimitDTO>?,
    val splitTitle: SplitTitle?,
)
