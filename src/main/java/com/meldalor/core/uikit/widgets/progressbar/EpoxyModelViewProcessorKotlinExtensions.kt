/*
 * Epoxy DSL helper that adds a FancyProgressBarWidget_ model configured by the builder.
 */
package com.meldalor.core.uikit.widgets.progressbar

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.fancyProgressBarWidget(
    crossinline modelInitializer: FancyProgressBarWidgetBuilder.() -> Unit
) {
    add(FancyProgressBarWidget_().apply { modelInitializer() })
}
