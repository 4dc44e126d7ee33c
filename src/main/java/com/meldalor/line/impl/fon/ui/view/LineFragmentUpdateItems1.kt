/*
 * Turns a list of view objects into Epoxy models on a DoubleStickyHeaderEpoxyController, one model
 * type per view object type, and then schedules a scroll. Each branch sets a model id, binds the
 * item, wires click listeners that wrap the fragment or its footerViewDelegate, and adds the model
 * to the controller. Tournament headers are marked as sticky headers, and date groups and upcoming
 * headers as sticky sub-headers, using the item's index in the list. The fragment supplies state
 * read during the build: the animation-end callback, the clock and the quote view pool.
 */
package com.meldalor.line.impl.fon.ui.view

import com.solrerix.ui.core.common.ext.doOnNextBuild
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.commons.ui.widget.epoxy.stickyheader.DoubleStickyHeaderEpoxyController
import com.meldalor.core.impl.fon.ui.widget.ProblemStateWidget_
import com.meldalor.core.sportbook.commons.ui.vo.quotegroup.QuoteGroupVO
import com.meldalor.core.sportbook.commons.ui.vo.quotegroup.SubEventQuoteGroupVO
import com.meldalor.core.sportbook.impl.fon.quotes.holder.quotegroup.QuoteGroupEpoxyModel_
import com.meldalor.core.sportbook.impl.fon.quotes.holder.quotegroup.SubEventQuoteGroupEpoxyModel_
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingWidget_
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.core.uikit.widgets.footer.FooterVO
import com.meldalor.core.uikit.widgets.footer.FooterWidget_
import com.meldalor.line.impl.fon.ui.holder.LineCollapseButtonEpoxyModel_
import com.meldalor.line.impl.fon.ui.holder.LineDateGroupWidget_
import com.meldalor.line.impl.fon.ui.holder.LineEventEpoxyModel_
import com.meldalor.line.impl.fon.ui.holder.LineSubEventEpoxyModel_
import com.meldalor.line.impl.fon.ui.holder.LineTournamentWidget_
import com.meldalor.line.impl.fon.ui.holder.table.LineSpecialTableEventWidget_
import com.meldalor.line.impl.fon.ui.holder.table.LineSpecialTableGroupWidget_
import com.meldalor.line.impl.fon.ui.holder.table.LineTableComplexTournamentHeaderWidget_
import com.meldalor.line.impl.fon.ui.holder.table.LineTableEventWidget_
import com.meldalor.line.impl.fon.ui.holder.table.LineTableSubEventWidget_
import com.meldalor.line.impl.fon.ui.holder.table.LineTableUpcomingHeaderWidget_
import com.meldalor.line.impl.fon.ui.vo.LineClassicEventVO
import com.meldalor.line.impl.fon.ui.vo.LineClassicSubEventVO
import com.meldalor.line.impl.fon.ui.vo.LineCollapseButtonVO
import com.meldalor.line.impl.fon.ui.vo.LineDateGroupVO
import com.meldalor.line.impl.fon.ui.vo.LineTournamentVO
import com.meldalor.line.impl.fon.ui.vo.table.LineSpecialTableEventVO
import com.meldalor.line.impl.fon.ui.vo.table.LineSpecialTableGroupEventVO
import com.meldalor.line.impl.fon.ui.vo.table.LineTableComplexTournamentHeaderVO
import com.meldalor.line.impl.fon.ui.vo.table.LineTableEventVO
import com.meldalor.line.impl.fon.ui.vo.table.LineTableSubEventVO
import com.meldalor.line.impl.fon.ui.vo.table.LineTableUpcomingHeaderVO

/**
 * Implements Function1 so an instance can be passed wherever a (DoubleStickyHeaderEpoxyController)
 * -> Unit lambda is taken; scrollToPosition and tournamentID are only forwarded to the scroll
 * callback.
 */
internal class LineFragmentUpdateItems1(
    val items: List<IViewObject>,
    val fragment: LineFragment,
    val scrollToPosition: Int?,
    val tournamentID: Int?
) : Function1<DoubleStickyHeaderEpoxyController, Unit> {
    /**
     * Builds every model in one pass over items and only then registers the scroll step, so the
     * scroll callback is queued after all models of this build were added.
     */
    override fun invoke(controller: DoubleStickyHeaderEpoxyController) {
        // The if-else chain stops at the first matching type, so if one view object type extends
        // another, the subtype's branch must come first; items of any other type add no model,
        // after which later indices no longer equal model positions.
        items.forEachIndexed { index, item ->
            if (item is SponsorLoadingVO) {
                SponsorLoadingWidget_().id(item.id)
                .viewObject(item).addTo(controller)
            } else if (item is ProblemStateVO) {
                // Retry on a problem state is routed to a RetryClickHandler built around the
                // fragment.
                ProblemStateWidget_().id(item.id)
                .acceptState(item).onRetryCallback(RetryClickHandler(fragment)).addTo(controller)
            } else if (item is DividerVO) {
                DividerWidget_().id(item.id).acceptState(item).addTo(controller)
            } else if (item is LineTournamentVO) {
                // Uses tournamentID rather than an item id as the Epoxy model id, so ids must stay
                // unique across all models in the build; the position is marked sticky at index
                // before the model is added.
                LineTournamentWidget_().id(item.tournamentID).acceptState(item).onTournamentClickListener(LineFragmentCallback2(fragment)).also { controller.markPositionAsStickyHeader(index) }.addTo(controller)
            } else if (item is LineTableComplexTournamentHeaderVO) {
                // Complex tournament headers also use the tournament's ID as model id and carry a
                // second listener for local market clicks, both listeners wrapping the fragment.
                LineTableComplexTournamentHeaderWidget_().id(item.tournament.tournamentID).acceptState(item).onTournamentClickListener(LineFragmentCallback4(fragment)).localMarketClickListener(LineFragmentCallback5(fragment)).also { controller.markPositionAsStickyHeader(index) }.addTo(controller)
            } else if (item is LineClassicEventVO) {
                // Classic events, like table events below, get the fragment's animation-end
                // callback and clock, so the same instances are shared by every such event model
                // in this build.
                LineEventEpoxyModel_().id(item.id).viewObject(item).onAnimationEndCallback(fragment.onAnimationEndCallback).clock(fragment.clock).onClickListener(LineFragmentCallback7(fragment)).onSubEventsClickListener(LineFragmentCallback8(fragment)).addTo(controller)
            } else if (item is LineSpecialTableEventVO) {
                LineSpecialTableEventWidget_().id(item.id).viewObject(item).quoteClickListener(LineFragmentCallback9(fragment)).addTo(controller)
            } else if (item is LineSpecialTableGroupEventVO) {
                LineSpecialTableGroupWidget_().id(item.id).viewObject(item).addTo(controller)
            } else if (item is LineTableUpcomingHeaderVO) {
                // Upcoming headers, like date groups below, become sticky sub-headers rather than
                // sticky headers.
                LineTableUpcomingHeaderWidget_().id(item.id).viewObject(item).also { controller.markPositionAsStickySubHeader(index) }.addTo(controller)
            } else if (item is LineTableEventVO) {
                LineTableEventWidget_().id(item.id).viewObject(item).onAnimationEndCallback(fragment.onAnimationEndCallback).clock(fragment.clock).eventClickListener(EventClickHandler(fragment)).quoteClickListener(QuoteClickHandler(fragment)).expandClickListener(SubEventsToggleHandler(fragment)).addTo(controller)
            } else if (item is LineTableSubEventVO) {
                LineTableSubEventWidget_().id(item.id).viewObject(item).eventClickListener(SubEventClickHandler(fragment)).quoteClickListener(LineFragmentCallback15(fragment)).addTo(controller)
            } else if (item is QuoteGroupVO) {
                // Both quote group model types receive the same fragment.quoteSharedPool instance.
                QuoteGroupEpoxyModel_().id(item.id).viewObject(item).pool(fragment.quoteSharedPool).onQuoteClickListener(LineFragmentCallback16(fragment)).addTo(controller)
            } else if (item is SubEventQuoteGroupVO) {
                SubEventQuoteGroupEpoxyModel_().id(item.id).viewObject(item).pool(fragment.quoteSharedPool).onQuoteClickListener(LineFragmentCallback17(fragment)).addTo(controller)
            } else if (item is LineClassicSubEventVO) {
                LineSubEventEpoxyModel_().id(item.id).viewObject(item).onClickListener(LineFragmentCallback18(fragment)).addTo(controller)
            } else if (item is LineCollapseButtonVO) {
                LineCollapseButtonEpoxyModel_().id(item.id).viewObject(item).onClickListener(LineFragmentCallback19(fragment)).addTo(controller)
            } else if (item is LineDateGroupVO) {
                LineDateGroupWidget_().id(item.id).viewObject(item).also { controller.markPositionAsStickySubHeader(index) }.addTo(controller)
            } else if (item is FooterVO) {
                // Each footer listener wraps fragment.footerViewDelegate, not the fragment itself.
                FooterWidget_().id(item.id).viewObject(item).onFooterRollClickListener(FooterCallback21(fragment.footerViewDelegate)).onPhoneButtonClickListener(FooterCallback22(fragment.footerViewDelegate)).onEmailButtonClickListener(FooterCallback23(fragment.footerViewDelegate)).onLinkClickListener(FooterCallback24(fragment.footerViewDelegate)).addTo(controller)
            }
        }
        // Scroll target and tournamentID may both be null; they are handed unchanged to
        // LineFragmentScrollCallback through doOnNextBuild.
        controller.doOnNextBuild(LineFragmentScrollCallback(scrollToPosition, tournamentID, fragment))
    }
}
