/*
 * Each extension builds a generated Epoxy model, runs the caller's builder lambda on it, then adds
 * it to the collector, so these widgets can be declared inside Epoxy's model-building DSL.
 */
package com.meldalor.superexpress.impl.fon.ui.widget

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.superexpressEventWidget(
  modelInitializer: SuperexpressEventWidgetBuilder.() -> Unit
) {
  add(SuperexpressEventWidget_().apply { modelInitializer() })
}

fun ModelCollector.superexpressHeaderWidget(
  modelInitializer: SuperexpressHeaderWidgetBuilder.() -> Unit
) {
  add(SuperexpressHeaderWidget_().apply { modelInitializer() })
}

fun ModelCollector.superexpressTournamentWidget(
  modelInitializer: SuperexpressTournamentWidgetBuilder.() -> Unit
) {
  add(SuperexpressTournamentWidget_().apply { modelInitializer() })
}
