/*
 * The same collector DSL for the section title and logout models: each helper builds the generated
 * model, applies the initializer, and then adds the model.
 */
package com.meldalor.drawer.impl.ui.holder

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.drawerSectionTitle(
    crossinline modelInitializer: DrawerSectionTitleEpoxyModelBuilder.() -> Unit
) {
    DrawerSectionTitleEpoxyModel_().apply {
        modelInitializer()
        add(this)
    }
}

inline fun ModelCollector.drawerUserLogout(
    crossinline modelInitializer: DrawerUserLogoutEpoxyModelBuilder.() -> Unit
) {
    // The logout model's lateinit callback must be set in the initializer before the model is
    // bound.
    DrawerUserLogoutEpoxyModel_().apply {
        modelInitializer()
        add(this)
    }
}
