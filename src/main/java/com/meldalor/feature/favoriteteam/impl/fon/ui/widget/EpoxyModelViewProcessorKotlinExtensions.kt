/*
 * Creates a FavoriteTeamWidget_ model, runs the caller's initializer on it, then adds it to the
 * collector.
 */
package com.meldalor.feature.favoriteteam.impl.fon.ui.widget

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.favoriteTeamWidget(modelInitializer: FavoriteTeamWidgetBuilder.() -> Unit) {
    val model = FavoriteTeamWidget_()
    model.modelInitializer()
    this.add(model)
}
