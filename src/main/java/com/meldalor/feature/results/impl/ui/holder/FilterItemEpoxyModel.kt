/*
 * Epoxy model for one checkable filter row. The model carries a FilterItemVO and a callback. Its
 * Holder sets the checkbox state and label, then reports each toggle with the row's filter item
 * and the new checked value.
 */
package com.meldalor.feature.results.impl.ui.holder

import android.widget.CheckBox
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.core.ui.viewholder.base.KotlinEpoxyHolder
import com.meldalor.feature.results.commons.domain.FilterItem
import com.meldalor.feature.results.commons.ui.vo.FilterItemVO
import com.meldalor.feature.results.impl.R

@EpoxyModelClass
abstract class FilterItemEpoxyModel : EpoxyModelWithHolder<FilterItemEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var onCheckedChangeListener: (FilterItem, Boolean) -> Unit

    @EpoxyAttribute
    lateinit var viewObject: FilterItemVO

    override fun getDefaultLayout(): Int = R.layout.vh_result_filter_item

    override fun bind(holder: Holder) {
        holder.bind(viewObject, onCheckedChangeListener)
    }

    class Holder : KotlinEpoxyHolder() {
        private val itemCb by bind<CheckBox>(R.id.item_cb)

        fun bind(vo: FilterItemVO, onCheckedChangeListener: (FilterItem, Boolean) -> Unit) {
            // The listener is cleared first so that setting isChecked on a recycled view does not
            // fire the previous row's callback.
            itemCb.setOnCheckedChangeListener(null)
            itemCb.isChecked = vo.isChecked
            itemCb.text = vo.title.get(itemView.context)
            itemCb.setOnCheckedChangeListener { buttonView, isChecked ->
                vo.isChecked = isChecked
                onCheckedChangeListener(vo.filterItem, isChecked)
            }
        }
    }
}
