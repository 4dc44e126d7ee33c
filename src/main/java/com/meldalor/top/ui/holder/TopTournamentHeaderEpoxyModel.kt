package com.meldalor.top.ui.holder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder

/**
 * Tournament header row of the older top screen; written from what its callers set: the view
 * object.
 */
@EpoxyModelClass(layout = R.layout.vh_top_tournament_header)
abstract class TopTournamentHeaderEpoxyModel : EpoxyModelWithHolder<TopTournamentHeaderEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: TopTournamentHeaderVO

    class Holder : KotlinEpoxyHolder()
}
