/*
 * Turns the history list's view objects into Epoxy models. When it is invoked with a controller,
 * each coupon, speech bubble, sponsor loading, problem state, divider or footer item becomes the
 * matching widget, added in list order. Interactive widgets send their events back to the given
 * history fragment, which also supplies the clock that coupon rows use.
 */
package com.meldalor.history.impl.ui.view

import com.airbnb.epoxy.EpoxyController
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.impl.fon.ui.widget.ProblemStateWidget_
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingWidget_
import com.meldalor.core.ui.viewholder.SpeechBubbleTextEpoxyModel_
import com.meldalor.core.ui.viewholder.SpeechBubbleTextVO
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.core.uikit.widgets.footer.FooterVO
import com.meldalor.core.uikit.widgets.footer.FooterWidget_
import com.meldalor.history.api.ui.vo.CouponHistoryItemVO
import com.meldalor.history.impl.ui.holder.CouponHistoryItemEpoxyModel_

/**
 * Рендеры разных вью
 */
internal class ItemsRenderer(
    private val items: List<IViewObject>,
    private val fragment: BaseCouponHistoryFragment<*>
) : (EpoxyController) -> Unit {

    /**
     * Coupon rows take their id from the item's marker rather than an id field. The problem state
     * always uses the same fixed id, so its model keeps one identity across rebuilds.
     */
    override fun invoke(ec: EpoxyController) {
        // Items whose types no branch names are skipped without error. Footer callbacks read the
        // fragment's footer delegate only when clicked, so a null delegate simply drops the click.
        // Phone and email buttons both go to the same delegate method, and the retry button goes
        // to the fragment's retry listener.
        items.forEach { item ->
            when (item) {
                is CouponHistoryItemVO ->
                    CouponHistoryItemEpoxyModel_()
                        .id(item.marker)
                        .viewObject(item)
                        .clock(fragment.clock)
                        .uiEventCallback(fragment::onCouponUiEventClickListener)
                        .addTo(ec)
                is SpeechBubbleTextVO ->
                    SpeechBubbleTextEpoxyModel_()
                        .id(item.id)
                        .viewObject(item)
                        .addTo(ec)
                is SponsorLoadingVO ->
                    SponsorLoadingWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .addTo(ec)
                is ProblemStateVO ->
                    ProblemStateWidget_()
                        .id("ProblemStateVO")
                        .acceptState(item)
                        .onRetryCallback(fragment::onRetryClickListener)
                        .addTo(ec)
                is DividerVO ->
                    DividerWidget_()
                        .id(item.id)
                        .acceptState(item)
                        .addTo(ec)
                is FooterVO ->
                    FooterWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .onFooterRollClickListener { isExpand: Boolean -> fragment.footerViewDelegate?.onFooterRollClick(isExpand) }
                        .onPhoneButtonClickListener { url: String -> fragment.footerViewDelegate?.onPhoneOrEmailButtonClick(url) }
                        .onEmailButtonClickListener { url: String -> fragment.footerViewDelegate?.onPhoneOrEmailButtonClick(url) }
                        .onLinkClickListener { url: String -> fragment.footerViewDelegate?.onLinkClickListener(url) }
                        .addTo(ec)
            }
        }
    }
}
