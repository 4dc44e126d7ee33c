/*
 * Shows a row made only of its fixed forbidden layout. Nothing is bound to the view, so the view
 * object serves only as the model's attribute.
 */
package com.meldalor.superexpress.tablet.ui.holder.bet

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.tablet_superexpress_item_forbidden)
abstract class TabletSuperexpressForbiddenEpoxyModel : EpoxyModelWithHolder<TabletSuperexpressForbiddenEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: TabletSuperexpressForbiddenVO

    /**
     * Empty because the layout is static.
     */
    override fun bind(holder: Holder) {}

    class Holder : KotlinEpoxyHolder()
}
