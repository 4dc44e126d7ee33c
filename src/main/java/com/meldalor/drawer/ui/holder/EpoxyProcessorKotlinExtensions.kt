/*
 * These helpers follow the same DSL pattern for the email-advert toggle and logout models: each
 * creates the generated model, applies the initializer, then adds it to the collector.
 */
package com.meldalor.drawer.ui.holder

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.drawerEmailAdvertToggle(
    modelInitializer: DrawerEmailAdvertToggleEpoxyModelBuilder.() -> Unit
) {
    val model = DrawerEmailAdvertToggleEpoxyModel_().apply(modelInitializer)
    this.add(model)
}

inline fun ModelCollector.drawerUserLogout(
    modelInitializer: DrawerUserLogoutEpoxyModelBuilder.() -> Unit
) {
    val model = DrawerUserLogoutEpoxyModel_().apply(modelInitializer)
    this.add(model)
}
