/*
 * Epoxy model for a tournament header row: bind resolves the view object's name and indicator
 * color against the item view's context and writes them into the holder's bound views.
 */
package com.meldalor.superexpress.ui.holder.outcomes

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder

abstract class SuperexpressTournamentEpoxyModel :
    EpoxyModelWithHolder<SuperexpressTournamentEpoxyModel.Holder>() {

    /**
     * Must be set before Epoxy calls bind, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewObject: SuperexpressTournamentVO

    override fun bind(holder: Holder) {
        holder.tournament.text = viewObject.name.get(holder.itemView.context)
        holder.colorIndicator.setBackgroundColor(viewObject.indicatorColor.get(holder.itemView.context))
    }

    class Holder : KotlinEpoxyHolder() {
        val tournament by bind<TextView>(R.id.tournament)
        val colorIndicator by bind<View>(R.id.color_indicator)
    }
}
