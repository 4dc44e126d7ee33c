/*
 * Renders one withdrawal facility row in an Epoxy list. The model keeps the view object and two
 * callbacks as Epoxy attributes, and its bind hands all three to Holder. Holder then updates the
 * icon, title, optional fee, selection background and favourite star. Holder remembers the last
 * bound id, so the logo is fetched only when a different facility lands in the recycled view. The
 * rounded clip is set up once in bindView, before any bind call.
 */
package com.meldalor.payments.ui.holder

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.android.extension.dip
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isInvisible
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.payments.ui.vo.PaymentFacilityFavouriteStateVO
import com.meldalor.utils.loadImage

abstract class WithdrawalFacilityEpoxyModel : EpoxyModelWithHolder<WithdrawalFacilityEpoxyModel.Holder>() {

    @EpoxyAttribute lateinit var viewObject: WithdrawalFacilityVO
    @EpoxyAttribute lateinit var onClickListener: () -> Unit
    @EpoxyAttribute lateinit var onFavouriteToggled: (Boolean) -> Unit

    override fun bind(holder: Holder) {
        holder.bind(viewObject, onClickListener, onFavouriteToggled)
    }

    class Holder : KotlinEpoxyHolder() {

        private val contentContainer: View by bind(R.id.content_container)
        private val iconIv: ImageView by bind(R.id.facility_icon_iv)
        private val favIconIv: ImageView by bind(R.id.facility_fav_icon_iv)
        private val favProgress: View by bind(R.id.facility_fav_progress)
        private val titleTv: TextView by bind(R.id.facility_title_tv)
        private val feeTv: TextView by bind(R.id.facility_fee_tv)

        // Id of the last bound item, so the icon is reloaded only when the item changes
        private var id: String? = null

        /**
         * Runs once per inflated view rather than per bind, so the outline provider and clipping
         * are set up a single time and stay for every facility later bound here.
         */
        override fun bindView(itemView: View) {
            super.bindView(itemView)
            contentContainer.apply {
                outlineProvider = WithdrawalFacilityOutlineProvider()
                clipToOutline = true
            }
        }

        fun bind(
            viewObject: WithdrawalFacilityVO,
            onClickListener: () -> Unit,
            onFavouriteToggled: (Boolean) -> Unit
        ) {
            // The listener is set again on every bind because the holder is recycled, and a stale
            // lambda would otherwise act on the previous item.
            contentContainer.setOnClickListener { onClickListener() }

            // If the same facility is bound twice, for example id "a" and then "a" again after a
            // fee change, the load is skipped and the image stays as is; a new id "b" triggers a
            // reload.
            if (viewObject.id != id) {
                if (viewObject.logoUrl == null) {
                    iconIv.setImageResource(R.drawable.ic_payment_facility_default)
                } else {
                    iconIv.loadImage(
                        viewObject.logoUrl,
                        R.drawable.ic_payment_facility_default
                    )
                }

                id = viewObject.id
            }

            titleTv.text = viewObject.name.get(contentContainer.context)

            if (viewObject.fee == null) {
                // The visibility checks skip the setter when the view is already in the target
                // state.
                if (!feeTv.isGone) feeTv.visibility = View.GONE
            } else {
                feeTv.text = viewObject.fee.get(contentContainer.context)
                if (!feeTv.isVisible) feeTv.visibility = View.VISIBLE
            }

            if (viewObject.isSelected) {
                contentContainer.setBackgroundResource(R.drawable.bg_frame_rounded_4_f_500_a20_s_700_a10)
            } else {
                contentContainer.setBackgroundResource(R.drawable.bg_frame_rounded_4_f_500_a20_s_100)
            }

            // The callback receives whether the facility is currently a favourite: false from
            // Normal and true from Favourite.
            when (viewObject.favouriteState) {
                PaymentFacilityFavouriteStateVO.Normal -> {
                    favIconIv.setImageResource(R.drawable.ic_star_off)
                    favIconIv.setColorFilter(ColorVO.Attribute(R.attr.color_500).get(favIconIv.context))

                    // Only the Normal state honours isInactive; a Favourite item stays clickable
                    // so it can still be removed.
                    if (viewObject.isInactive) {
                        favIconIv.alpha = .4f
                        favIconIv.setOnClickListener(null)
                    } else {
                        favIconIv.alpha = 1f
                        favIconIv.setOnClickListener { onFavouriteToggled(false) }
                    }

                    if (!favProgress.isInvisible) favProgress.visibility = View.INVISIBLE
                    if (!favIconIv.isVisible) favIconIv.visibility = View.VISIBLE
                }
                PaymentFacilityFavouriteStateVO.Favourite -> {
                    favIconIv.setImageResource(R.drawable.ic_star_on)
                    favIconIv.setColorFilter(ColorVO.Attribute(R.attr.color_red).get(favIconIv.context))
                    favIconIv.alpha = 1f
                    favIconIv.setOnClickListener { onFavouriteToggled(true) }

                    if (!favProgress.isInvisible) favProgress.visibility = View.INVISIBLE
                    if (!favIconIv.isVisible) favIconIv.visibility = View.VISIBLE
                }
                // Switching leaves the image and alpha from the last state and swaps the star for
                // the progress view. INVISIBLE is used instead of GONE so the row keeps its layout
                // space.
                PaymentFacilityFavouriteStateVO.Switching -> {
                    favIconIv.clearColorFilter()
                    favIconIv.setOnClickListener(null)

                    if (!favProgress.isVisible) favProgress.visibility = View.VISIBLE
                    if (!favIconIv.isInvisible) favIconIv.visibility = View.INVISIBLE
                }
            }
        }

        private class WithdrawalFacilityOutlineProvider : ViewOutlineProvider() {

            override fun getOutline(view: View, outline: Outline) {
                // Uses the view's current size on each outline request, with 4dp corners converted
                // to pixels.
                outline.setRoundRect(0, 0, view.width, view.height, view.context.dip(4))
            }
        }
    }
}
