/*
 * Epoxy model that renders one result event row from an EventVO. The model keeps the view object
 * and passes it to its Holder, which resolves each text and colour against the item view's
 * context. Every bind resets all the fields a recycled view could carry over: score text, comment
 * text, comment visibility, and state label and colour.
 */
package com.meldalor.feature.results.impl.ui.holder

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.ui.viewholder.base.KotlinEpoxyHolder
import com.meldalor.feature.results.commons.network.model.ResultEvent
import com.meldalor.feature.results.commons.ui.vo.EventVO
import com.meldalor.feature.results.impl.R

@EpoxyModelClass
abstract class EventEpoxyModel : EpoxyModelWithHolder<EventEpoxyModel.Holder>() {

    /**
     * Must be assigned before the row is bound, or reading the lateinit property throws.
     */
    @EpoxyAttribute
    lateinit var viewObject: EventVO

    override fun getDefaultLayout(): Int = R.layout.vh_event

    override fun bind(holder: Holder) {
        holder.bind(viewObject)
    }

    class Holder : KotlinEpoxyHolder() {
        private val dateTv by bind<TextView>(R.id.date)
        private val stateTv by bind<TextView>(R.id.state)
        private val titleTv by bind<TextView>(R.id.title)
        private val scoreTv by bind<TextView>(R.id.score)
        private val commentTv by bind<TextView>(R.id.comment)

        fun bind(vo: EventVO) {
            dateTv.text = vo.date.get(itemView.context)
            titleTv.text = vo.title.get(itemView.context)
            // A missing score is written as empty text so a recycled view does not keep an older
            // row's score.
            scoreTv.text = vo.score?.get(itemView.context) ?: ""
            commentTv.text = vo.comments?.get(itemView.context)
            // Visibility changes only when it disagrees with whether a comment exists. GONE
            // removes the comment from layout entirely.
            if (vo.comments != null && !commentTv.isVisible) commentTv.visibility = View.VISIBLE
            else if (vo.comments == null && !commentTv.isGone) commentTv.visibility = View.GONE

            // A finished event shows the finished label in grey. Cancelled and abandoned events
            // both use the cancelled label in the negative accent colour. Any other status hides
            // the label, so the else branch also clears labels left from earlier binds.
            when (vo.status) {
                ResultEvent.Status.FINISHED -> {
                    if (!stateTv.isVisible) stateTv.visibility = View.VISIBLE
                    stateTv.text = stateTv.context.getString(R.string.results_adapter_finished)
                    stateTv.setTextColor(IColorVO.Attribute(R.attr.color_grey_900_100).get(itemView.context))
                }
                ResultEvent.Status.CANCELLED -> {
                    if (!stateTv.isVisible) stateTv.visibility = View.VISIBLE
                    stateTv.text = stateTv.context.getString(R.string.results_adapter_canceled)
                    stateTv.setTextColor(IColorVO.Attribute(R.attr.color_accent_negative_100).get(itemView.context))
                }
                ResultEvent.Status.ABANDONED -> {
                    if (!stateTv.isVisible) stateTv.visibility = View.VISIBLE
                    stateTv.text = stateTv.context.getString(R.string.results_adapter_canceled)
                    stateTv.setTextColor(IColorVO.Attribute(R.attr.color_accent_negative_100).get(itemView.context))
                }
                else -> {
                    if (!stateTv.isGone) stateTv.visibility = View.GONE
                }
            }
        }
    }
}
