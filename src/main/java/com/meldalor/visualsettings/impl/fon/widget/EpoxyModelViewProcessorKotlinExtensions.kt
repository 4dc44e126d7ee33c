/*
 * Adds a FavouriteTeamWidget_ model, set up by the caller's initializer, to an Epoxy model
 * collector.
 */
package com.meldalor.visualsettings.impl.fon.widget

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.favouriteTeamWidget(
        modelInitializer: FavouriteTeamWidgetBuilder.() -> Unit
) {
    add(
        FavouriteTeamWidget_().apply {
            modelInitializer()
        }
    )
}
