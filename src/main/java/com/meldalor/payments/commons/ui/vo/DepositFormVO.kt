/*
 * Wraps a Form with the facility data that goes with it, and every field except the form and the
 * analytics origin may be null, so consumers must handle missing facility id, fees, offer, limits
 * and favourite sums.
 */
package com.meldalor.payments.commons.ui.vo

import com.meldalor.analytics.api.domain.ProductAnalyticEvent
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.form.impl.fon.sdklegacy.model.FacilityDTO
import com.meldalor.form.impl.fon.sdklegacy.model.FavoriteSumsVO
import com.meldalor.form.impl.fon.sdklegacy.model.Form
import com.meldalor.payments.commons.domain.model.FeeItem

data class DepositFormVO(
    val facilityID: String?,
    val feeItems: List<FeeItem>?,
    val offerId: String?,
    val limits: FacilityDTO.Limits?,
    val dto: Form,
    val webViewType: String?,
    val analyticDepositFrom: ProductAnalyticEvent.DepositFrom,
    val favoriteSumsVO: FavoriteSumsVO?,
) : IViewObject
