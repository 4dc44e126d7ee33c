/*
 * Binds a SuperexpressDetailResultVO into the vh_superexpress_detail_result layout. Epoxy sets
 * viewObject and then calls bind with a Holder whose views are looked up by id. bind colours the
 * stake text by status. It shows the arrow and win sum only for a WON result that has a win title,
 * then writes the variant count.
 */
package com.meldalor.operations.impl.ui.holder

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.ui.viewholder.base.KotlinEpoxyHolder
import com.meldalor.operations.impl.R
import com.meldalor.operations.impl.ui.data.SuperexpressHistoryCouponStatus

abstract class SuperexpressDetailResultEpoxyModel : EpoxyModelWithHolder<SuperexpressDetailResultEpoxyModel.Holder>() {

    class Holder : KotlinEpoxyHolder() {
        val stake by bind<TextView>(R.id.stake_sum_text_view)
        val arrowIcon by bind<TextView>(R.id.arrow)
        val winSum by bind<TextView>(R.id.win_sum_text_view)
        val variantCount by bind<TextView>(R.id.variant_count)

        /**
         * Theme attribute references: bind resolves them to real colours through a view's context,
         * so they follow the current theme.
         */
        val loseTextColor = IColorVO.Attribute(R.attr.color_accent_negative_100)
        val registeredTextColor = IColorVO.Attribute(R.attr.color_grey_900_100)
        val winTextColor = IColorVO.Attribute(R.attr.color_accent_positive_100)
    }

    @EpoxyAttribute
    lateinit var viewObject: SuperexpressDetailResultVO

    override fun bind(holder: Holder) {
        // Expression when with no else branch: it must cover every status, so a new status value
        // fails compilation until it gets a colour.
        val color = when (viewObject.status) {
            SuperexpressHistoryCouponStatus.REGISTERED -> holder.registeredTextColor.get(holder.stake.context)
            SuperexpressHistoryCouponStatus.WON -> holder.registeredTextColor.get(holder.stake.context)
            SuperexpressHistoryCouponStatus.LOST -> holder.loseTextColor.get(holder.stake.context)
        }

        with(holder.stake) {
            setTextColor(color)
            text = viewObject.stakeSumTitle.get(holder.stake.context)
        }

        val winSumTitle = viewObject.winSumTitle
        // A WON result with a null winSumTitle, or any other status, takes the else branch and
        // hides both views.
        if (winSumTitle != null && viewObject.status == SuperexpressHistoryCouponStatus.WON) {
            if (!holder.arrowIcon.isVisible)
                holder.arrowIcon.visibility = View.VISIBLE

            if (!holder.winSum.isVisible)
                holder.winSum.visibility = View.VISIBLE

            with(holder.winSum) {
                setTextColor(holder.winTextColor.get(holder.stake.context))
                text = winSumTitle.get(holder.winSum.context)
            }
        } else {
            // Hiding is required because Epoxy reuses holders, which may still show a previous WON
            // row's arrow and win sum; visibility is written only when it differs.
            if (!holder.arrowIcon.isGone)
                holder.arrowIcon.visibility = View.GONE

            if (!holder.winSum.isGone)
                holder.winSum.visibility = View.GONE
        }

        holder.variantCount.text = viewObject.variantCount.get(holder.variantCount.context)
    }

    override fun getDefaultLayout(): Int = R.layout.vh_superexpress_detail_result
}
