/*
 * Turns a list of view objects into Epoxy models and adds them to the given controller in list
 * order, so display order follows the input. Each branch picks a model class by the item's runtime
 * type, sets an id, binds the item and wires callbacks back into the captured fragment. Coupon
 * events go to the fragment's view model, keyboard events go to the coupon bet widget, and bet and
 * restriction widgets are bound by fragment methods. Items of any other type add nothing.
 */
package com.meldalor.tablet.linecontext.ui.view

import com.airbnb.epoxy.EpoxyController
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.meldalor.core.ui.holder.HeaderWithCounterEpoxyModel_
import com.meldalor.core.ui.holder.HeaderWithCounterVO
import com.meldalor.core.ui.holder.InnerLoadingEpoxyModel_
import com.meldalor.core.ui.holder.InnerLoadingVO
import com.meldalor.coupon.ui.internal.adapter.viewholder.CouponItemEpoxyModel_
import com.meldalor.coupon.ui.internal.adapter.viewholder.EmptyCouponPlaceholderEpoxyModel_
import com.meldalor.coupon.ui.internal.adapter.viewholder.FastBetEnabledPlaceholderEpoxyModel_
import com.meldalor.coupon.ui.internal.adapter.viewholder.FastBetInProgressEpoxyModel_
import com.meldalor.coupon.ui.vo.CouponWidgetItemVO
import com.meldalor.history.ui.holder.CouponHistoryItemEpoxyModel_
import com.meldalor.history.ui.holder.FilterCouponHistoryEpoxyModel_
import com.meldalor.history.ui.holder.FilterCouponHistoryVO
import com.meldalor.history.ui.vo.CouponHistoryItemVO
import com.meldalor.restriction.ui.holder.RestrictionEpoxyModel_
import com.meldalor.restriction.ui.holder.RestrictionVO
import com.meldalor.tablet.linecontext.ui.holder.BetKeyboardEpoxyModel_
import com.meldalor.tablet.linecontext.ui.holder.BetKeyboardVO
import com.meldalor.tablet.linecontext.ui.holder.CouponBetEpoxyModel_
import com.meldalor.tablet.linecontext.ui.holder.CouponBetVO

/**
 * Holds the fragment rather than its parts, so the clock, typeface factory, view model and widgets
 * are read from it each time a model is built or a callback fires.
 */
internal class TabletLineContextFragmentUpdateRecyclerViewObjectsClosure(
    private val fragment: TabletLineContextFragment,
    private val items: List<IViewObject>
) : (EpoxyController) -> Unit {

    override fun invoke(controller: EpoxyController) {
        for (item in items) {
            when (item) {
                is HeaderWithCounterVO -> {
                    controller.add(HeaderWithCounterEpoxyModel_().apply {
                        // The id comes from the item's hashCode. Two headers that hash alike share
                        // an id, and a header whose hash changes is treated as a new model when
                        // Epoxy diffs.
                        id("HeaderWithCounterVO${item.hashCode()}")
                        viewObject(item)
                    })
                }
                is InnerLoadingVO -> {
                    controller.add(InnerLoadingEpoxyModel_().apply {
                        // A constant id keeps this model the same across rebuilds. Epoxy expects
                        // ids to be unique, so this suits at most one loading row per list; the
                        // other fixed-id branches below follow the same rule.
                        id("InnerLoadingVO")
                    })
                }
                is CouponWidgetItemVO.Item -> {
                    controller.add(CouponItemEpoxyModel_().apply {
                        // The model is keyed by the hash of the quote's composite id, so a coupon
                        // row keeps its identity across rebuilds while that quote stays in the
                        // list.
                        id(item.item.compositeQuoteID.hashCode())
                        viewObject(item.item)
                        clock(fragment.clock)
                        typefaceFactory(fragment.typefaceFactory)
                        // Events are wrapped as CouponEvent, so the view model receives them
                        // through the same handleUiEvent entry as other bet-place events.
                        uiEventCallback { event ->
                            fragment.viewModel.handleUiEvent(InternalBetPlaceUIEvent.CouponEvent(event))
                        }
                    })
                }
                is CouponBetVO -> {
                    controller.add(CouponBetEpoxyModel_().apply {
                        id("CouponBetVO")
                        // No viewObject is set here. The bound view is handed to the fragment,
                        // which fills the coupon bet widget itself.
                        bindCallback(fragment::bindCouponBetWidget)
                    })
                }
                is BetKeyboardVO -> {
                    controller.add(BetKeyboardEpoxyModel_().apply {
                        id("BetKeyboardVO")
                        viewObject(item)
                        // Keyboard input skips the view model and feeds the fragment's coupon bet
                        // widget directly, so that widget must exist when a key event arrives.
                        uiEventCallback { event ->
                            fragment.compoundBetView.couponBetWidget.acceptKeyboardUiEvent(event)
                        }
                    })
                }
                is RestrictionVO -> {
                    controller.add(RestrictionEpoxyModel_().apply {
                        id("RestrictionVO")
                        viewObject(item)
                        // The widget and the second argument are passed unchanged to the fragment,
                        // which does the restriction binding.
                        bindCallback { widget, attachLiveData ->
                            fragment.bindRestrictionWidget(widget, attachLiveData)
                        }
                    })
                }
                is FilterCouponHistoryVO -> {
                    controller.add(FilterCouponHistoryEpoxyModel_().apply {
                        id("FilterCouponHistoryVO")
                        viewObject(item)
                        // selected filters are ignored here
                        onSelectedFiltersCallback { }
                    })
                }
                is CouponHistoryItemVO -> {
                    controller.add(CouponHistoryItemEpoxyModel_().apply {
                        // The model is keyed by the item's marker, so markers need to differ
                        // between history rows in one list.
                        id(item.marker)
                        viewObject(item)
                        // history item events are ignored here
                        uiEventCallback { }
                    })
                }
                is CouponWidgetItemVO.FastBetEnabledPlaceholder -> {
                    controller.add(FastBetEnabledPlaceholderEpoxyModel_().apply {
                        id("FastBetEnabledPlaceholder")
                        // Uses the same CouponEvent routing to the view model as coupon rows.
                        uiEventCallback { event ->
                            fragment.viewModel.handleUiEvent(InternalBetPlaceUIEvent.CouponEvent(event))
                        }
                    })
                }
                is CouponWidgetItemVO.FastBetInProgress -> {
                    controller.add(FastBetInProgressEpoxyModel_().apply {
                        id("FastBetInProgress")
                    })
                }
                is CouponWidgetItemVO.EmptyCouponPlaceholder -> {
                    controller.add(EmptyCouponPlaceholderEpoxyModel_().apply {
                        id("EmptyCouponPlaceholder")
                    })
                }
            }
        }
    }
}
