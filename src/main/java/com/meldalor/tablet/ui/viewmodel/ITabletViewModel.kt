/*
 * Defines what TabletActivity needs from its view model: the worker view model plus the floating
 * event, event subscription, bet settings, compound bet and quote toggle contracts, so the
 * activity can hand out one object for each. It adds a rules-confirmation stream, calls to start
 * and stop coupon updates, and two signOut overloads told apart by the SignOutEvent type they
 * take.
 */
package com.meldalor.tablet.ui.viewmodel

import com.meldalor.betting.domain.usecase.betplace.compound.ICompoundBetUC
import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC
import com.meldalor.betting.ui.view.contract.betplace.IBetQuoteToggle
import com.meldalor.core.domain.event.SignOutEvent
import com.meldalor.core.ui.viewmodel.contract.IWorkerViewModel
import com.meldalor.data.dto.RulesConfirmationDTO
import com.meldalor.data.util.RxEnvironment
import com.meldalor.event.tablet.domain.usecase.IFloatingEventUC
import com.meldalor.subscription.domain.usecase.IEventSubscriptionUC

import io.reactivex.Completable
import io.reactivex.Observable

interface ITabletViewModel : IWorkerViewModel, IFloatingEventUC.Presentation,
    IFloatingEventUC.Interaction, IEventSubscriptionUC.Interaction,
    IBetSettingsUC.Presentation, ICompoundBetUC.Interaction, IBetQuoteToggle {

    /**
     * TabletActivity acts only on the Required values from this stream.
     */
    val requiresRulesConfirmation: Observable<RulesConfirmationDTO>

    /**
     * Called from TabletActivity.onStart and paired with stopUpdatingCoupon in onStop.
     */
    fun startUpdatingCoupon()

    fun stopUpdatingCoupon()

    /**
     * A call to signOut() with no argument resolves here and uses SignOutEvent.Normal.
     */
    fun signOut(event: SignOutEvent = SignOutEvent.Normal): Completable

    /**
     * Signs out with the event that the session restriction view reports.
     */
    fun signOut(event: com.meldalor.core.session.api.domain.data.SignOutEvent): Completable

    fun rxEnviroment(): RxEnvironment
}
