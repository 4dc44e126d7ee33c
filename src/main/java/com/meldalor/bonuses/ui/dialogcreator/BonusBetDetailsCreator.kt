/*
 * Builds a dialog body that shows a bonus bet's coupon history. The creator only hands its details
 * and event callback to ContentView, which inflates the layout once and renders the details when
 * it is constructed. A details value is either Unavailable, which shows a fixed title and an
 * unavailable message, or History, which shows a title, an optional subtitle and an Epoxy list
 * whose item callbacks forward events to the caller. The dialog gets no title and no buttons from
 * this creator.
 */
package com.meldalor.bonuses.ui.dialogcreator

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.bonuses.ui.vo.BonusBetDetailsVO
import com.meldalor.core.ui.dialog.DialogContentHolder
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.commons.ui.widget.itemdecorator.OverlayingItemDecorator
import com.meldalor.core.ui.widget.itemdecorator.SimpleFrameDrawableProvider
import com.meldalor.core.vo.StringVO
import com.meldalor.history.ui.event.CouponHistoryIncomingUiEvent
import com.meldalor.history.ui.holder.CouponHistoryItemEpoxyModel
import com.meldalor.history.ui.holder.CouponHistoryItemEpoxyModel_
import com.meldalor.history.ui.vo.CouponHistoryItemVO

class BonusBetDetailsCreator(
    private val detailsVO: BonusBetDetailsVO,
    private val eventHandler: (CouponHistoryIncomingUiEvent) -> Unit
) : DialogContentHolder.BaseContentCreator<BonusBetDetailsCreator.ContentView>() {
    class ContentView(
        context: Context,
        detailsVO: BonusBetDetailsVO,
        private val eventHandler: (CouponHistoryIncomingUiEvent) -> Unit
    ) : DialogContentHolder.BaseContentView() {

        /**
         * Inflated with no parent, so the root's layout_* attributes are not applied; it must stay
         * declared above the lookups below, which read it through view because property
         * initializers run in order.
         */
        private val contentRoot: View =
            LayoutInflater.from(context).inflate(R.layout.v_bonus_bet_details, null)
        private val titleTv: TextView = view.findViewById(R.id.title_tv)
        private val subtitleTv: TextView = view.findViewById(R.id.subtitle_tv)
        private val historyRcv: EpoxyRecyclerView = view.findViewById(R.id.history_rcv)
        private val infoUnavailableTv: TextView = view.findViewById(R.id.info_unavailable_tv)

        init {
            // Added once at construction, so later model rebuilds reuse the same decorator instead
            // of stacking more.
            historyRcv.addItemDecoration(
                OverlayingItemDecorator(
                    SimpleFrameDrawableProvider(
                        4,
                        context,
                        CouponHistoryItemEpoxyModel::class.java
                    )
                )
            )
            updateHistory(detailsVO)
        }

        override val view: View get() = contentRoot

        private fun updateHistory(detailsVO: BonusBetDetailsVO) {
            // Each visibility change below is assigned only when its guard says the view is not
            // already in the target state.
            when (detailsVO) {
                is BonusBetDetailsVO.Unavailable -> {
                    titleTv.setText(R.string.section_bet)
                    if (!subtitleTv.isGone) {
                        subtitleTv.visibility = View.GONE
                    }
                    if (!historyRcv.isGone) {
                        historyRcv.visibility = View.GONE
                    }
                    if (!infoUnavailableTv.isVisible) {
                        infoUnavailableTv.visibility = View.VISIBLE
                    }
                }
                is BonusBetDetailsVO.History -> {
                    val context = titleTv.context
                    titleTv.text = detailsVO.title.get(context)
                    subtitleTv.text = detailsVO.subtitle?.get(context)
                    // The smart cast to History makes this call resolve to the History overload,
                    // which builds the list, rather than calling this method again.
                    updateHistory(detailsVO)
                    if (detailsVO.subtitle != null) {
                        if (!subtitleTv.isVisible) {
                            subtitleTv.visibility = View.VISIBLE
                        }
                    } else {
                        if (!subtitleTv.isGone) {
                            subtitleTv.visibility = View.GONE
                        }
                    }
                    if (!historyRcv.isVisible) {
                        historyRcv.visibility = View.VISIBLE
                    }
                    if (!infoUnavailableTv.isGone) {
                        infoUnavailableTv.visibility = View.GONE
                    }
                }
            }
        }

        private fun updateHistory(detailsVO: BonusBetDetailsVO.History) {
            // withModels rebuilds the list from this lambda; an item that isn't a
            // CouponHistoryItemVO matches no branch and adds no row.
            historyRcv.withModels {
                detailsVO.items.forEach { vo ->
                    when (vo) {
                        is CouponHistoryItemVO -> {
                            CouponHistoryItemEpoxyModel_()
                                .id(vo.marker)
                                .viewObject(vo)
                                .uiEventCallback(eventHandler)
                                .addTo(this)
                        }
                    }
                }
            }
        }
    }

    override fun createContentView(
        dialog: IDialog,
        context: Context,
        isTablet: Boolean
    ): ContentView {
        return ContentView(context, detailsVO, eventHandler)
    }

    /**
     * No title here and no buttons below: the content view alone makes up the dialog.
     */
    override fun getTitle(isTablet: Boolean): StringVO? = null

    override fun getButtons(dialog: IDialog, context: Context, isTablet: Boolean): List<View> {
        return emptyList()
    }
}
