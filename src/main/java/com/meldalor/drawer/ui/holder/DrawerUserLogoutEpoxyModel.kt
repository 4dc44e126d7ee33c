/*
 * Epoxy model for the drawer's logout row: it inflates a full-width button layout and, on bind,
 * sends the button's clicks to the supplied logout callback.
 */
package com.meldalor.drawer.ui.holder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.google.android.material.button.MaterialButton

@EpoxyModelClass(layout = R.layout.rv_item_drawer_full_button)
abstract class DrawerUserLogoutEpoxyModel : EpoxyModelWithHolder<DrawerUserLogoutEpoxyModel.Holder>() {
    @EpoxyAttribute
    lateinit var viewObject: DrawerUserLogoutVO

    /**
     * DoNotHash keeps the lambda out of the model's equality, so a fresh callback instance does
     * not make Epoxy treat the row as changed.
     */
    @EpoxyAttribute(DoNotHash)
    lateinit var onLogoutClickListener: () -> Unit

    override fun bind(holder: Holder) {
        holder.widget.setOnClickListener {
            onLogoutClickListener()
        }
    }

    class Holder : KotlinEpoxyHolder() {
        val widget by bind<MaterialButton>(R.id.widget)
    }
}
