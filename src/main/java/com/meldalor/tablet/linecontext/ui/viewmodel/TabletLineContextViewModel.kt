/*
 * Builds the reactive row streams for the tablet line-context screen from the coupon-bet,
 * coupon-history and restriction use cases. The inherited presentation and interaction interfaces
 * are not written here but delegated to objects that each use case creates at construction. Kotlin
 * runs the init blocks and property initializers in declaration order. So coupon-condition
 * fetching is switched on before any stream below is assembled. Each derived stream moves its
 * mapping onto the computation scheduler.
 */
package com.meldalor.tablet.linecontext.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.betting.domain.usecase.betplace.compound.ICompoundBetUC
import com.meldalor.core.ui.viewmodel.impl.BaseViewModelOld
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.history.domain.usecase.ICouponHistoryUC
import com.meldalor.restriction.domain.usecase.IRestrictionUC
import com.meldalor.restriction.ui.holder.RestrictionVO
import com.meldalor.subscription.domain.usecase.ICouponSubscriptionUC
import com.meldalor.subscription.domain.usecase.IEventSubscriptionUC
import com.meldalor.tablet.linecontext.ui.event.TabletLineContextEvent
import com.meldalor.tablet.linecontext.ui.util.TabletLineContextViewModelUtil
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import com.meldalor.core.util.extensions.combineLatest

class TabletLineContextViewModel(
    rx: RxEnvironment,
    compoundBetUC: ICompoundBetUC,
    couponHistoryUC: ICouponHistoryUC,
    eventSubscriptionUC: IEventSubscriptionUC,
    couponSubscriptionUC: ICouponSubscriptionUC,
    restrictionUC: IRestrictionUC,
    scopesProvider: IScopesProvider
) :
    BaseViewModelOld(rx),
    ITabletLineContextViewModel,
    ICompoundBetUC.Presentation by compoundBetUC.createPresentation(),
    ICompoundBetUC.Interaction by compoundBetUC.createInteraction(rx),
    IEventSubscriptionUC.Interaction by eventSubscriptionUC.createInteraction(scopesProvider),
    IRestrictionUC.Interaction by restrictionUC.createInteraction(),
    IRestrictionUC.Presentation by restrictionUC.createPresentation() {

    override lateinit var items: LiveData<List<IViewObject>>
        private set
    override lateinit var events: Observable<TabletLineContextEvent>
        private set
    /**
     * Declared for coupon history rows but not assigned in the shown code.
     */
    private lateinit var rxCouponHistoryItems: Observable<List<IViewObject>>

    init {
        couponHistoryUC.switchCouponConditionsFetching(true)
    }

    /**
     * True when the stake format has fractional digits: fracSize 2 gives true, 0 gives false.
     * distinctUntilChanged means only flips reach the combined stream below.
     */
    private val rxIsDecimalSeparatorNeeded = compoundBetUC.rxStake
        .map { it.formatInfo.fracSize > 0 }
        .distinctUntilChanged()

    /**
     * combineLatest emits nothing until all six sources have emitted once. After that, any change
     * in one source rebuilds the coupon rows from the latest values of all six.
     */
    private val rxCouponViewItems =
        Observables.combineLatest(
            compoundBetUC.rxCoupon,
            compoundBetUC.rxCompoundBetType,
            compoundBetUC.rxIsCouponVisible,
            compoundBetUC.rxIsCouponBetWidgetVisible,
            compoundBetUC.rxIsCustomKeyboardShown,
            rxIsDecimalSeparatorNeeded
        )
            .observeOn(rx.computationScheduler)

            .map { (coupon, compoundBetType, isCouponBetSectionVisible, isCouponBetWidgetVisible,
                       isCustomKeyboardShown, isDecimalSeparatorNeeded) ->
                TabletLineContextViewModelUtil.wrapCouponItems(coupon, compoundBetType, isCouponBetSectionVisible,
                    isCouponBetWidgetVisible, isCustomKeyboardShown, isDecimalSeparatorNeeded)
            }



    /**
     * Collapses any number of restrictions into at most one RestrictionVO row: three restrictions
     * give [RestrictionVO] and none give []. distinctUntilChanged drops repeats, so going from two
     * to three restrictions emits nothing new.
     */
    private val rxRestrictionItems = restrictionUC.rxRestrictions
        .observeOn(rx.computationScheduler)
        .map { restrictions ->
            if (restrictions.isNotEmpty()) listOf(RestrictionVO) else listOf()
        }
        .distinctUntilChanged()

    init {
        // Coupon history items, the combined item list and events are not implemented yet
        TODO()
    }

}
