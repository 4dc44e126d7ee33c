/*
 * Shows one sub-event row in an Epoxy list. The model's bind passes its viewObject to the nested
 * Holder, which sets the title and score texts. The Holder shows a coloured state label only for
 * finished, cancelled or abandoned statuses and hides it for any other status. viewObject must be
 * assigned before Epoxy calls bind.
 */
package com.meldalor.results.ui.holder

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.results.ui.vo.SubEventVO
import com.meldalor.sdk.results.model.ResultEvent

abstract class SubEventEpoxyModel : EpoxyModelWithHolder<SubEventEpoxyModel.Holder>() {

    /**
     * Declared lateinit, so if bind runs before this is assigned, an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var viewObject: SubEventVO

    override fun bind(holder: Holder) {
        holder.bind(viewObject)
    }

    class Holder : KotlinEpoxyHolder() {

        private val titleTv by bind<TextView>(R.id.title)
        private val stateTv by bind<TextView>(R.id.state)
        private val scoreTv by bind<TextView>(R.id.score)

        fun bind(vo: SubEventVO) {
            titleTv.text = vo.title.get(itemView.context)
            // A null score sets the text to empty, so a recycled view does not keep the previous
            // row's score.
            scoreTv.text = vo.score?.get(itemView.context) ?: ""
            when (vo.status) {
                ResultEvent.Status.FINISHED -> {
                    // Visibility is set only when it differs, because a recycled holder may have
                    // had the label hidden by the else branch.
                    if (!stateTv.isVisible) stateTv.visibility = View.VISIBLE
                    stateTv.text = stateTv.context.getString(R.string.results_adapter_finished)
                    stateTv.setTextColor(ColorVO.Attribute(R.attr.color_900).get(itemView.context))
                }
                ResultEvent.Status.CANCELLED -> {
                    if (!stateTv.isVisible) stateTv.visibility = View.VISIBLE
                    stateTv.text = stateTv.context.getString(R.string.results_adapter_canceled)
                    stateTv.setTextColor(ColorVO.Attribute(R.attr.color_negative).get(itemView.context))
                }
                // ABANDONED uses the cancelled string and the negative colour, so it looks the
                // same as CANCELLED.
                ResultEvent.Status.ABANDONED -> {
                    if (!stateTv.isVisible) stateTv.visibility = View.VISIBLE
                    stateTv.text = stateTv.context.getString(R.string.results_adapter_canceled)
                    stateTv.setTextColor(ColorVO.Attribute(R.attr.color_negative).get(itemView.context))
                }
                else -> if (!stateTv.isGone) stateTv.visibility = View.GONE
            }
        }

    }

}
