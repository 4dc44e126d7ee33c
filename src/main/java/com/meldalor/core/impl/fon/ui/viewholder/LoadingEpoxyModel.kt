/*
 * Defines an Epoxy list item that inflates vh_styled_loader. Its Holder finds the StyledLoader
 * view by id through KotlinEpoxyHolder's bind delegate.
 */
package com.meldalor.core.impl.fon.ui.viewholder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.core.api.ui.vo.LoadingVO
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.impl.fon.R
import com.meldalor.core.impl.fon.ui.widget.StyledLoader

abstract class LoadingEpoxyModel : EpoxyModelWithHolder<LoadingEpoxyModel.Holder>() {
    /**
     * As an EpoxyAttribute, this gets a setter on the generated LoadingEpoxyModel_ builder and
     * counts in the model's equality.
     */
    @EpoxyAttribute
    lateinit var viewObject: LoadingVO

    override fun getDefaultLayout(): Int {
        return R.layout.vh_styled_loader
    }

    override fun bind(holder: Holder) {
        // do nothing
    }

    class Holder : KotlinEpoxyHolder() {
        val loader by bind<StyledLoader>(R.id.styled_loader)
    }
}
