/*
 * Shows a discipline name as one text row. On each bind the name is copied from the view object
 * into the title TextView, so a recycled view always shows the current name.
 */
package com.meldalor.top.ui.holder

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.discipline_title)
abstract class TopDisciplineTitleEpoxyModel : EpoxyModelWithHolder<TopDisciplineTitleEpoxyModel.Holder>() {

    /**
     * Must be set before the model is bound, because bind reads it.
     */
    @EpoxyAttribute
    lateinit var viewObject: TopDisciplineTitleVO

    override fun bind(holder: Holder) {
        holder.bind(viewObject)
    }

    class Holder(): KotlinEpoxyHolder() {
        private val titleTv by bind<TextView>(R.id.discipline_title_tv)

        fun bind(vo: TopDisciplineTitleVO) {
            titleTv.text = vo.name
        }
    }
}
