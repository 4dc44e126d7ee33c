/*
 * Renders one deposit facility row in an Epoxy list: the abstract model holds a DepositFacilityVO
 * and two callbacks, and its bind hands them to Holder. Holder looks up its views once and gives
 * the content container a rounded clip in bindView. On each bind it rewrites the text, background,
 * dimming and favourite star from the view object. Clicks on the star report the current favourite
 * flag back to the caller.
 */
package com.meldalor.payments.ui.holder

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.android.extension.dip
import com.meldalor.android.extension.getColorAttr
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isInvisible
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.payments.ui.vo.PaymentFacilityFavouriteStateVO
import com.meldalor.utils.loadImage

abstract class DepositFacilityEpoxyModel : EpoxyModelWithHolder<DepositFacilityEpoxyModel.Holder>() {

    /**
     * All three properties are lateinit, so they must be assigned before Epoxy calls bind, or
     * reading them throws.
     */
    lateinit var viewObject: DepositFacilityVO
    lateinit var onClickListener: () -> Unit
    lateinit var onFavouriteToggled: (Boolean) -> Unit

    override fun bind(holder: Holder) {
        holder.bind(viewObject, onClickListener, onFavouriteToggled)
    }

    class Holder : KotlinEpoxyHolder() {

        /**
         * Id of the item whose icon this holder last loaded; null until the first bind.
         */
        private var id: String? = null

        private val contentContainer: View by bind(R.id.content_container)
        private val iconIv: ImageView by bind(R.id.facility_icon_iv)
        private val favIconIv: ImageView by bind(R.id.facility_fav_icon_iv)
        private val favProgress: View by bind(R.id.facility_fav_progress)
        private val titleTv: TextView by bind(R.id.facility_title_tv)
        private val feeTv: TextView by bind(R.id.facility_fee_tv)

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // Set once per view rather than on every bind; the provider reads the view's current
            // size each time the outline is computed, so it follows resizes.
            contentContainer.outlineProvider = DepositFacilityOutlineProvider()
            contentContainer.clipToOutline = true
        }

        fun bind(viewObject: DepositFacilityVO, onClickListener: () -> Unit, onFavouriteToggled: (Boolean) -> Unit) {

            contentContainer.setOnClickListener { onClickListener() }

            // Skips reloading the logo when a recycled holder is rebound to the same item; a null
            // logoUrl falls back to the default drawable.
            if (viewObject.id != id) {
                viewObject.logoUrl
                    ?.let { iconIv.loadImage(it, R.drawable.ic_payment_facility_default) }
                    ?: iconIv.setImageResource(R.drawable.ic_payment_facility_default)
                id = viewObject.id
            }
            titleTv.text = viewObject.name.get(contentContainer.context)
            // A null fee hides the fee line; otherwise the text is set before the view is shown
            // again.
            if (viewObject.fee == null) {
                feeTv.isGone = true
            } else {
                feeTv.text = viewObject.fee.get(contentContainer.context)
                feeTv.isVisible = true
            }
            if (viewObject.isSelected) {
                contentContainer.setBackgroundResource(R.drawable.bg_frame_rounded_4_f_500_a20_s_700_a10)
            } else {
                contentContainer.setBackgroundResource(R.drawable.bg_frame_rounded_4_f_500_a20_s_100)
            }
            // Inactive rows dim the icon, title and fee to 40% opacity; the else branch restores
            // full opacity because the holder may be reused from an inactive row.
            if (viewObject.isInactive) {
                iconIv.alpha = 0.4f
                titleTv.alpha = 0.4f
                feeTv.alpha = 0.4f
            } else {
                iconIv.alpha = 1f
                titleTv.alpha = 1f
                feeTv.alpha = 1f
            }

            // Each branch sets the listener and both visibility flags, so a reused holder never
            // keeps the previous state's star, tint or click action.
            when (viewObject.favouriteState) {
                PaymentFacilityFavouriteStateVO.Normal -> {
                    favIconIv.setImageResource(R.drawable.ic_star_off)
                    favIconIv.setColorFilter(favIconIv.context.getColorAttr(R.attr.color_500))
                    if (viewObject.isInactive) {
                        favIconIv.setOnClickListener(null)
                    } else {
                        favIconIv.setOnClickListener { onFavouriteToggled(false) }
                    }
                    favProgress.isInvisible = true
                    favIconIv.isVisible = true
                }
                PaymentFacilityFavouriteStateVO.Favourite -> {
                    favIconIv.setImageResource(R.drawable.ic_star_on)
                    if (viewObject.isInactive) {
                        favIconIv.setColorFilter(favIconIv.context.getColorAttr(R.attr.color_500))
                    } else {
                        favIconIv.setColorFilter(favIconIv.context.getColorAttr(R.attr.color_red))
                    }
                    // Unlike Normal, this listener is set even when inactive, so a favourite can
                    // still be toggled off; this state passes true to the callback.
                    favIconIv.setOnClickListener { onFavouriteToggled(true) }
                    favProgress.isInvisible = true
                    favIconIv.isVisible = true
                }
                // While a toggle is in progress the star is hidden behind the progress view and
                // clicks are dropped, so a second toggle cannot start.
                PaymentFacilityFavouriteStateVO.Switching -> {
                    favIconIv.clearColorFilter()
                    favIconIv.setOnClickListener(null)
                    favProgress.isVisible = true
                    favIconIv.isInvisible = true
                }
            }
        }

        private class DepositFacilityOutlineProvider : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The corner radius is 4 dp, converted to pixels for the screen density.
                outline.setRoundRect(0, 0, view.width, view.height, view.context.dip(4))
            }
        }
    }

}
