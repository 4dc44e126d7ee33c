/*
 * Kotlin DSL helpers for building drawer rows inside an Epoxy ModelCollector. Each helper creates
 * the matching underscore-suffixed model, runs the caller's initializer on it through its builder
 * interface, and then adds it to the collector. Because adding comes last, everything the
 * initializer sets, such as an id or state, is already in place when the collector receives the
 * model.
 */
package com.meldalor.drawer.impl.ui.holder

import com.airbnb.epoxy.ModelCollector

/**
 * The crossinline modifier stops the initializer lambda from making a non-local return, so this
 * helper always reaches the add call after the lambda runs.
 */
inline fun ModelCollector.drawerAboutItemWidget(
    crossinline modelInitializer: DrawerAboutItemWidgetBuilder.() -> Unit
) {
    DrawerAboutItemWidget_().apply {
        modelInitializer()
        // Inside apply, this is the new model, so add is resolved on the collector receiver and
        // the model is passed in as its argument.
        add(this)
    }
}

inline fun ModelCollector.drawerAccountInfoItemWidget(
    crossinline modelInitializer: DrawerAccountInfoItemWidgetBuilder.() -> Unit
) {
    // A fresh model is created on each call, so repeated calls add separate models.
    DrawerAccountInfoItemWidget_().apply {
        modelInitializer()
        add(this)
    }
}

inline fun ModelCollector.drawerAccountSimpleItemWidget(
    crossinline modelInitializer: DrawerAccountSimpleItemWidgetBuilder.() -> Unit
) {
    DrawerAccountSimpleItemWidget_().apply {
        modelInitializer()
        add(this)
    }
}

inline fun ModelCollector.drawerAppUpdateWidget(
    crossinline modelInitializer: DrawerAppUpdateWidgetBuilder.() -> Unit
) {
    DrawerAppUpdateWidget_().apply {
        modelInitializer()
        add(this)
    }
}

inline fun ModelCollector.drawerBonusItemWidget(
    crossinline modelInitializer: DrawerBonusItemWidgetBuilder.() -> Unit
) {
    DrawerBonusItemWidget_().apply {
        modelInitializer()
        add(this)
    }
}

inline fun ModelCollector.drawerEmailWidget(
    crossinline modelInitializer: DrawerEmailWidgetBuilder.() -> Unit
) {
    DrawerEmailWidget_().apply {
        modelInitializer()
        add(this)
    }
}

inline fun ModelCollector.drawerIdentStatusWidget(
    crossinline modelInitializer: DrawerIdentStatusWidgetBuilder.() -> Unit
) {
    DrawerIdentStatusWidget_().apply {
        modelInitializer()
        add(this)
    }
}

inline fun ModelCollector.drawerLoyaltyMenuItemWidget(
    crossinline modelInitializer: DrawerLoyaltyMenuItemWidgetBuilder.() -> Unit
) {
    DrawerLoyaltyMenuItemWidget_().apply {
        modelInitializer()
        add(this)
    }
}

inline fun ModelCollector.drawerNavigationButtonItemWidget(
    crossinline modelInitializer: DrawerNavigationButtonItemWidgetBuilder.() -> Unit
) {
    DrawerNavigationButtonItemWidget_().apply {
        modelInitializer()
        add(this)
    }
}

inline fun ModelCollector.drawerRoundItemWidget(
    crossinline modelInitializer: DrawerRoundItemWidgetBuilder.() -> Unit
) {
    DrawerRoundItemWidget_().apply {
        modelInitializer()
        add(this)
    }
}

inline fun ModelCollector.drawerSimpleItemWidget(
    crossinline modelInitializer: DrawerSimpleItemWidgetBuilder.() -> Unit
) {
    DrawerSimpleItemWidget_().apply {
        modelInitializer()
        add(this)
    }
}

inline fun ModelCollector.drawerThemeItemWidget(
    crossinline modelInitializer: DrawerThemeItemWidgetBuilder.() -> Unit
) {
    // Same pattern as the helpers above, here for the theme row.
    DrawerThemeItemWidget_().apply {
        modelInitializer()
        add(this)
    }
}
