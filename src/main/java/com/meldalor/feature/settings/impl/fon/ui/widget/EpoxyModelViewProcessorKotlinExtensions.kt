/*
 * Gives each settings widget a builder-style function on an Epoxy ModelCollector, so a controller
 * can declare rows inside its model-building block. Each function creates a new model for the
 * matching widget, applies the caller's initializer to it, then adds it to the collector.
 */
package com.meldalor.feature.settings.impl.fon.ui.widget

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.marketingSettingsTitleWidget(modelInitializer: MarketingSettingsTitleWidgetBuilder.() -> Unit) {
  // The initializer runs before add, so it must set the id and properties there; the collector
  // receives the model already configured.
  add(MarketingSettingsTitleWidget_().also(modelInitializer))
}

fun ModelCollector.marketingToggleWidget(modelInitializer: MarketingToggleWidgetBuilder.() ->
    Unit) {
  add(MarketingToggleWidget_().also(modelInitializer))
}

fun ModelCollector.settingsHeaderWidget(modelInitializer: SettingsHeaderWidgetBuilder.() -> Unit) {
  add(SettingsHeaderWidget_().also(modelInitializer))
}

fun ModelCollector.simpleSettingsItemWidget(modelInitializer: SimpleSettingsItemWidgetBuilder.() ->
    Unit) {
  add(SimpleSettingsItemWidget_().also(modelInitializer))
}
