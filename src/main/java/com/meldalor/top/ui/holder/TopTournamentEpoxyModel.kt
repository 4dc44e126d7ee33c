/*
 * Renders one tournament card with its title, a rounded background whose border shows selection,
 * and an optional tinted logo loaded with Glide. Each bind sets the text, rebuilds the background,
 * updates the logo and its padding, and replaces the click listener. The click listener reports
 * the discipline and tournament ids.
 */
package com.meldalor.top.ui.holder

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.meldalor.R
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.utils.DisciplineUtils

@Suppress("EpoxyModelWithoutHolder")
abstract class TopTournamentEpoxyModel : EpoxyModelWithHolder<TopTournamentEpoxyModel.Holder>() {

    /**
     * Both must be set before bind, because reading an unset lateinit property throws.
     */
    lateinit var viewObject: TopTournamentVO
    lateinit var onTournamentClicked: (disciplineID: Int, tournamentID: Int) -> Unit

    override fun bind(holder: Holder) {
        holder.bind(viewObject, onTournamentClicked)
    }

    class Holder : KotlinEpoxyHolder() {

        private val contentContainer by bind<View>(R.id.content_container)
        private val titleTv by bind<TextView>(R.id.tournament_title_tv)
        private val logoIv by bind<ImageView>(R.id.tournament_logo_iv)

        fun bind(vo: TopTournamentVO, onTournamentClicked: (disciplineID: Int, tournamentID: Int) -> Unit) {
            titleTv.text = vo.title
            contentContainer.background = createBackground(vo)
            updateLogo(vo)
            // Replaced on every bind, so a recycled view reports the ids of the item it now shows.
            itemView.setOnClickListener {
                onTournamentClicked(vo.disciplineID, vo.id)
            }
        }

        /**
         * Builds a new drawable on each call. Selected cards get a 2dp stroke in the discipline's
         * light color and no ripple, while other cards get a 1dp themed border wrapped in a
         * ripple.
         */
        private fun createBackground(vo: TopTournamentVO): Drawable {
            val backgroundDrawable = GradientDrawable().apply {
                cornerRadius = titleTv.dip(16).toFloat()
                // The fill color comes from a theme attribute resolved against the view's context.
                setColor(ColorVO.Attribute(R.attr.color_champ_bg).get(titleTv.context))
                if (vo.isSelected) {
                    setStroke(titleTv.dip(2), DisciplineUtils.lightColor(vo.disciplineID).get(titleTv.context))
                } else {
                    setStroke(titleTv.dip(1), ColorVO.Attribute(R.attr.color_champ_border).get(titleTv.context))
                }
            }
            // With a null mask, the ripple is clipped to the rounded background layer.
            val foregroundRipple = if (vo.isSelected) backgroundDrawable else RippleDrawable(
                    ColorStateList.valueOf(ColorVO.Attribute(R.attr.color_ripple).get(titleTv.context)),
                    backgroundDrawable,
                    null
            )
            return foregroundRipple
        }

        private fun updateLogo(vo: TopTournamentVO) {
            val logoUrl = vo.logoUrl
            // A null or empty URL hides the logo and sets a 12dp left padding. A card with a logo
            // gets 8dp instead, and the other paddings stay as they are.
            if (logoUrl.isNullOrEmpty()) {
                contentContainer.setPadding(
                        contentContainer.dip(12),
                        contentContainer.paddingTop,
                        contentContainer.paddingRight,
                        contentContainer.paddingBottom
                )
                if (!logoIv.isGone) {
                    logoIv.visibility = View.GONE
                }
            } else {
                contentContainer.setPadding(
                        contentContainer.dip(8),
                        contentContainer.paddingTop,
                        contentContainer.paddingRight,
                        contentContainer.paddingBottom
                )
                val logoTint = vo.logoTint
                // Clearing the filter stops a recycled view from keeping the previous item's tint.
                if (logoTint == null) {
                    logoIv.clearColorFilter()
                } else {
                    logoIv.setColorFilter(logoTint.get(logoIv.context))
                }

                // Glide cancels any earlier load into this ImageView before starting this one.
                Glide.with(itemView.context).load(vo.logoUrl).into(logoIv)
                if (!logoIv.isVisible) {
                    logoIv.visibility = View.VISIBLE
                }
            }
        }

        companion object {
            private const val PROP_SCALE = "scale"
        }
    }
}
