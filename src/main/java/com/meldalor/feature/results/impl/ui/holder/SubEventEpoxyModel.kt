/*
 * Epoxy model for one sub-event row. bind passes the model's viewObject to the holder, which fills
 * a title, a score and a status label from the vh_subevent layout. viewObject is lateinit, so it
 * must be assigned before Epoxy calls bind; otherwise reading it throws.
 */
package com.meldalor.feature.results.impl.ui.holder

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.ui.viewholder.base.KotlinEpoxyHolder
import com.meldalor.feature.results.commons.network.model.ResultEvent
import com.meldalor.feature.results.commons.ui.vo.SubEventVO
import com.meldalor.feature.results.impl.R

abstract class SubEventEpoxyModel : EpoxyModelWithHolder<SubEventEpoxyModel.Holder>() {
    lateinit var viewObject: SubEventVO

    override fun getDefaultLayout() = R.layout.vh_subevent

    override fun bind(holder: Holder) {
        holder.bind(viewObject)
    }

    class Holder : KotlinEpoxyHolder() {
        private val titleTv: TextView by bind(R.id.title)
        private val stateTv: TextView by bind(R.id.state)
        private val scoreTv: TextView by bind(R.id.score)

        fun bind(vo: SubEventVO) {
            titleTv.text = vo.title.get(itemView.context)
            // A null score sets the text to an empty string instead of leaving it untouched. Epoxy
            // reuses holders, so the old text would otherwise keep the score of an earlier row.
            scoreTv.text = vo.score?.get(itemView.context) ?: ""

            // Only the FINISHED, CANCELLED and ABANDONED statuses show the label. Each of those
            // branches makes the label visible again, because a reused holder may have hidden it
            // for an earlier row.
            when(vo.status) {
                ResultEvent.Status.FINISHED -> with(stateTv) {
                    if (!isVisible) visibility = View.VISIBLE
                    text = stateTv.context.getString(R.string.results_adapter_finished)
                    setTextColor(IColorVO.Attribute(R.attr.color_grey_900_100).get(itemView.context))
                }
                ResultEvent.Status.CANCELLED -> with(stateTv) {
                    if (!isVisible) visibility = View.VISIBLE
                    text = stateTv.context.getString(R.string.results_adapter_canceled)
                    setTextColor(IColorVO.Attribute(R.attr.color_accent_negative_100).get(itemView.context))
                }
                // ABANDONED uses the same cancelled text and negative accent colour as CANCELLED,
                // so users cannot tell the two apart.
                ResultEvent.Status.ABANDONED -> with(stateTv) {
                    if (!isVisible) visibility = View.VISIBLE
                    text = stateTv.context.getString(R.string.results_adapter_canceled)
                    setTextColor(IColorVO.Attribute(R.attr.color_accent_negative_100).get(itemView.context))
                }
                else -> with(stateTv) {
                    // Every other status sets the label to GONE, so it takes up no space in the
                    // row.
                    if (!isGone) visibility = View.GONE
                }
            }
        }
    }
}
