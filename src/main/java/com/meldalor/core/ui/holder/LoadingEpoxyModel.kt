/*
 * Epoxy model for a loading row; its holder finds the StyledLoader by id through the base holder's
 * delegate, and bind leaves it as the layout sets it.
 */
package com.meldalor.core.ui.holder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.ui.view.custom.view.StyledLoader

abstract class LoadingEpoxyModel : EpoxyModelWithHolder<LoadingEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: LoadingVO

    class Holder : KotlinEpoxyHolder() {

        val loader: StyledLoader by bind(R.id.styled_loader)

    }

    override fun bind(holder: Holder) {
    }

}
