/*
 * Immutable bundle of a form DTO with optional limits, web view type, fee items and favourite
 * sums, which the withdrawal form model passes to its form controller.
 */
package com.meldalor.payments.impl.fon.ui.holder

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.form.impl.fon.sdklegacy.model.FavoriteSumsVO
import com.meldalor.form.impl.fon.sdklegacy.model.Form
import com.meldalor.payments.commons.domain.model.FeeItem
import com.meldalor.tickets.commons.network.support.data.LimitDTO

data class WithdrawalFormVO(

    val limits: List<LimitDTO>?,
    val webViewType: String?,
    val dto: Form,
    val feeItems: List<FeeItem>?,
    val favoriteSumsVO: FavoriteSumsVO?,

): IViewObject
