/*
 * Renders one bonus row in an Epoxy list. The model holds a BonusVO and a click callback and
 * passes both to its Holder on each bind. The Holder sets up rounded clipping and two backgrounds
 * once per view in bindView. On each bind it picks a background and sets or clears the click
 * listener from isUsed, then resolves each StringVO against the view's context.
 */
package com.meldalor.bonuses.ui.holder

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.android.extension.dip
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.vo.StringVO

@EpoxyModelClass
abstract class BonusEpoxyModel : EpoxyModelWithHolder<BonusEpoxyModel.Holder>() {
    /**
     * Called with the bonus id, and only set up for used bonuses.
     */
    @EpoxyAttribute
    lateinit var onBonusClicked: (String) -> Unit

    @EpoxyAttribute
    lateinit var viewObject: BonusVO

    override fun bind(holder: Holder) {
        holder.bind(viewObject, onBonusClicked)
    }

    class Holder : KotlinEpoxyHolder() {
        /**
         * Built once in bindView and reused by every later bind; calling bind before bindView
         * throws, since these are lateinit.
         */
        private lateinit var unusedBonusBackground: Drawable
        private lateinit var usedBonusBackground: Drawable

        private val bonusTypeTv by bind<TextView>(R.id.bonus_type_tv)
        private val bonusAmountTv by bind<TextView>(R.id.bonus_amount_tv)
        private val bonusIdTv by bind<TextView>(R.id.bonus_id_tv)
        private val bonusDateTv by bind<TextView>(R.id.bonus_date_tv)
        private val bonusTimeTv by bind<TextView>(R.id.bonus_time_tv)

        override fun bindView(itemView: View) {
            super.bindView(itemView)

            // Clipping to the outline makes the rounded rectangle below also trim the backgrounds
            // set in bind.
            itemView.clipToOutline = true
            itemView.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    // Reads the view's size each time the outline is queried, so rounding follows
                    // resizes; the radius comes from dip(4).
                    outline.setRoundRect(0, 0, view.width, view.height, itemView.context.dip(4).toFloat())
                }
            }
            // A color_ripple ripple over a color_100 fill, with no mask layer.
            usedBonusBackground = RippleDrawable(
                ColorStateList.valueOf(ColorVO.Attribute(R.attr.color_ripple).get(itemView.context)),
                ColorDrawable(ColorVO.Attribute(R.attr.color_100).get(itemView.context)),
                null
            )
            unusedBonusBackground = ColorDrawable(Color.TRANSPARENT)
        }

        fun bind(viewObject: BonusVO, onBonusClicked: (String) -> Unit) {
            // Both branches set the background and the listener, so a recycled view never keeps
            // the other state's ripple or click handler.
            if (viewObject.isUsed) {
                itemView.background = usedBonusBackground
                itemView.setOnClickListener { onBonusClicked(viewObject.id) }
            } else {
                itemView.background = unusedBonusBackground
                itemView.setOnClickListener(null)
            }

            bonusTypeTv.text = viewObject.type.get(bonusTypeTv.context)
            // A null amount shows as an empty string.
            bonusAmountTv.text = viewObject.amount?.get(bonusAmountTv.context).orEmpty()
            bonusIdTv.text = StringVO.Resource(R.string.bonus_id, viewObject.id).get(bonusIdTv.context)
            // A null date or time passes null to setText, which clears text left from a previous
            // bind.
            bonusDateTv.text = viewObject.date?.get(bonusDateTv.context)
            bonusTimeTv.text = viewObject.time?.get(bonusTimeTv.context)
        }
    }
}
