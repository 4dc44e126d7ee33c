/*
 * Builds a RestrictionWidget2_ model, applies the caller's builder block to it, then adds it to
 * this Epoxy collector.
 */
package com.meldalor.restriction.ui.widget

inline fun com.airbnb.epoxy.ModelCollector.restrictionWidget2(modelInitializer: com.meldalor.restriction.ui.widget.RestrictionWidget2Builder.() -> kotlin.Unit): kotlin.Unit {
  val model_ = com.meldalor.restriction.ui.widget.RestrictionWidget2_()
  model_.modelInitializer()
  this.add(model_)
}
