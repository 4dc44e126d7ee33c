/*
 * Shows one result event row in an Epoxy list. The model holds an EventVO attribute and, on bind,
 * hands it to its holder. The holder resolves the VO's text values against the row's context and
 * fills the date, title, score, comment and state views. The comment view is shown only when
 * comments exist. The state label appears only for finished, cancelled or abandoned statuses, each
 * with its own text and theme color attribute.
 */
package com.meldalor.results.ui.holder

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.results.ui.vo.EventVO
import com.meldalor.sdk.results.model.ResultEvent

@EpoxyModelClass(layout = R.layout.vh_event)
abstract class EventEpoxyModel : EpoxyModelWithHolder<EventEpoxyModel.Holder>() {

    /**
     * Must be assigned before the model is bound; bind reads it, and reading an unset lateinit
     * property throws.
     */
    @EpoxyAttribute
    lateinit var viewObject: EventVO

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
            val context = itemView.context

            dateTv.text = vo.date.get(context)

            titleTv.text = vo.title.get(context)

            // A null score writes an empty string, so a reused row does not keep an earlier
            // event's score.
            scoreTv.text = vo.score?.get(context) ?: ""

            commentTv.text = vo.comments?.get(context)

            // Visibility depends on whether comments is null, not on whether the resolved text is
            // empty.
            if (vo.comments != null) {
                if (!commentTv.isVisible) {
                    commentTv.visibility = View.VISIBLE
                }
            } else {
                if (!commentTv.isGone) {
                    commentTv.visibility = View.GONE
                }
            }

            // Each branch sets visibility as well as text, so a reused row shows the label only
            // when the new status calls for it.
            when (vo.status) {
                ResultEvent.Status.FINISHED -> {
                    if (!stateTv.isVisible) {
                        stateTv.visibility = View.VISIBLE
                    }

                    stateTv.text = stateTv.context.getString(R.string.results_adapter_finished)
                    stateTv.setTextColor(
                        ColorVO.Attribute(R.attr.color_900).get(context)
                    )
                }
                ResultEvent.Status.CANCELLED -> {
                    if (!stateTv.isVisible) {
                        stateTv.visibility = View.VISIBLE
                    }

                    stateTv.text = stateTv.context.getString(R.string.results_adapter_canceled)
                    stateTv.setTextColor(
                        ColorVO.Attribute(R.attr.color_negative).get(context)
                    )
                }
                // Abandoned events share the cancelled text and the negative color, so the row
                // shows them the same way as cancelled ones.
                ResultEvent.Status.ABANDONED -> {
                    if (!stateTv.isVisible) {
                        stateTv.visibility = View.VISIBLE
                    }

                    stateTv.text = stateTv.context.getString(R.string.results_adapter_canceled)
                    stateTv.setTextColor(
                        ColorVO.Attribute(R.attr.color_negative).get(context)
                    )
                }
                else -> {
                    if (!stateTv.isGone) {
                        stateTv.visibility = View.GONE
                    }
                }
            }
        }
    }
}
