/*
 * Epoxy model for one tab in a tab strip. bind shows either an image or a text label, as chosen by
 * EventTabItemVO.Type, and colors it color_900 when selected or color_500 otherwise. It shows the
 * indicator only on the selected tab and, once the content is laid out, widens the indicator to
 * the content's width plus its side margins. A click sends OnTabSelected with this tab's id to
 * onClickListener. Holder looks up the views by id and resolves both colors once per holder.
 */
package com.meldalor.event.ui.holder.eventquote

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.doOnPreDraw
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.event.ui.event.EventIncomingUiEvent
import com.google.android.material.textview.MaterialTextView

@EpoxyModelClass
abstract class EventTabEpoxyModel : EpoxyModelWithHolder<EventTabEpoxyModel.Holder>() {
    @EpoxyAttribute
    lateinit var viewObject: EventTabItemVO

    @EpoxyAttribute
    lateinit var onClickListener: (EventIncomingUiEvent.OnTabSelected) -> Unit

    /**
     * Holders are reused across tabs of either type, so each branch hides the view the other
     * branch shows.
     */
    override fun bind(holder: Holder) {
        when (val type = viewObject.type) {
            is EventTabItemVO.Type.Image -> {
                if (!holder.textView.isGone) holder.textView.visibility = View.GONE
                if (!holder.imageView.isVisible) holder.imageView.visibility = View.VISIBLE
                type.image.into(holder.imageView)
                // The image is tinted like text so image and text tabs follow the same
                // selected/normal colors.
                holder.imageView.imageTintList = if (viewObject.isSelected) {
                    ColorStateList.valueOf(holder.selectedTextColor)
                } else {
                    ColorStateList.valueOf(holder.normalTextColor)
                }
            }
            is EventTabItemVO.Type.Text -> {
                if (!holder.imageView.isGone) holder.imageView.visibility = View.GONE
                if (!holder.textView.isVisible) holder.textView.visibility = View.VISIBLE
                holder.textView.text = type.text.get(holder.itemView.context)
                holder.textView.setTextColor(
                    if (viewObject.isSelected) {
                        holder.selectedTextColor
                    } else {
                        holder.normalTextColor
                    }
                )
            }
        }

        if (viewObject.isSelected) {
            if (!holder.indicatorView.isVisible) holder.indicatorView.visibility = View.VISIBLE
        } else {
            if (!holder.indicatorView.isGone) holder.indicatorView.visibility = View.GONE
        }

        // Stretch the indicator to the shown tab content, including its horizontal margins
        when (viewObject.type) {
            is EventTabItemVO.Type.Image -> holder.imageView
            is EventTabItemVO.Type.Text -> holder.textView
        }.doOnPreDraw {
            holder.indicatorView.also { indicator ->
                val params = indicator.layoutParams as ViewGroup.LayoutParams
                // The width is read in a pre-draw callback because it is only known after
                // measurement; for example, content 40px wide with 8px left and right margins
                // gives a 56px indicator.
                params.width =
                    it.width + ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) +
                            ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
                indicator.layoutParams = params
            }
        }

        // A new listener is set on every bind and reads this model's viewObject, so a click
        // reports the id of the tab bound last.
        holder.itemView.setOnClickListener {
            onClickListener(
                EventIncomingUiEvent.OnTabSelected(viewObject.id)
            )
        }
    }

    /**
     * Views are found by id in the tab layout (text, image_view, indicator).
     */
    class Holder : KotlinEpoxyHolder() {
        val textView by bind<MaterialTextView>(R.id.text)
        val imageView by bind<AppCompatImageView>(R.id.image_view)
        val indicatorView by bind<View>(R.id.indicator)
        /**
         * On first use this is resolved from itemView's theme and then kept for the holder's
         * lifetime.
         */
        val normalTextColor by lazy { ColorVO.Attribute(R.attr.color_500).get(itemView.context) }
        val selectedTextColor by lazy { ColorVO.Attribute(R.attr.color_900).get(itemView.context) }
    }
}
