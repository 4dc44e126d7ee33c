/*
 * Renders the superexpress detail header, showing the status, number and the two date fields from
 * a SuperexpressDetailMetaHeaderVO. The owner must assign viewObject before bind, since it is
 * lateinit. Every value object is resolved with the context of the view that will show it.
 */
package com.meldalor.operations.impl.ui.holder

import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.core.ui.viewholder.base.KotlinEpoxyHolder
import com.meldalor.operations.impl.R

abstract class SuperexpressDetailMetaHeaderEpoxyModel : EpoxyModelWithHolder<SuperexpressDetailMetaHeaderEpoxyModel.Holder>() {

    override fun getDefaultLayout(): Int = R.layout.vh_superexpress_detail_meta_header
    lateinit var viewObject: SuperexpressDetailMetaHeaderVO

    override fun bind(holder: Holder) {
        holder.status.text = viewObject.status.get(holder.status.context)
        // The status color comes from the value object, so the status text and its color always
        // change together on each bind.
        holder.status.setTextColor(viewObject.statusTextColor.get(holder.status.context))
        holder.number.text = viewObject.number.get(holder.number.context)
        holder.regDate.text = viewObject.regDate.get(holder.regDate.context)
        holder.timeDate.text = viewObject.timeDate.get(holder.timeDate.context)
    }

    /**
     * The field names differ from the layout ids: regDate reads date_text_view, timeDate reads
     * time_text_view, and status reads bet_status_text_view.
     */
    class Holder : KotlinEpoxyHolder() {
        val status by bind<TextView>(R.id.bet_status_text_view)
        val number by bind<TextView>(R.id.number_text_view)
        val regDate by bind<TextView>(R.id.date_text_view)
        val timeDate by bind<TextView>(R.id.time_text_view)
    }

}
