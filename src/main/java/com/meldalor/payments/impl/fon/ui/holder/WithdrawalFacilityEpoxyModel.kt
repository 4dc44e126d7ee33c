/*
 * Renders one withdrawal facility row: the model hands its three attributes to Holder.bind, which
 * styles the icon, title, fee, background and favourite star from a WithdrawalFacilityVO. The
 * holder remembers the id of the last bound facility, so a recycled holder loads an icon image
 * only when it gets a different facility. Per-bind values such as alpha, colours, listeners and
 * visibility are rewritten on every bind. bindView runs once per holder and installs
 * rounded-corner clipping on the content container.
 */
package com.meldalor.payments.impl.fon.ui.holder

import android.content.res.ColorStateList
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.core.common.ext.splitByHalf
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isInvisible
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.ImageManager
import com.meldalor.core.ui.viewholder.base.KotlinEpoxyHolder
import com.meldalor.payments.commons.ui.state.PaymentFacilityFavouriteState
import com.meldalor.payments.impl.fon.R

abstract class WithdrawalFacilityEpoxyModel : EpoxyModelWithHolder<WithdrawalFacilityEpoxyModel.Holder>() {

    /**
     * All three attributes are lateinit, so each must be set before bind runs, or reading it
     * throws UninitializedPropertyAccessException.
     */
    @EpoxyAttribute lateinit var viewObject: WithdrawalFacilityVO
    @EpoxyAttribute lateinit var onClickListener: () -> Unit
    @EpoxyAttribute lateinit var onFavouriteToggled: (isChecked: Boolean) -> Unit

    override fun getDefaultLayout(): Int = R.layout.vh_withdrawal_facility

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

        /**
         * Id of the facility whose icon was last requested; null until the first bind, so the
         * first bind always loads an icon.
         */
        private var boundId: String? = null

        /**
         * Outline and clipping are set here once per holder rather than in bind, because they do
         * not depend on the bound data.
         */
        override fun bindView(itemView: View) {
            super.bindView(itemView)
            contentContainer.outlineProvider = WithdrawalFacilityOutlineProvider()
            contentContainer.clipToOutline = true
        }

        fun bind(
            viewObject: WithdrawalFacilityVO,
            onClickListener: () -> Unit,
            onFavouriteToggled: (isChecked: Boolean) -> Unit
        ) {
            val isInactive = viewObject.isInactive

            val color700x100 = IColorVO.Attribute(R.attr.color_grey_900_100)
            val color500x100 = IColorVO.Attribute(R.attr.color_grey_500_100)
            val colorAccentRed100 = IColorVO.Attribute(R.attr.color_accent_red_100)
            val colorInactive = IColorVO.Attribute(R.attr.color_grey_500_100)

            // The view bound to facility_fav_progress must be a ProgressBar, or this cast throws
            // ClassCastException.
            val favProgressBar = favProgress as ProgressBar
            // The spinner is tinted grey for an inactive facility and accent red otherwise.
            favProgressBar.indeterminateTintList = if (isInactive) {
                ColorStateList.valueOf(colorInactive.get(favProgress.context))
            } else {
                ColorStateList.valueOf(colorAccentRed100.get(favProgress.context))
            }

            // Both strings are resolved with the container's context; fee stays null when the view
            // object has no fee.
            val title = viewObject.name.get(contentContainer.context).splitAsTitle()
            val fee = viewObject.fee?.get(contentContainer.context)?.splitAsFee()

            // The listener is replaced on every bind so a recycled row calls the latest model's
            // callback.
            contentContainer.setOnClickListener { onClickListener() }

            // The icon is reloaded only when the holder is bound to a different facility
            if (viewObject.id != boundId) {
                val logoUrl = viewObject.logoUrl
                // A null logoUrl shows the default drawable tinted grey 700; a URL load uses the
                // same drawable tinted grey 500 as its fallback image.
                if (logoUrl == null) {
                    ImageManager.into(
                        iconIv,
                        IImageVO.Resource(
                            R.drawable.ic_payment_facility_default,
                            IColorVO.Attribute(R.attr.color_grey_700_100)
                        )
                    )
                } else {
                    ImageManager.into(
                        iconIv,
                        IImageVO.Url(
                            logoUrl,
                            null,
                            IImageVO.Resource(
                                R.drawable.ic_payment_facility_default,
                                IColorVO.Attribute(R.attr.color_grey_500_100)
                            )
                        )
                    )
                }
                // Recorded after the load is requested, so rebinding the same id, for example
                // after only the favourite state changes, keeps the current image.
                boundId = viewObject.id
            }
            // Alpha is set on every bind, so it follows the current inactive flag.
            iconIv.alpha = if (isInactive) 0.4f else 1f

            titleTv.text = title
            // Title and fee share a palette: grey 500 when inactive, grey 900 otherwise.
            if (isInactive) {
                titleTv.setTextColor(color500x100.get(titleTv.context))
            } else {
                titleTv.setTextColor(color700x100.get(titleTv.context))
            }
            // GONE removes the fee line's space; visibility is written only when it differs from
            // the wanted value.
            if (viewObject.fee == null) {
                if (!feeTv.isGone) {
                    feeTv.visibility = View.GONE
                }
            } else {
                feeTv.text = fee
                if (!feeTv.isVisible) {
                    feeTv.visibility = View.VISIBLE
                }
                if (isInactive) {
                    feeTv.setTextColor(color500x100.get(feeTv.context))
                } else {
                    feeTv.setTextColor(color700x100.get(feeTv.context))
                }
            }

            // The selected row gets a different frame drawable; both variants are rounded.
            if (viewObject.isSelected) {
                contentContainer.setBackgroundResource(R.drawable.bg_frame_rounded_4_f_500_a20_s_700_a10)
            } else {
                contentContainer.setBackgroundResource(R.drawable.bg_frame_rounded_4_f_500_a20_s_100)
            }

            // The star's click reports the current state: a Normal star sends false and a
            // Favourite star sends true.
            when (viewObject.favouriteState) {
                PaymentFacilityFavouriteState.Normal -> {
                    favIconIv.setImageResource(R.drawable.ic_star_off)
                    favIconIv.setColorFilter(IColorVO.Attribute(R.attr.color_grey_500_100).get(favIconIv.context))
                    // An inactive, non-favourite row ignores star taps, while the Favourite branch
                    // keeps its listener even when inactive, so an inactive favourite can still be
                    // toggled.
                    if (isInactive) {
                        favIconIv.setOnClickListener(null)
                    } else {
                        favIconIv.setOnClickListener { onFavouriteToggled(false) }
                    }
                    // INVISIBLE keeps the spinner's space, so star and spinner swap without
                    // shifting the layout.
                    if (!favProgress.isInvisible) {
                        favProgress.visibility = View.INVISIBLE
                    }
                    if (!favIconIv.isVisible) {
                        favIconIv.visibility = View.VISIBLE
                    }
                }
                PaymentFacilityFavouriteState.Favourite -> {
                    favIconIv.setImageResource(R.drawable.ic_star_on)
                    if (isInactive) {
                        favIconIv.setColorFilter(colorInactive.get(favIconIv.context))
                    } else {
                        favIconIv.setColorFilter(colorAccentRed100.get(favIconIv.context))
                    }
                    favIconIv.setOnClickListener { onFavouriteToggled(true) }
                    if (!favProgress.isInvisible) {
                        favProgress.visibility = View.INVISIBLE
                    }
                    if (!favIconIv.isVisible) {
                        favIconIv.visibility = View.VISIBLE
                    }
                }
                // While switching, the star is hidden and its taps are ignored until a later bind
                // brings Normal or Favourite; the previous star image is left in place.
                PaymentFacilityFavouriteState.Switching -> {
                    favIconIv.clearColorFilter()
                    favIconIv.setOnClickListener(null)
                    if (!favProgress.isVisible) {
                        favProgress.visibility = View.VISIBLE
                    }
                    if (!favIconIv.isInvisible) {
                        favIconIv.visibility = View.INVISIBLE
                    }
                }
            }
        }

    }

    /**
     * Clips the container to a rounded rectangle the size of the view.
     */
    private class WithdrawalFacilityOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            val width = view.width
            val height = view.height
            // The outline uses the view's current size, so a 300×80 view gets a 0,0,300,80
            // rectangle with a corner radius of context.dip(4).
            outline.setRoundRect(0, 0, width, height, view.context.dip(4).toFloat())
        }
    }

}

