package com.meldalor.top.ui.holder

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder

/**
 * Row of the older top screen holding its tournaments; written from what its generated model
 * (TopTournamentsEpoxyModel_) reads: the view object, the tournament click listener and the holder.
 */
abstract class TopTournamentsEpoxyModel : EpoxyModelWithHolder<TopTournamentsEpoxyModel.Holder>() {

    lateinit var viewObject: TopTournamentsVO

    lateinit var onTournamentClicked: (disciplineID: Int, tournamentID: Int) -> Unit

    class Holder : KotlinEpoxyHolder()
}
