/*
 * Renders one deposit facility row in an Epoxy list. The model holds the view object and two
 * callbacks, and bind passes them to the Holder, which sets the icon, title, fee, selection
 * background, inactive dimming and favourite star. The Holder lives as long as its view and keeps
 * boundId across binds, so the icon is not loaded again when the same facility is rebound.
 * bindView installs the rounded outline once per created view, before any bind runs.
 */
package com.meldalor.payments.impl.fon.ui.holder

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.ext.gone
import com.solrerix.ui.core.common.ext.invisible
import com.solrerix.ui.core.common.ext.visible
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.ImageManager
import com.meldalor.core.ui.viewholder.base.KotlinEpoxyHolder
import com.meldalor.payments.commons.ui.state.PaymentFacilityFavouriteState
import com.meldalor.payments.commons.ui.vo.DepositFacilityVO
import com.meldalor.payments.impl.fon.R

@EpoxyModelClass
abstract class DepositFacilityEpoxyModel : EpoxyModelWithHolder<DepositFacilityEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: DepositFacilityVO

    /**
     * DoNotHash keeps the callbacks out of Epoxy's model diff, so a new lambda instance on its own
     * does not count as a change that forces a rebind; only viewObject changes do.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var onClickListener: () -> Unit

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var onFavouriteToggled: (Boolean) -> Unit

    override fun getDefaultLayout(): Int = R.layout.vh_deposit_facility

    override fun bind(holder: Holder) {
        holder.bind(viewObject, onClickListener, onFavouriteToggled)
    }

    class Holder : KotlinEpoxyHolder() {

        private val contentContainer by bind<View>(R.id.content_container)
        private val iconIv by bind<ImageView>(R.id.facility_icon_iv)
        private val favIconIv by bind<ImageView>(R.id.facility_fav_icon_iv)
        private val favProgress by bind<View>(R.id.facility_fav_progress)
        private val titleTv by bind<TextView>(R.id.facility_title_tv)
        private val feeTv by bind<TextView>(R.id.facility_fee_tv)

        // Id of the facility whose icon is currently loaded, so the icon is only reloaded when it changes
        private var boundId: String? = null

        override fun bindView(itemView: View) {
            super.bindView(itemView)

            // This runs once per inflated view, not on every bind. clipToOutline makes the
            // background and children clip to the 4dp rounded rectangle from
            // DepositFacilityOutlineProvider.
            contentContainer.outlineProvider = DepositFacilityOutlineProvider()
            contentContainer.clipToOutline = true
        }

        fun bind(viewObject: DepositFacilityVO, onClickListener: () -> Unit, onFavouriteToggled: (Boolean) -> Unit) {
            // Titles longer than 7 characters and fees longer than 16 characters go through
            // splitByHalf; shorter strings are used unchanged.
            val title = viewObject.name.get(contentContainer.context).splitAsTitle()
            val fee = viewObject.fee?.get(contentContainer.context)?.splitAsFee()
            // The listener is set again on every bind, so a recycled view calls the callback of
            // the model it now shows.
            contentContainer.setOnClickListener {
                onClickListener()
            }
            // On the first bind boundId is null, so the icon always loads. After that, it loads
            // only when the id differs from the last one bound to this holder, which avoids
            // reloading the same logo on rebinds.
            if (viewObject.id != boundId) {
                val logoUrl = viewObject.logoUrl
                // With no logo URL, the default drawable is shown tinted grey 700. With a URL, the
                // default drawable tinted grey 500 is passed as the third argument of
                // IImageVO.Url.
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
                boundId = viewObject.id
            }
            titleTv.text = title
            // The fee view uses gone rather than invisible, so a row without a fee takes no space
            // for it.
            if (viewObject.fee == null) {
                feeTv.gone()
            } else {
                feeTv.text = fee
                feeTv.visible()
            }
            // Both branches set a background, so a recycled view never keeps the selection look of
            // a row it showed before.
            if (viewObject.isSelected) {
                contentContainer.setBackgroundResource(R.drawable.bg_frame_rounded_4_f_500_a20_s_700_a10)
            } else {
                contentContainer.setBackgroundResource(R.drawable.bg_frame_rounded_4_f_500_a20_s_100)
            }
            // Inactive rows dim the icon, title and fee to 40% opacity. The else branch restores
            // full opacity, because a reused holder may still be dimmed.
            if (viewObject.isInactive) {
                iconIv.alpha = 0.4f
                titleTv.alpha = 0.4f
                feeTv.alpha = 0.4f
            } else {
                iconIv.alpha = 1f
                titleTv.alpha = 1f
                feeTv.alpha = 1f
            }
            // The callback receives the current state, not the new one. Normal calls it with false
            // and Favourite with true. Inactive rows get no star listener in Normal, but Favourite
            // keeps its listener and only the tint goes grey instead of red.
            when (viewObject.favouriteState) {
                PaymentFacilityFavouriteState.Normal -> {
                    favIconIv.setImageResource(R.drawable.ic_star_off)
                    favIconIv.setColorFilter(favIconIv.context.getColorAttr(R.attr.color_grey_500_100))
                    if (viewObject.isInactive) {
                        favIconIv.setOnClickListener(null)
                    } else {
                        favIconIv.setOnClickListener {
                            onFavouriteToggled(false)
                        }
                    }
                    favProgress.invisible()
                    favIconIv.visible()
                }
                PaymentFacilityFavouriteState.Favourite -> {
                    favIconIv.setImageResource(R.drawable.ic_star_on)
                    if (viewObject.isInactive) {
                        favIconIv.setColorFilter(favIconIv.context.getColorAttr(R.attr.color_grey_500_100))
                    } else {
                        favIconIv.setColorFilter(favIconIv.context.getColorAttr(R.attr.color_accent_red_100))
                    }
                    favIconIv.setOnClickListener {
                        onFavouriteToggled(true)
                    }
                    favProgress.invisible()
                    favIconIv.visible()
                }
                // While a toggle is switching, the listener is cleared so a second tap cannot
                // start another toggle. invisible keeps the star's space while the progress view
                // takes its place.
                PaymentFacilityFavouriteState.Switching -> {
                    favIconIv.clearColorFilter()
                    favIconIv.setOnClickListener(null)
                    favProgress.visible()
                    favIconIv.invisible()
                }
            }
        }

        private class DepositFacilityOutlineProvider : ViewOutlineProvider() {

            override fun getOutline(view: View, outline: Outline) {
                // The rounded rectangle covers the whole view, with a radius of 4dp converted to
                // pixels through dip.
                outline.setRoundRect(0, 0, view.width, view.height, view.context.dip(4).toFloat())
            }
        }
    }
}
