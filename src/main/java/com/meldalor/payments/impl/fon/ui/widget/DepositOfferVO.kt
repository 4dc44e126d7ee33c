/*
 * Display data for one deposit bonus offer card, including the source BonusOffer and a Type that
 * selects the expiry badge styling.
 */
package com.meldalor.payments.impl.fon.ui.widget

import com.solrerix.domain.bonuses.model.BonusOffer
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class DepositOfferVO(
    val id: String,
    val expiresAt: IStringVO,
    val type: Type,
    val title: IStringVO,
    val subTitle: IStringVO,
    val isSelected: Boolean,
    val meta: BonusOffer,
) : IViewObject {

    enum class Type {
        NORMAL,
        ATTENTION
    }
}
