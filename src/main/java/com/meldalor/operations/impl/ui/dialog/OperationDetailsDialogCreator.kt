/*
 * Builds the body of an operation details dialog as one scrolling list with no title and no
 * buttons. The creator only holds the items, the clock and the click callbacks, and passes them
 * unchanged into a ContentView when the dialog framework asks for content. ContentView turns each
 * view object into a matching list model once, at construction, keeping the caller's order. Clicks
 * on rows go straight to the callbacks given to the creator.
 */
package com.meldalor.operations.impl.ui.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.ui.widget.epoxy.CustomEpoxyRecyclerView
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.dialog.android.DialogContentHolder
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.operations.commons.ui.vo.AtomicOperationVO
import com.meldalor.operations.commons.ui.vo.CreateTicketButtonVO
import com.meldalor.operations.commons.ui.vo.DetailHeaderVO
import com.meldalor.operations.commons.ui.vo.DetailsErrorVO
import com.meldalor.operations.commons.ui.vo.LoadingDetailsVO
import com.meldalor.operations.impl.ui.data.SuperexpressHistoryCoupon
import com.meldalor.operations.impl.ui.holder.AtomicOperationEpoxyModel_
import com.meldalor.operations.impl.ui.holder.CreateTicketButtonEpoxyModel_
import com.meldalor.operations.impl.ui.holder.DetailHeaderEpoxyModel_
import com.meldalor.operations.impl.ui.holder.DetailsErrorEpoxyModel_
import com.meldalor.operations.impl.ui.holder.LineHistoryCouponEpoxyModel_
import com.meldalor.operations.impl.ui.holder.LineHistoryCouponVO
import com.meldalor.operations.impl.ui.holder.LoadingDetailsEpoxyModel_
import com.meldalor.operations.impl.ui.holder.LotteryHistoryCouponEpoxyModel_
import com.meldalor.operations.impl.ui.holder.LotteryHistoryCouponVO
import com.meldalor.operations.impl.ui.holder.SuperexpressHistoryCouponEpoxyModel_
import com.meldalor.operations.impl.ui.holder.SuperexpressHistoryCouponVO
import com.meldalor.tickets.api.ui.data.TicketPickResult

class OperationDetailsDialogCreator(
  private val items: List<IViewObject>,
  private val clock: IClock,
  private val onCreateTicketListener: (TicketPickResult) -> Unit,
  private val onHistorySuperexpressBetCountClicked: (SuperexpressHistoryCoupon) -> Unit,
  private val onSubscribeToggleClickListener: (String, Boolean) -> Unit,
  private val onCopyTicketIdClickListener: ((String) -> Unit)?,
  private val onEventClickListener: (Int) -> Unit,
) : DialogContentHolder.BaseContentCreator<OperationDetailsDialogCreator.ContentView>() {

  /**
   * Each call makes a new ContentView from the same stored items, so every created view starts
   * with identical content; dialog and isTablet do not affect the result.
   */
  override fun createContentView(
    dialog: IDialog,
    context: Context,
    isTablet: Boolean,
  ): ContentView {
    return ContentView(
      context = context,
      items = items,
      onCreateTicketListener = onCreateTicketListener,
      clock = clock,
      onHistorySuperexpressBetCountClicked = onHistorySuperexpressBetCountClicked,
      onSubscribeToggleClickListener = onSubscribeToggleClickListener,
      onEventClickListener = onEventClickListener,
      onCopyTicketIdClickListener = onCopyTicketIdClickListener
    )
  }

  /**
   * Returning null leaves the dialog without a title, which matches bindWith leaving titleTv
   * untouched.
   */
  override fun getTitle(isTablet: Boolean): IStringVO? = null

  override fun getButtons(
    dialog: IDialog,
    context: Context,
    isTablet: Boolean,
  ): List<View> {
    // No footer buttons are supplied; the only action button is the create-ticket row inside the
    // list.
    return emptyList()
  }

  /**
   * Holds the list that the dialog shows as its content; the items are read only during
   * construction and are not kept as a field.
   */
  class ContentView(
    context: Context,
    items: List<IViewObject>,
    private val onCreateTicketListener: (TicketPickResult) -> Unit,
    private val clock: IClock,
    private val onHistorySuperexpressBetCountClicked: (SuperexpressHistoryCoupon) -> Unit,
    private val onSubscribeToggleClickListener: (String, Boolean) -> Unit,
    private val onCopyTicketIdClickListener: ((String) -> Unit)?,
    private val onEventClickListener: (Int) -> Unit,
  ) : DialogContentHolder.BaseContentView() {
    /**
     * The property initializer runs before the init block below, so contentRcv already exists when
     * updateState fills it.
     */
    private val contentRcv: CustomEpoxyRecyclerView = CustomEpoxyRecyclerView(context).apply {
      // Predictive item animations are turned off for this list
      layoutManager = object : LinearLayoutManager(context) {
        // Returning false stops the layout manager from asking for predictive animation, so no
        // extra pre-layout pass runs when rows change.
        override fun supportsPredictiveItemAnimations(): Boolean {
          return false
        }
      }
      // Declares that item changes do not change the list's own size, so the list can skip a full
      // relayout of itself on such changes.
      setHasFixedSize(true)
      // Lets rows draw and scroll into the list's padding area instead of being cut at its inner
      // edge.
      clipToPadding = false
    }

    init {
      // This is the only call to updateState, so the rows are fixed for the life of the view and
      // never rebuilt with new items.
      updateState(items)
    }

    /**
     * Inside withModels the block's receiver is the model builder, and each addTo(this) appends
     * one row in iteration order. For example, items [header, divider, loading] yield three rows
     * in that order.
     */
    private fun updateState(items: List<IViewObject>) {
      contentRcv.withModels {
        // Any item type not listed falls to else and produces no row, so unknown items are dropped
        // without error.
        items.forEach { item ->
          when (item) {
            is DetailHeaderVO -> DetailHeaderEpoxyModel_()
              .id(item.id)
              .viewObject(item)
              .addTo(this)

            is CreateTicketButtonVO -> CreateTicketButtonEpoxyModel_()
              .id("create_ticket_btn")
              .viewObject(item)
              .onClickListener(onCreateTicketListener)
              .addTo(this)

            is AtomicOperationVO -> {
              AtomicOperationEpoxyModel_()
                .id(item.operationCoupon.marker)
                .viewObject(item)
                .addTo(this)
            }

            is LineHistoryCouponVO -> {
              // The id is a constant string, so this row keeps the same identity however its
              // coupon data changes.
              LineHistoryCouponEpoxyModel_()
                .id("line_coupon")
                .viewObject(item)
                .clock(clock)
                .onSubscribeToggleClickListener(onSubscribeToggleClickListener)
                .onEventClickListener(onEventClickListener)
                .addTo(this)
            }

            is LotteryHistoryCouponVO -> {
              LotteryHistoryCouponEpoxyModel_()
                .id("lottery_coupon")
                .viewObject(item)
                .onCopyTicketIdClickListener(onCopyTicketIdClickListener)
                .addTo(this)
            }

            is SuperexpressHistoryCouponVO -> {
              SuperexpressHistoryCouponEpoxyModel_()
                .id("superexpress_coupon")
                .viewObject(item)
                .onBetCountClickListener(onHistorySuperexpressBetCountClicked)
                .addTo(this)
            }

            is LoadingDetailsVO -> LoadingDetailsEpoxyModel_()
              .id("loading_details")
              .addTo(this)

            is DetailsErrorVO -> DetailsErrorEpoxyModel_()
              .id("error")
              .viewObject(item)
              .addTo(this)

            is DividerVO ->
              DividerWidget_()
                .id(item.id)
                .acceptState(item)
                .addTo(this)

            else -> Unit
          }
        }
      }
    }

    /**
     * The dialog places this list directly as its content.
     */
    override val view: View = contentRcv

    override fun bindWith(
      titleTv: TextView,
      buttonsContainer: ViewGroup,
      contentContainer: ViewGroup,
    ) {
      // Keeps the container's left, top and right padding and sets only the bottom to zero, so the
      // list reaches the bottom edge of the dialog.
      contentContainer.setPadding(
        contentContainer.paddingLeft,
        contentContainer.paddingTop,
        contentContainer.paddingRight,
        0,
      )
    }
  }
}
