/*
 * Binds one stake-result row of the superexpress detail list: this Epoxy model takes a
 * SuperexpressDetailResultVO and, on bind, writes its stake, its optional win sum and its variant
 * count into the views the Holder looks up. Colors are theme attributes held as ColorVO values in
 * the Holder and resolved against a view's context at bind time. The arrow and the win sum are set
 * visible or gone on every bind, so a recycled holder does not carry over the previous row's
 * state.
 */
package com.meldalor.superexpress.ui.holder.detail

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.vo.StringVO
import com.meldalor.superexpress.domain.history.model.SuperexpressHistoryCouponStatus
import org.jetbrains.anko.textColor

@EpoxyModelClass(layout = R.layout.item_superexpress_details_stake_results)
abstract class SuperexpressDetailResultEpoxyModel : EpoxyModelWithHolder<SuperexpressDetailResultEpoxyModel.Holder>() {

    /**
     * Being lateinit, this must be set before bind runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    lateinit var viewObject: SuperexpressDetailResultVO

    override fun bind(holder: Holder) {

        with(holder) {
            // WON stakes use the same neutral color as REGISTERED, and only LOST uses the negative
            // color. The when is exhaustive over the three statuses without an else, so a new
            // status value would need its own branch here.
            stake.textColor = when (viewObject.status) {
                SuperexpressHistoryCouponStatus.REGISTERED -> {
                    registeredTextColor.get(stake.context)
                }
                SuperexpressHistoryCouponStatus.WON -> {
                    registeredTextColor.get(stake.context)
                }
                SuperexpressHistoryCouponStatus.LOST -> {
                    loseTextColor.get(stake.context)
                }
            }

            stake.text = viewObject.stakeSumTitle.get(stake.context)

            // The win sum is shown only for won coupons that have a win title
            viewObject.winSumTitle?.takeIf { viewObject.status == SuperexpressHistoryCouponStatus.WON }?.let {

                if (!arrowIcon.isVisible) {
                    arrowIcon.visibility = View.VISIBLE
                }

                if (!winSum.isVisible) {
                    winSum.visibility = View.VISIBLE
                }

                winSum.textColor = winTextColor.get(stake.context)
                winSum.text = it.get(winSum.context)
            } ?: run {
                if (!arrowIcon.isGone) {
                    arrowIcon.visibility = View.GONE
                }

                if (!winSum.isGone) {
                    winSum.visibility = View.GONE
                }
            }

            variantCount.text = viewObject.variantCount.get(variantCount.context)
        }
    }

    class Holder : KotlinEpoxyHolder() {

        val stake: TextView by bind(R.id.stake_sum_text_view)
        val winSum: TextView by bind(R.id.win_sum_text_view)
        val variantCount: TextView by bind(R.id.variant_count)
        val arrowIcon: ImageView by bind(R.id.arrow)

        val loseTextColor = ColorVO.Attribute(R.attr.color_negative)
        val registeredTextColor = ColorVO.Attribute(R.attr.color_900)
        val winTextColor = ColorVO.Attribute(R.attr.color_positive)
    }
}
