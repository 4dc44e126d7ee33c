/*
 * Binds one club row in the map list. bind passes the club and user location from viewObject
 * through ClubMapper into the ClubWidget, then wires clicks to the callback. Both attributes are
 * lateinit, so they must be set through the builder before Epoxy binds the model.
 */
package com.meldalor.club.ui.holder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.club.ui.domain.Club
import com.meldalor.club.ui.util.ClubMapper
import com.meldalor.club.ui.widget.ClubWidget
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.item_list_map_club)
abstract class ClubEpoxyModel : EpoxyModelWithHolder<ClubEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: ClubVO

    @EpoxyAttribute
    lateinit var onClickListener: (Club) -> Unit

    override fun bind(holder: Holder) {
        holder.widget.acceptState(ClubMapper.map(viewObject.club, viewObject.userLocation))
        // The listener is replaced on every bind, so a recycled widget reports the club of its
        // current model.
        holder.widget.setOnClickListener { onClickListener(viewObject.club) }
    }

    class Holder : KotlinEpoxyHolder() {
        /**
         * The widget is resolved lazily from R.id.widget in the item layout.
         */
        val widget: ClubWidget by bind(R.id.widget)
    }
}
