/*
 * Epoxy DSL helper that adds a ProblemStateWidget_ model configured by the given builder block.
 */
package com.meldalor.core.uikit.widgets.problemstate

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.problemStateWidget(
    crossinline modelInitializer: ProblemStateWidgetBuilder.() -> Unit
) {
    add(ProblemStateWidget_().apply { modelInitializer() })
}
