/*
 * Turns the schedule view object into Epoxy models on a sticky-header controller, then, on the
 * controller's next build, scrolls once to a flagged date group. Each schedule item picks its
 * widget by type. Events get the fragment's clock and the view model's quote and event handlers.
 * Date groups become sticky headers. Footers route their clicks to the fragment's footer delegate.
 * Items of any other type add no model. The scroll depends on the fragment's isFirstLoad flag,
 * which persists across calls, so later rebuilds leave the scroll position alone.
 */
package com.solrerix.worldcup.impl.fon.ui.view

import androidx.recyclerview.widget.LinearLayoutManager

import com.solrerix.ui.core.common.ext.doOnNextBuild
import com.solrerix.worldcup.impl.fon.ui.viewmodel.IWorldCupScheduleDetailsViewModel
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOverviewVO
import com.solrerix.worldcup.impl.fon.ui.widget.schedule.WorldCupDateItemWidget_
import com.solrerix.worldcup.impl.fon.ui.widget.schedule.WorldCupScheduleItemWidget_
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.ui.widget.epoxy.stickyheader.StickyHeaderEpoxyController
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.core.uikit.widgets.footer.FooterVO
import com.meldalor.core.uikit.widgets.footer.FooterWidget_
import com.meldalor.line.impl.fon.ui.vo.LineDateGroupVO
import com.meldalor.line.impl.fon.ui.vo.table.LineTableEventVO

internal class ScheduleItemsBuilder(
    private val item: IViewObject,
    private val fragment: WorldCupScheduleDetailsFragment
) : Function1<StickyHeaderEpoxyController, Unit> {
    /**
     * The item must be WorldCupOverviewVO.Schedule and the fragment's view model must implement
     * IWorldCupScheduleDetailsViewModel, or the casts throw.
     */
    override fun invoke(controller: StickyHeaderEpoxyController) {
        (item as WorldCupOverviewVO.Schedule).worldCupScheduleVO.scheduleItems.forEachIndexed { i, it ->
            when (it) {
                is LineTableEventVO -> WorldCupScheduleItemWidget_()
                    .id(it.id)
                    .clock(fragment.clock)
                    .onQuoteClickListener(
                        (fragment.viewModel as IWorldCupScheduleDetailsViewModel)::selectQuote
                    )
                    .onEventClickListener(
                        (fragment.viewModel as IWorldCupScheduleDetailsViewModel)::selectEvent
                    )
                    .viewObject(it)
                    .addTo(controller)
                is DividerVO -> DividerWidget_()
                    .id(it.id)
                    .acceptState(it)
                    .addTo(controller)
                is LineDateGroupVO -> WorldCupDateItemWidget_()
                    .id(it.id)
                    .viewObject(it)
                    .also { _ -> controller.markPositionAsSticky(i) }
                    .addTo(controller)
                is FooterVO -> FooterWidget_()
                    .id(it.id)
                    .viewObject(it)
                    .onFooterRollClickListener(fragment.footerViewDelegate::onFooterRollClick)
                    .onPhoneButtonClickListener(fragment.footerViewDelegate::onPhoneOrEmailButtonClick)
                    .onEmailButtonClickListener(fragment.footerViewDelegate::onPhoneOrEmailButtonClick)
                    .onLinkClickListener(fragment.footerViewDelegate::onLinkClickListener)
                    .addTo(controller)
            }
        }
        // Finds the first date group whose shouldBeScrolledTo is true; for items [event, divider,
        // group(true)] the index is 2. With no match, indexOf(null) gives -1, so nothing scrolls.
        controller.doOnNextBuild {
            (item as WorldCupOverviewVO.Schedule).worldCupScheduleVO.scheduleItems
                .indexOf(
                    (item as WorldCupOverviewVO.Schedule).worldCupScheduleVO.scheduleItems.firstOrNull { event ->
                        event is LineDateGroupVO && event.shouldBeScrolledTo == true
                    }
                ).also { index ->
                    if (index != -1 && fragment.isFirstLoad) {
                        // The flag is cleared before scrolling so only the first build with a
                        // target scrolls; offset 0 puts that date group at the top of the list.
                        fragment.isFirstLoad = false
                        (fragment.epoxy.layoutManager as LinearLayoutManager)
                            .scrollToPositionWithOffset(index, 0)
                    }
                }
        }
    }
}
