/*
 * Each function here extends Epoxy's ModelCollector so a widget model can be declared inline
 * inside a model-building block. Every call creates a fresh model instance, runs the caller's
 * builder lambda on it through apply, and only then adds it to the collector. The model is
 * therefore fully configured by the time it is collected. All seven functions follow the same
 * create, configure and add pattern and differ only in the model type and its builder interface.
 */
package com.meldalor.availabilityperiods.impl.ui.widget

import com.airbnb.epoxy.ModelCollector

public fun ModelCollector.availabilityPeriodChangeButtonWidget(modelInitializer: AvailabilityPeriodChangeButtonWidgetBuilder.() -> Unit) {
    // The lambda runs through apply before add, so an id or property set in the initializer is
    // already on the model when it is collected.
    add(AvailabilityPeriodChangeButtonWidget_().apply(modelInitializer))
}

public fun ModelCollector.availabilityPeriodsAddMoreButtonWidget(modelInitializer: AvailabilityPeriodsAddMoreButtonWidgetBuilder.() -> Unit) {
    add(AvailabilityPeriodsAddMoreButtonWidget_().apply(modelInitializer))
}

public fun ModelCollector.availabilityPeriodsSettingsItemWidget(modelInitializer: AvailabilityPeriodsSettingsItemWidgetBuilder.() -> Unit) {
    add(AvailabilityPeriodsSettingsItemWidget_().apply(modelInitializer))
}

public fun ModelCollector.availabilityPeriodsStateItemWidget(modelInitializer: AvailabilityPeriodsStateItemWidgetBuilder.() -> Unit) {
    add(AvailabilityPeriodsStateItemWidget_().apply(modelInitializer))
}

public fun ModelCollector.availabilityPeriodsStateWidget(modelInitializer: AvailabilityPeriodsStateWidgetBuilder.() -> Unit) {
    add(AvailabilityPeriodsStateWidget_().apply(modelInitializer))
}

public fun ModelCollector.availabilityPeriodsTitleWidget(modelInitializer: AvailabilityPeriodsTitleWidgetBuilder.() -> Unit) {
    add(AvailabilityPeriodsTitleWidget_().apply(modelInitializer))
}

public fun ModelCollector.availabilityPeriodsWeekWidget(modelInitializer: AvailabilityPeriodsWeekWidgetBuilder.() -> Unit) {
    add(AvailabilityPeriodsWeekWidget_().apply(modelInitializer))
}
