/*
 * Adds Epoxy model-building functions: each one creates a generated model, applies the caller's
 * initializer block to it, then adds it to the collector.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.widget

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.selfRestrictionInfoWidget2(modelInitializer: SelfRestrictionInfoWidget2ModelBuilder.() -> Unit) {
    add(SelfRestrictionInfoWidget2Model_().apply { modelInitializer() })
}

fun ModelCollector.submitPeriodButtonWidget(modelInitializer: SubmitPeriodButtonWidgetModelBuilder.() -> Unit) {
    add(SubmitPeriodButtonWidgetModel_().apply { modelInitializer() })
}
