/*
 * Epoxy model that draws one club row. bind maps the view object's club and user location into the
 * widget state, then sets a click listener that reports the club. Epoxy's processor generates the
 * ClubEpoxyModel_ subclass with setters for the annotated fields.
 */
package com.meldalor.feature.club.impl.ui.holder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.feature.club.commons.ui.domain.Club
import com.meldalor.feature.club.commons.ui.util.ClubMapper
import com.meldalor.feature.club.commons.ui.vo.ClubVO
import com.meldalor.feature.club.impl.R
import com.meldalor.feature.club.impl.ui.widget.ClubWidget

@EpoxyModelClass
abstract class ClubEpoxyModel : EpoxyModelWithHolder<ClubEpoxyModel.Holder>() {
    @EpoxyAttribute
    lateinit var viewObject: ClubVO

    /**
     * Left out of hashing, so a new lambda instance does not make Epoxy treat the row as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var onClickListener: (Club) -> Unit

    class Holder : KotlinEpoxyHolder() {
        val widget: ClubWidget by bind(R.id.widget)
    }

    override fun getDefaultLayout() = R.layout.vh_club

    /**
     * Both attributes are lateinit, so they must be set before Epoxy binds the model.
     */
    override fun bind(holder: Holder) {
        holder.widget.acceptState(
            ClubMapper.map(viewObject.club, viewObject.userLocation)
        )
        holder.widget.setOnClickListener { onClickListener(viewObject.club) }
    }
}
