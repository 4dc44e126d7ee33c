package com.meldalor.event.impl.ui.holder.eventquote

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.doOnPreDraw
import androidx.core.view.updateLayoutParams
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.event.commons.ui.vo.eventquote.EventTabItemVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.event.EventIncomingUiEvent
import com.google.android.material.textview.MaterialTextView

/**
 * A single tab: either an icon or a text label, plus an indicator under the selected tab that is
 * sized to that content.
 */
internal abstract class EventTabEpoxyModel : EpoxyModelWithHolder<EventTabEpoxyModel.Holder>() {

    lateinit var viewObject: EventTabItemVO

    lateinit var onClickListener: (EventIncomingUiEvent.OnTabSelected) -> Unit

    override fun getDefaultLayout(): Int = R.layout.vh_event_tab

    override fun bind(holder: Holder) {
        when (val type = viewObject.type) {
            is EventTabItemVO.Type.Image -> {
                // Both content views live in one layout; exactly one is visible for each type, so
                // a recycled holder cannot show stale content.
                if (!holder.textView.isGone) holder.textView.visibility = View.GONE
                if (!holder.imageView.isVisible) holder.imageView.visibility = View.VISIBLE
                type.image.into(holder.imageView)
                // The icon is tinted with the same colours as the text tab, so selection looks the
                // same for both kinds.
                holder.imageView.imageTintList =
                    if (viewObject.isSelected) {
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

        // The indicator is shown only on the selected tab.
        if (viewObject.isSelected) {
            if (!holder.indicatorView.isVisible) holder.indicatorView.visibility = View.VISIBLE
        } else {
            if (!holder.indicatorView.isGone) holder.indicatorView.visibility = View.GONE
        }

        fun setWidth(targetView: View) {
            // The target view's width is only known after layout, so it is read just before the
            // next draw.
            targetView.doOnPreDraw {
                holder.indicatorView.updateLayoutParams {
                    val indicatorStartMargin =
                        (targetView.layoutParams as? ViewGroup.MarginLayoutParams)
                            ?.leftMargin ?: 0
                    val indicatorEndMargin =
                        (targetView.layoutParams as? ViewGroup.MarginLayoutParams)
                            ?.rightMargin ?: 0
                    // Indicator spans the content plus its side margins, e.g. a 40px text with 8px
                    // margins on each side gives 56px.
                    width =
                        targetView.width +
                        indicatorStartMargin +
                        indicatorEndMargin
                }
            }
        }

        // Sized to whichever content view matches the current type, which is the one made visible
        // above.
        setWidth(
            when(viewObject.type) {
                is EventTabItemVO.Type.Image -> holder.imageView
                is EventTabItemVO.Type.Text -> holder.textView
            }
        )

        holder.itemView.setOnClickListener {
            // Reports only the tab id; selection state comes back through a new viewObject.
            onClickListener(EventIncomingUiEvent.OnTabSelected(viewObject.id))
        }
    }

    class Holder : KotlinEpoxyHolder() {

        val textView: MaterialTextView by bind(R.id.text)
        val imageView: AppCompatImageView by bind(R.id.image_view)
        val indicatorView: View by bind(R.id.indicator)

        /**
         * Resolved once per holder from the theme and reused across rebinds.
         */
        val normalTextColor: Int by lazy {
            IColorVO.Attribute(R.attr.color_grey_500_100).get(itemView.context)
        }

        val selectedTextColor: Int by lazy {
            IColorVO.Attribute(R.attr.color_grey_900_100).get(itemView.context)
        }
    }
}
