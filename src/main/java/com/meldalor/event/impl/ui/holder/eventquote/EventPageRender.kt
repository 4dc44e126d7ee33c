/*
 * Turns one EventQuotesPage into Epoxy models. Each item in the page's list is matched by its
 * view-object type, wrapped in the matching generated model with an id, wired to listeners from
 * the EventPageWidget, and added to the controller in list order. Click and retry callbacks are
 * new small wrapper objects holding the widget, while some listeners are read straight off the
 * widget. After the models are added, an optional scroll position from the page is handed to the
 * controller's doOnNextBuild hook.
 */
package com.meldalor.event.impl.ui.holder.eventquote

import com.airbnb.epoxy.EpoxyController
import com.solrerix.ui.core.common.ext.doOnNextBuild
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.impl.fon.ui.widget.ProblemStateWidget_
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingWidget_
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.core.uikit.widgets.footer.FooterVO
import com.meldalor.core.uikit.widgets.footer.FooterWidget_
import com.meldalor.event.commons.ui.vo.eventquote.EventAnchorLinkVO
import com.meldalor.event.commons.ui.vo.eventquote.EventCouponCountVO
import com.meldalor.event.commons.ui.vo.eventquote.EventSubmarketVO
import com.meldalor.event.commons.ui.vo.eventquote.EventTableHeaderVO
import com.meldalor.event.commons.ui.vo.eventquote.common.EventSimpleTableVO
import com.meldalor.event.commons.ui.vo.eventquote.common.eventselectable.EventDoubleSelectableItemsVO
import com.meldalor.event.commons.ui.vo.eventquote.common.eventselectable.EventSelectableItemsVO
import com.meldalor.event.commons.ui.vo.eventquote.exactscore.EventExactScoreVO
import com.meldalor.event.commons.ui.vo.eventquote.mainquotes.EventFullMainQuoteVO
import com.meldalor.event.impl.ui.holder.eventquote.common.EventSimpleTableEpoxyModel_
import com.meldalor.event.impl.ui.holder.eventquote.common.eventselectable.EventDoubleSelectableItemsWidget_
import com.meldalor.event.impl.ui.holder.eventquote.common.eventselectable.EventSelectableItemsEpoxyModel_
import com.meldalor.event.impl.ui.holder.eventquote.exactscore.EventExactScoreWidget_
import com.meldalor.event.impl.ui.holder.eventquote.mainquotes.EventFullMainQuoteEpoxyModel_
import com.meldalor.event.impl.ui.model.EventQuotesPage
import com.meldalor.history.api.ui.vo.CouponHistoryItemVO
import com.meldalor.history.impl.ui.holder.CouponHistoryItemEpoxyModel_

/**
 * As a plain function of EpoxyController, an instance can go wherever a model-building lambda is
 * expected. It holds a fixed page and widget, so a different page needs a new instance.
 */
internal class EventPageRender(
    private val viewObject: EventQuotesPage,
    private val widget: EventPageWidget
) : (EpoxyController) -> Unit {

    /**
     * Receives the controller being built and only adds models and registers the scroll hook. It
     * keeps no state between calls.
     */
    override fun invoke(withModels: EpoxyController) {
        // Models are added in the order of viewObject.items, so the on-screen order follows the
        // page data. An empty list adds no models, but the scroll hook can still be registered.
        viewObject.items.forEach {
            // The when is a statement with no else, so an item of any type not listed adds no
            // model. Most ids join the page id, the item id, a per-type tag and the page prefix:
            // for page id 7, header id 3 and prefix p, the header gets 7_3_header_p. Epoxy diffs
            // by id, so ids must stay unique within one build. Divider and selectable items leave
            // out the page id, the coupon count id ignores the item, the history item uses its
            // marker, and the footer uses only its own id.
            when (it) {
                is SponsorLoadingVO -> SponsorLoadingWidget_()
                    .id("${viewObject.id}_${it.id}_${viewObject.prefix}")
                    .viewObject(it)
                    .addTo(withModels)
                is ProblemStateVO -> ProblemStateWidget_()
                    .id("${viewObject.id}_${it.id}_${viewObject.prefix}")
                    .acceptState(it)
                    .onRetryCallback(EventPageRetryCallback(widget))
                    .addTo(withModels)
                is DividerVO -> DividerWidget_()
                    .id("${it.id}_${viewObject.prefix}")
                    .acceptState(it)
                    .addTo(withModels)
                is EventTableHeaderVO -> EventTableHeaderEpoxyModel_()
                    .id("${viewObject.id}_${it.id}_header_${viewObject.prefix}")
                    .viewObject(it)
                    .uiEventListener(widget.uiEventCallback)
                    .addTo(withModels)
                is EventFullMainQuoteVO -> EventFullMainQuoteEpoxyModel_()
                    .id("${viewObject.id}_${it.id}_full_main_quote_${viewObject.prefix}")
                    .viewObject(it)
                    .onQuoteClickListener(EventPageQuoteClickCallback(widget))
                    .addTo(withModels)
                is EventSimpleTableVO -> EventSimpleTableEpoxyModel_()
                    .id("${viewObject.id}_${it.id}_simple_table_${viewObject.prefix}")
                    .viewObject(it)
                    .onQuoteClickListener(EventPageSimpleTableClickCallback(widget))
                    .addTo(withModels)
                is EventCouponCountVO -> EventCouponCountEpoxyModel_()
                    .id("javaClass_${viewObject.prefix}")
                    .viewObject(it)
                    .onClickListener(EventPageCouponCountClickCallback(widget))
                    .addTo(withModels)
                is CouponHistoryItemVO -> CouponHistoryItemEpoxyModel_()
                    .id("${it.marker}_${viewObject.prefix}")
                    .viewObject(it)
                    .clock(widget.clock)
                    .uiEventCallback(EventPageCouponHistoryCallback(widget))
                    .addTo(withModels)
                is EventSelectableItemsVO -> EventSelectableItemsEpoxyModel_()
                    .id("${it.id}_${viewObject.prefix}")
                    .viewObject(it)
                    .uiEventCallback(widget.uiEventCallback)
                    .addTo(withModels)
                is EventDoubleSelectableItemsVO -> EventDoubleSelectableItemsWidget_()
                    .id("${it.id}_${viewObject.prefix}")
                    .viewObject(it)
                    .uiEventCallback(widget.uiEventCallback)
                    .addTo(withModels)
                is EventExactScoreVO -> EventExactScoreWidget_()
                    .id("${it.id}_${viewObject.prefix}")
                    .viewObject(it)
                    .uiEventCallback(widget.uiEventCallback)
                    .addTo(withModels)
                is EventSubmarketVO -> EventSubmarketWidget_()
                    .id("${it.id}_${viewObject.prefix}")
                    .viewObject(it)
                    .addTo(withModels)
                is EventAnchorLinkVO -> EventAnchorLinkWidget_()
                    .id("${it.id}_${viewObject.prefix}")
                    .viewObject(it)
                    .onItemClickListener(EventPageAnchorClickCallback(widget))
                    .addTo(withModels)
                is FooterVO -> FooterWidget_()
                    .id(it.id)
                    .viewObject(it)
                    .onFooterRollClickListener(widget.onFooterRollClickListener)
                    .onPhoneButtonClickListener(widget.onPhoneOrEmailButtonClick)
                    .onEmailButtonClickListener(widget.onPhoneOrEmailButtonClick)
                    .onLinkClickListener(widget.onLinkClickListener)
                    .addTo(withModels)
            }
        }
        // This runs only when scrollToPosition is non-null. The callback captures the widget and
        // the position value at render time.
        viewObject.scrollToPosition?.also { position ->
            withModels.doOnNextBuild(EventPageScrollBuildCallback(widget, position))
        }
    }
}
