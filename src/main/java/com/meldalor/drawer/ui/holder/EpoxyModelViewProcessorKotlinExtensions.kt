/*
 * Kotlin DSL helpers that let an Epoxy controller add drawer widget models inline: each builds the
 * generated underscore-suffixed model, applies the caller's initializer block to set its
 * attributes, and adds it to the receiving ModelCollector.
 */
package com.meldalor.drawer.ui.holder

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.drawerLastSignInInfoWidget(
    modelInitializer: DrawerLastSignInInfoWidgetBuilder.() -> Unit
) {
    // The initializer runs before add, so the model enters the collector already configured.
    val model = DrawerLastSignInInfoWidget_().apply(modelInitializer)
    this.add(model)
}

inline fun ModelCollector.drawerLoyaltyMenuItemWidget(
    modelInitializer: DrawerLoyaltyMenuItemWidgetBuilder.() -> Unit
) {
    val model = DrawerLoyaltyMenuItemWidget_().apply(modelInitializer)
    this.add(model)
}

inline fun ModelCollector.drawerSimpleItemWidget(
    modelInitializer: DrawerSimpleItemWidgetBuilder.() -> Unit
) {
    val model = DrawerSimpleItemWidget_().apply(modelInitializer)
    this.add(model)
}

inline fun ModelCollector.drawerThemeItemWidget(
    modelInitializer: DrawerThemeItemWidgetBuilder.() -> Unit
) {
    val model = DrawerThemeItemWidget_().apply(modelInitializer)
    this.add(model)
}
