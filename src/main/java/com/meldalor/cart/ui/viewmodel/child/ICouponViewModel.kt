/*
 * Gathers the coupon, bet-settings and event-subscription use case interfaces into one view model
 * contract. It adds the visibility and emptiness inputs that the view reports and the LiveData
 * derived from them, including whether the bet-place widget should show.
 */
package com.meldalor.cart.ui.viewmodel.child

import androidx.lifecycle.LiveData

import com.meldalor.betting.domain.usecase.betplace.coupon.ICouponUC
import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.subscription.domain.usecase.IEventSubscriptionUC

interface ICouponViewModel : IViewModel,
    ICouponUC.Presentation,
    ICouponUC.Interaction,
    IBetSettingsUC.Presentation,
    IBetSettingsUC.Interaction,
    IEventSubscriptionUC.Interaction {

    fun acceptCouponVisibleToUser(isCouponVisibleToUser: Boolean)

    fun acceptCouponEmpty(isCouponEmpty: Boolean)

    val shouldShowBetPlaceWidget: LiveData<Boolean>

    val isCouponEmpty: LiveData<Boolean>
}
