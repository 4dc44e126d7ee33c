/*
 * Renders a filter section header in an Epoxy list: the model passes its FilterHeaderVO to the
 * holder, which resolves the title against the row's context.
 */
package com.meldalor.results.ui.holder

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.results.ui.vo.FilterHeaderVO

@EpoxyModelClass(layout = R.layout.vh_result_filter_header)
abstract class FilterHeaderEpoxyModel : EpoxyModelWithHolder<FilterHeaderEpoxyModel.Holder>() {

    /**
     * Must be assigned before binding, since bind reads it directly.
     */
    @EpoxyAttribute
    lateinit var viewObject: FilterHeaderVO

    override fun bind(holder: Holder) {
        holder.bind(viewObject)
    }

    class Holder : KotlinEpoxyHolder() {

        private val titleTv by bind<TextView>(R.id.title)

        fun bind(vo: FilterHeaderVO) {
            // The title is resolved against the item view's context.
            titleTv.text = vo.title.get(itemView.context)
        }
    }
}
