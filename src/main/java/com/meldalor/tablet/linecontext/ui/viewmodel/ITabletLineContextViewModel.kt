/*
 * Declares what the tablet line-context screen exposes: a list of view objects to render and a
 * stream of one-off events, plus every coupon-bet, subscription and restriction operation it
 * inherits.
 */
package com.meldalor.tablet.linecontext.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.betting.domain.usecase.betplace.compound.ICompoundBetUC
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.restriction.domain.usecase.IRestrictionUC
import com.meldalor.subscription.domain.usecase.IEventSubscriptionUC
import com.meldalor.tablet.linecontext.ui.event.TabletLineContextEvent
import io.reactivex.Observable

interface ITabletLineContextViewModel : IViewModel, ICompoundBetUC.Presentation, ICompoundBetUC.Interaction,
    IEventSubscriptionUC.Interaction, IRestrictionUC.Interaction, IRestrictionUC.Presentation {
    /**
     * Rendered list of rows.
     */
    val items: LiveData<List<IViewObject>>
    /**
     * One-off events, such as scroll-to-top requests.
     */
    val events: Observable<TabletLineContextEvent>
}
