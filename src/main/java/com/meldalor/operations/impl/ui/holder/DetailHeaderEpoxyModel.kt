/*
 * Epoxy model for a detail header row that shows the view object's name and an optional date. Both
 * strings are resolved against the TextView's context. The date view is hidden when there is no
 * date, and shown with the text when one is present.
 */
package com.meldalor.operations.impl.ui.holder

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.operations.commons.ui.vo.DetailHeaderVO
import com.meldalor.operations.impl.R

abstract class DetailHeaderEpoxyModel : EpoxyModelWithHolder<DetailHeaderEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: DetailHeaderVO

    override fun getDefaultLayout(): Int = R.layout.vh_detail_header

    override fun bind(holder: Holder) {

        // The name is required and is resolved on every bind.
        holder.name.setText(viewObject.name.get(holder.name.context))

        val date = viewObject.date
        if (date == null) {
            // Visibility is written only when it differs, so repeated binds with the same state do
            // not change the view. A null date hides the view entirely, taking up no space.
            if (!holder.date.isGone) {
                holder.date.visibility = View.GONE
            }
        } else {
            // The text is set before the view is made visible, so a recycled row shows the new
            // date rather than the old one.
            holder.date.setText(date.get(holder.date.context))
            if (!holder.date.isVisible) {
                holder.date.visibility = View.VISIBLE
            }
        }
    }

    class Holder : KotlinEpoxyHolder() {
        val name: TextView by bind(R.id.name)
        val date: TextView by bind(R.id.date)
    }
}
