/*
 * Epoxy model that shows one selectable item: bind writes the item's name, sets the background to
 * one of two ripple drawables depending on isSelected, and passes clicks back with the bound item.
 * viewObject and onClickListener are lateinit, so both must be assigned before bind runs or bind
 * throws. The holder builds each background lazily from theme attributes of its item's context,
 * once per holder, and reuses it across binds.
 */
package com.meldalor.event.impl.ui.holder.eventquote.common.eventselectable

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.event.commons.ui.vo.eventquote.common.eventselectable.EventSelectableItemVO
import com.meldalor.event.impl.R
import com.google.android.material.textview.MaterialTextView

abstract class EventSelectableItemEpoxyModel : EpoxyModelWithHolder<EventSelectableItemEpoxyModel.Holder>() {

    lateinit var viewObject: EventSelectableItemVO
    lateinit var onClickListener: (EventSelectableItemVO) -> Unit

    override fun getDefaultLayout() = R.layout.vh_event_selectable_item

    override fun bind(holder: Holder) {
        holder.name.setText(viewObject.name)
        // Both branches assign a background on every bind, so a recycled view never keeps the
        // previous item's selection look.
        holder.itemView.background = if (viewObject.isSelected) holder.selectedBg else holder.normalBg
        // The lambda reads viewObject when clicked, so it reports whatever item this model holds
        // at that moment.
        holder.itemView.setOnClickListener { onClickListener.invoke(viewObject) }
    }

    class Holder : KotlinEpoxyHolder() {

        val name: MaterialTextView by bind(R.id.name)

        /**
         * Same 4dp corners and 1dp grey_500_40 stroke as normalBg; only the fill color differs.
         */
        val selectedBg: Drawable by lazy {
            val rippleColor = IColorVO.Attribute(R.attr.color_ripple).get(itemView.context).let {
                ColorStateList.valueOf(it)
            }

            GradientDrawable().apply {
                cornerRadius = itemView.context.dip(4).toFloat()
                setColor(IColorVO.Attribute(R.attr.color_grey_900_10).get(itemView.context))
                setStroke(itemView.context.dip(1), IColorVO.Attribute(R.attr.color_grey_500_40).get(itemView.context))
            }.let {
                // With a null mask, the ripple is clipped to the rounded rectangle it wraps.
                RippleDrawable(rippleColor, it, null)
            }
        }

        val normalBg: Drawable by lazy {
            val rippleColor = IColorVO.Attribute(R.attr.color_ripple).get(itemView.context).let {
                ColorStateList.valueOf(it)
            }

            GradientDrawable().apply {
                cornerRadius = itemView.context.dip(4).toFloat()
                setColor(IColorVO.Attribute(R.attr.color_bg_content_100).get(itemView.context))
                setStroke(itemView.context.dip(1), IColorVO.Attribute(R.attr.color_grey_500_40).get(itemView.context))
            }.let {
                RippleDrawable(rippleColor, it, null)
            }
        }

    }

}
