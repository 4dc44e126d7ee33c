/*
 * Epoxy model for a filter section header. The model stores a FilterHeaderVO, and its Holder
 * writes the title, resolved against the item view's context, into the single title view.
 */
package com.meldalor.feature.results.impl.ui.holder

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.core.ui.viewholder.base.KotlinEpoxyHolder
import com.meldalor.feature.results.commons.ui.vo.FilterHeaderVO
import com.meldalor.feature.results.impl.R

@EpoxyModelClass
abstract class FilterHeaderEpoxyModel : EpoxyModelWithHolder<FilterHeaderEpoxyModel.Holder>() {

    /**
     * Must be set before binding, because the holder reads it on every bind.
     */
    @EpoxyAttribute
    lateinit var viewObject: FilterHeaderVO

    override fun getDefaultLayout(): Int = R.layout.vh_result_filter_header

    override fun bind(holder: Holder) {
        holder.bind(viewObject)
    }

    class Holder : KotlinEpoxyHolder() {
        private val titleTv by bind<TextView>(R.id.title)

        fun bind(vo: FilterHeaderVO) {
            titleTv.text = vo.title.get(itemView.context)
        }
    }
}
