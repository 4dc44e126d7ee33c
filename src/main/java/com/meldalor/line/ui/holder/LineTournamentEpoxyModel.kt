/*
 * Renders one tournament row in an Epoxy list from a LineTournamentVO. bind shows either a
 * progress bar or an event-count badge, depending on the in-progress flag. It styles the badge
 * through the holder's expanded or collapsed method, sets the name text, and then attaches or
 * clears the click callback. The holder builds its badge colours and drawables lazily from theme
 * attributes, so each is made once per holder and reused on later binds. viewObject and
 * onClickListener are lateinit, so both must be assigned before bind runs.
 */
package com.meldalor.line.ui.holder

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.welmedor.fancyprogressbar.FancyProgressBar
import com.meldalor.R
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder

abstract class LineTournamentEpoxyModel : EpoxyModelWithHolder<LineTournamentEpoxyModel.Holder>() {
    class Holder : KotlinEpoxyHolder() {
        val progressView by bind<FancyProgressBar>(R.id.progress)
        val eventCount by bind<TextView>(R.id.event_count)
        val nameTextView by bind<TextView>(R.id.name)

        /**
         * Each lazy value resolves its theme attribute from the item view's context on first
         * access, which needs the bound view to exist.
         */
        private val textColorCollapsedSubEvents by lazy {
            ColorVO.Attribute(R.attr.color_900).get(itemView.context)
        }

        /**
         * The collapsed background has a 1dp stroke and a 4dp corner radius, converted to pixels
         * with dip. One drawable instance serves every bind of this holder.
         */
        private val bgCollapsedSubEvents by lazy {
            GradientDrawable().apply {
                setColor(ColorVO.Attribute(R.attr.color_700_a05).get(itemView.context))
                setStroke(itemView.dip(1), ColorVO.Attribute(R.attr.color_500_a20).get(itemView.context))
                cornerRadius = itemView.dip(4).toFloat()
            }
        }

        private val textColorExpandedSubEvents by lazy {
            ColorVO.Attribute(R.attr.color_100).get(itemView.context)
        }

        private val bgExpandedSubEvents by lazy {
            GradientDrawable().apply {
                setColor(ColorVO.Attribute(R.attr.color_900_a80).get(itemView.context))
                cornerRadius = itemView.dip(4).toFloat()
            }
        }


        /**
         * Only the badge's colours change here; bind decides its visibility.
         */
        fun expanded() {
            eventCount.apply {
                setTextColor(textColorExpandedSubEvents)
                background = bgExpandedSubEvents
            }
        }

        fun collapsed() {
            eventCount.apply {
                setTextColor(textColorCollapsedSubEvents)
                background = bgCollapsedSubEvents
            }
        }

    }

    lateinit var viewObject: LineTournamentVO
    lateinit var onClickListener: (LineTournamentVO) -> Unit

    override fun bind(holder: Holder) {
        if (viewObject.isInProgress) {
            // Visibility is written only when the view is not already in the target state.
            if (!holder.progressView.isVisible) {
                holder.progressView.visibility = View.VISIBLE
            }
        } else if (!holder.progressView.isGone) {
            holder.progressView.visibility = View.GONE
        }

        // For example, isInProgress false with eventCount null makes this false, so the badge is
        // gone.
        val isVisibleEventCount = !viewObject.isInProgress && viewObject.data.eventCount != null
        if (isVisibleEventCount) {
            if (!holder.eventCount.isVisible) {
                holder.eventCount.visibility = View.VISIBLE
            }
        } else if (!holder.eventCount.isGone) {
            holder.eventCount.visibility = View.GONE
        }

        // When the count is null the old text stays, but the badge is hidden.
        viewObject.data.eventCount?.let {
            holder.eventCount.text = it.toString()
        }

        // The badge is hidden while in progress, so styling is skipped.
        if (!viewObject.isInProgress) {
            if (viewObject.isExpanded) {
                holder.expanded()
            } else {
                holder.collapsed()
            }
        }

        holder.nameTextView.text = viewObject.data.name.get(holder.itemView.context)

        // Non-clickable rows also get a plain background and a null listener, so a reused view
        // does not keep another row's click handler.
        if (viewObject.isClickable) {
            holder.itemView.setBackgroundResource(R.drawable.bg_color_100)
            holder.itemView.setOnClickListener {
                onClickListener.invoke(viewObject)
            }
        } else {
            holder.itemView.setBackgroundColor(ColorVO.Attribute(R.attr.color_100).get(holder.itemView.context))
            holder.itemView.setOnClickListener(null)
        }

    }
}
