/*
 * Fills a sticky-header Epoxy controller with one widget model per view object, choosing the
 * widget by the object's type. Callbacks on the models send clicks, retries and inner list setup
 * back to the fragment, its view model and its footer delegate. The filters row becomes the sticky
 * header through its position in the list.
 */
package com.solrerix.worldcup.impl.fon.ui.view

import com.solrerix.worldcup.impl.fon.ui.widget.playoff.WorldCupPlayOffFiltersVO
import com.solrerix.worldcup.impl.fon.ui.widget.playoff.WorldCupPlayOffFiltersWidget_
import com.solrerix.worldcup.impl.fon.ui.widget.playoff.WorldCupPlayOffRowVO
import com.solrerix.worldcup.impl.fon.ui.widget.playoff.WorldCupPlayOffRowWidget_
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.commons.ui.widget.epoxy.stickyheader.StickyHeaderEpoxyController
import com.meldalor.core.impl.fon.ui.widget.ProblemStateWidget_
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingWidget_
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.core.uikit.widgets.footer.FooterVO
import com.meldalor.core.uikit.widgets.footer.FooterWidget_

internal class WorldCupPlayOffItemsBuilder(
    private val items: List<IViewObject>,
    private val fragment: WorldCupPlayOffDetailsFragment
) : (StickyHeaderEpoxyController) -> Unit {

    /**
     * Each model takes the view object's id, so Epoxy matches it across rebuilds by that id and
     * not by where it sits in the list.
     */
    override fun invoke(controller: StickyHeaderEpoxyController) {
        // Items of a type not listed below add no model and are skipped without error. A FooterVO
        // needs fragment.footerViewDelegate to be non-null, or the !! throws a
        // NullPointerException.
        items.forEachIndexed { index, item ->
            when (item) {
                is DividerVO -> DividerWidget_().id(item.id).acceptState(item).addTo(controller)
                is SponsorLoadingVO -> SponsorLoadingWidget_().id(item.id).viewObject(item).addTo(controller)
                is ProblemStateVO -> ProblemStateWidget_().id(item.id)
                    .acceptState(item)
                    .onRetryCallback(fragment::onRetryCallback)
                    .addTo(controller)
                is FooterVO -> FooterWidget_()
                    .id(item.id).viewObject(item)
                    .onFooterRollClickListener(fragment.footerViewDelegate!!::onFooterRollClick)
                    .onPhoneButtonClickListener(fragment.footerViewDelegate!!::onPhoneOrEmailButtonClick)
                    .onEmailButtonClickListener(fragment.footerViewDelegate!!::onPhoneOrEmailButtonClick)
                    .onLinkClickListener(fragment.footerViewDelegate!!::onLinkClickListener)
                    .addTo(controller)
                is WorldCupPlayOffFiltersVO -> {
                    // The item's list index is marked sticky. It equals the model's position in
                    // the controller only while every earlier item added exactly one model. For
                    // example, filters at index 2 after a divider and a sponsor loader sit at
                    // controller position 2.
                    WorldCupPlayOffFiltersWidget_()
                        .id(item.id).viewObject(item)
                        .onFilterClickListener(fragment.viewModel::selectPage)
                        .onRecyclerViewInitialized(fragment::setupRecyclerView)
                        .also { controller.markPositionAsSticky(index) }
                        .addTo(controller)
                }
                is WorldCupPlayOffRowVO -> WorldCupPlayOffRowWidget_()
                    .id(item.id).viewObject(item)
                    .clock(fragment.clock)
                    .onRecyclerViewInitialized(fragment::setupRecyclerView)
                    .onEventClickListener(fragment.viewModel::selectEvent)
                    .addTo(controller)
            }
        }
    }

}
