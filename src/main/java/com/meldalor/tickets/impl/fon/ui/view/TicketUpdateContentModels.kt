/*
 * Turns a list of view objects for a ticket chat screen into Epoxy models, one model per
 * recognised item type, in list order. Because the class is itself a function of EpoxyController,
 * it adds models to whatever controller it is invoked with. Click and retry callbacks are wired to
 * the fragment, its view model and its footer delegate. After the models are added, it can
 * schedule a jump or smooth scroll to the last row once the controller finishes that build.
 */
package com.meldalor.tickets.impl.fon.ui.view

import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import com.airbnb.epoxy.EpoxyController
import com.solrerix.ui.core.common.ext.doOnNextBuild
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.LoadingVO
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.impl.fon.ui.viewholder.LoadingEpoxyModel_
import com.meldalor.core.impl.fon.ui.widget.ProblemStateWidget_
import com.meldalor.core.support.api.ui.vo.ChatDateVO
import com.meldalor.core.support.api.ui.vo.ChatSystemMessageVO
import com.meldalor.core.support.impl.fon.ui.widget.chat.ChatDateWidget_
import com.meldalor.core.support.impl.fon.ui.widget.chat.ChatSystemMessageWidget_
import com.meldalor.core.ui.viewholder.InnerLoadingEpoxyModel_
import com.meldalor.core.ui.viewholder.InnerLoadingVO
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.core.uikit.widgets.footer.FooterVO
import com.meldalor.core.uikit.widgets.footer.FooterWidget_
import com.meldalor.tickets.commons.ui.vo.TicketAttachmentVO
import com.meldalor.tickets.commons.ui.vo.TicketHeaderVO
import com.meldalor.tickets.commons.ui.vo.TicketOperatorMessageVO
import com.meldalor.tickets.commons.ui.vo.TicketUserMessageVO
import com.meldalor.tickets.commons.ui.vo.internal.ScrollType
import com.meldalor.tickets.impl.fon.ui.viewmodel.ITicketViewModel
import com.meldalor.tickets.impl.fon.ui.widget.TicketAttachmentWidget_
import com.meldalor.tickets.impl.fon.ui.widget.TicketHeaderWidget_
import com.meldalor.tickets.impl.fon.ui.widget.TicketOperatorMessageWidget_
import com.meldalor.tickets.impl.fon.ui.widget.TicketUserMessageWidget_

/**
 * The order of items fixes the row order. A null scrollToEnd means the list is left where it is
 * after the build.
 */
internal class TicketUpdateContentModels(
    private val items: List<IViewObject>,
    private val scrollToEnd: ScrollType?,
    private val fragment: TicketFragment
) : ((EpoxyController) -> Unit) {
    override fun invoke(controller: EpoxyController) {
        // Items of any type not listed below add no model and are skipped without error.
        items.forEach { item ->
            if (item is TicketHeaderVO) {
                val viewModel = fragment.viewModel
                // The fixed id lets Epoxy treat the header as the same row across rebuilds even
                // when its state changes.
                TicketHeaderWidget_()
                    .id("ticket_header")
                    .acceptState(item)
                    .clock(fragment.clock)
                    .onCouponExpandedListener(TicketFragmentToggleCoupon(viewModel))
                    .onOpenUrlListener(TicketFragmentHeaderUrlClick(fragment))
                    .onCloseTicketClickListener(TicketFragmentCloseConfirmation(fragment))
                    .addTo(controller)
            } else if (item is ChatDateVO) {
                ChatDateWidget_()
                    .id(item.id)
                    .viewObject(item)
                    .addTo(controller)
            } else if (item is TicketUserMessageVO) {
                TicketUserMessageWidget_()
                    .id(item.id)
                    .viewObject(item)
                    .textRenderer(fragment.ticketMessageRenderer)
                    .addTo(controller)
            } else if (item is TicketOperatorMessageVO) {
                TicketOperatorMessageWidget_()
                    .id(item.id)
                    .viewObject(item)
                    .textRenderer(fragment.ticketMessageRenderer)
                    .addTo(controller)
            } else if (item is TicketAttachmentVO) {
                TicketAttachmentWidget_()
                    .id(item.id)
                    .acceptState(item)
                    .addTo(controller)
            } else if (item is ChatSystemMessageVO) {
                ChatSystemMessageWidget_()
                    .id(item.id)
                    .viewObject(item)
                    .addTo(controller)
            } else if (item is LoadingVO) {
                // Loading, inner loading and error rows use constant ids rather than item ids, so
                // each keeps one stable identity across rebuilds.
                LoadingEpoxyModel_()
                    .id("LoadingVO")
                    .addTo(controller)
            } else if (item is InnerLoadingVO) {
                InnerLoadingEpoxyModel_()
                    .id("inner_loading")
                    .addTo(controller)
            } else if (item is DividerVO) {
                DividerWidget_()
                    .id(item.id)
                    .acceptState(item)
                    .addTo(controller)
            } else if (item is ProblemStateVO) {
                ProblemStateWidget_()
                    .id("error")
                    .acceptState(item)
                    .onRetryCallback { ((fragment.viewModel) as ITicketViewModel).requestTicket() }
                    .addTo(controller)
            } else if (item is FooterVO) {
                FooterWidget_()
                    .id(item.id)
                    .viewObject(item)
                    .onFooterRollClickListener(fragment.footerViewDelegate::onFooterRollClick)
                    .onPhoneButtonClickListener(fragment.footerViewDelegate::onPhoneOrEmailButtonClick)
                    .onEmailButtonClickListener(fragment.footerViewDelegate::onPhoneOrEmailButtonClick)
                    .onLinkClickListener(fragment.footerViewDelegate::onLinkClickListener)
                    .addTo(controller)
            }
        }
        // Scrolling happens only when a scroll type was passed in.
        scrollToEnd?.let { scrollType ->
            controller.doOnNextBuild {
                when (scrollType) {
                    ScrollType.IMMEDIATE -> fragment.messagesRcv.scrollToPosition(items.lastIndex)
                    ScrollType.SMOOTH -> {
                        val scroller = object : LinearSmoothScroller(fragment.messagesRcv.context) {
                            // This returns milliseconds per pixel. At 480 dpi it is 60 / 480 =
                            // 0.125 ms, so 1000 px takes about 125 ms. That is slower than
                            // LinearSmoothScroller's default of 25f per dpi.
                            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics) = 60f / displayMetrics.densityDpi
                        }
                        scroller.targetPosition = items.lastIndex
                        (fragment.messagesRcv.layoutManager as? LinearLayoutManager)?.startSmoothScroll(scroller)
                    }
                    else -> Unit
                }
            }
        }
    }
}
