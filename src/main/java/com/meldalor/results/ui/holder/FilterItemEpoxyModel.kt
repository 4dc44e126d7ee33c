/*
 * Renders one checkable filter option in an Epoxy list and reports toggles back to the caller. On
 * bind, the holder sets the checkbox's state and title from the FilterItemVO. It then installs a
 * listener that records the new state on the VO and forwards the FilterItem with the flag to the
 * model's callback.
 */
package com.meldalor.results.ui.holder

import android.widget.CheckBox
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.results.ui.domain.FilterItem
import com.meldalor.results.ui.vo.FilterItemVO

@EpoxyModelClass(layout = R.layout.vh_result_filter_item)
abstract class FilterItemEpoxyModel : EpoxyModelWithHolder<FilterItemEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: FilterItemVO
    /**
     * Called with the VO's FilterItem and the new checked state each time the box changes after
     * binding.
     */
    @EpoxyAttribute
    lateinit var onCheckedChangeListener: (FilterItem, Boolean) -> Unit

    override fun bind(holder: Holder) {
        holder.bind(viewObject, onCheckedChangeListener)
    }

    class Holder : KotlinEpoxyHolder() {

        private val itemCb by bind<CheckBox>(R.id.item_cb)

        fun bind(vo: FilterItemVO, onCheckedChangeListener: (FilterItem, Boolean) -> Unit) {
            val context = itemView.context

            with(itemCb) {
                // Detach the old listener so restoring the checked state doesn't report a change
                setOnCheckedChangeListener(null)
                isChecked = vo.isChecked
                text = vo.title.get(context)
                setOnCheckedChangeListener { _, isChecked ->
                    vo.isChecked = isChecked
                    onCheckedChangeListener(vo.filterItem, isChecked)
                }
            }
        }
    }
}
