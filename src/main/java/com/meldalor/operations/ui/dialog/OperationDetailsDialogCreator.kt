/*
 * Builds dialog content that shows a prepared list of detail view objects in an Epoxy recycler,
 * with no title and no buttons. The creator only forwards its list and the superexpress bet-count
 * callback to ContentView. ContentView turns each view object into the Epoxy model that matches
 * its runtime type, and it attaches the callback only to superexpress coupon rows. Bottom spacing
 * is taken off the dialog's content container in bindWith and supplied by the recycler's own
 * padding.
 */
package com.meldalor.operations.ui.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.meldalor.android.extension.dip
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.dialog.DialogContentHolder
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.holder.DividerWidget_
import com.meldalor.core.vo.StringVO
import com.meldalor.core.widget.epoxy.CustomEpoxyRecyclerView
import com.meldalor.operations.ui.holder.AtomicOperationEpoxyModel_
import com.meldalor.operations.ui.holder.DetailsErrorEpoxyModel_
import com.meldalor.operations.ui.holder.DetailsErrorVO
import com.meldalor.operations.ui.holder.LineHistoryCouponEpoxyModel_
import com.meldalor.operations.ui.holder.LineHistoryCouponVO
import com.meldalor.operations.ui.holder.LoadingDetailsEpoxyModel_
import com.meldalor.operations.ui.holder.LoadingDetailsVO
import com.meldalor.operations.ui.holder.ProfileItemVO
import com.meldalor.superexpress.domain.history.model.SuperexpressHistoryCoupon
import com.meldalor.superexpress.ui.holder.detail.DetailHeaderEpoxyModel_
import com.meldalor.superexpress.ui.holder.detail.DetailHeaderVO
import com.meldalor.superexpress.ui.holder.history.SuperexpressHistoryCouponEpoxyModel_
import com.meldalor.superexpress.ui.holder.history.SuperexpressHistoryCouponVO

class OperationDetailsDialogCreator(
    private val detailItems: List<IViewObject>,
    private val onHistorySuperexpressBetCountClicked: (SuperexpressHistoryCoupon) -> Unit
) : DialogContentHolder.BaseContentCreator<OperationDetailsDialogCreator.ContentView>() {

    /**
     * A null title and the empty button list below leave the dialog with only the content view.
     */
    override fun getTitle(isTablet: Boolean): StringVO? = null

    override fun getButtons(dialog: IDialog, context: Context, isTablet: Boolean): List<View> =
        emptyList()

    override fun createContentView(
        dialog: IDialog, context: Context, isTablet: Boolean
    ): ContentView {
        return ContentView(context, detailItems, onHistorySuperexpressBetCountClicked)
    }

    class ContentView(
        private val context: Context,
        private val detailItems: List<IViewObject>,
        private val onHistorySuperexpressBetCountClicked: (SuperexpressHistoryCoupon) -> Unit
    ) : DialogContentHolder.ContentView {

        /**
         * This is a custom getter, so each read of view builds a new recycler and a new model set;
         * two reads give two distinct views.
         */
        override val view: View
            get() = CustomEpoxyRecyclerView(context).apply {
                // The list is vertical by LinearLayoutManager default, and predictive item
                // animations are switched off for it.
                layoutManager = object: LinearLayoutManager(context) {
                    override fun supportsPredictiveItemAnimations(): Boolean = false
                }

                setHasFixedSize(true)
                // Adds 16dp of bottom padding through dip. Because clipToPadding is off, the last
                // rows scroll through that space instead of being cut at its edge.
                setPadding(paddingLeft, paddingTop, paddingRight, context.dip(16))
                clipToPadding = false

                // withModels builds the rows from detailItems in list order, and each row's id
                // lets Epoxy match models between builds.
                withModels {
                    detailItems.forEach {
                        // Rows are chosen by runtime type, and a view object that matches none of
                        // these branches adds no row. Loading and error rows carry no data, so
                        // they get only an id. The coupon, loading and error rows use fixed string
                        // ids, while operation, header and divider rows take their ids from their
                        // view objects, such as the operation coupon's marker.
                        when (it) {
                            is ProfileItemVO.AtomicOperationVO -> AtomicOperationEpoxyModel_()
                                .id(it.operationCoupon.marker)
                                .viewObject(it)
                                .addTo(this)
                            is LineHistoryCouponVO -> LineHistoryCouponEpoxyModel_()
                                .id("line_coupon")
                                .viewObject(it)
                                .addTo(this)
                            is SuperexpressHistoryCouponVO -> SuperexpressHistoryCouponEpoxyModel_()
                                .id("superexpress_coupon")
                                .viewObject(it)
                                .onBetCountClickListener(onHistorySuperexpressBetCountClicked)
                                .addTo(this)
                            is DetailHeaderVO -> DetailHeaderEpoxyModel_()
                                .id(it.id)
                                .viewObject(it)
                                .addTo(this)
                            is LoadingDetailsVO -> LoadingDetailsEpoxyModel_().id("loading_details").addTo(this)
                            is DetailsErrorVO -> DetailsErrorEpoxyModel_().id("error").addTo(this)
                            is DividerVO -> DividerWidget_()
                                .id(it.id)
                                .acceptState(it)
                                .addTo(this)
                        }
                    }
                }
            }

        /**
         * Zeroes only the container's bottom padding, leaving the recycler's 16dp as the bottom
         * spacing; titleTv and buttonsContainer are untouched.
         */
        override fun bindWith(
            titleTv: TextView, buttonsContainer: ViewGroup, contentContainer: ViewGroup
        ) {
            contentContainer.setPadding(
                contentContainer.paddingLeft, contentContainer.paddingTop,
                contentContainer.paddingRight, 0
            )
        }

    }

}
