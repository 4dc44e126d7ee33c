/*
 * Epoxy model for the drawer's logout button. It uses the logout layout and, on bind, routes
 * button clicks to the supplied callback. Both properties are lateinit, so they must be assigned
 * before the model is bound.
 */
package com.meldalor.drawer.impl.ui.holder

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.drawer.impl.R
import com.google.android.material.button.MaterialButton

@EpoxyModelClass
abstract class DrawerUserLogoutEpoxyModel : EpoxyModelWithHolder<DrawerUserLogoutEpoxyModel.Holder>() {

    lateinit var viewObject: DrawerUserLogoutVO

    lateinit var onLogoutClickListener: () -> Unit

    override fun getDefaultLayout(): Int = R.layout.vh_drawer_user_logout

    override fun bind(holder: Holder) {
        // The click listener is reassigned on every bind, so a recycled holder calls this model's
        // callback and not one from an earlier model.
        holder.widget.setOnClickListener { onLogoutClickListener() }
    }

    class Holder : KotlinEpoxyHolder() {

        val widget by bind<MaterialButton>(R.id.widget)
    }
}
