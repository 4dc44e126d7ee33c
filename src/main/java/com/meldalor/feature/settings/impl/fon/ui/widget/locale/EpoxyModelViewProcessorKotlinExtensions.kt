/*
 * Kotlin DSL helpers for a ModelCollector. Each one creates a generated model, applies the
 * caller's initializer to it, and only then adds it to the collector.
 */
package com.meldalor.feature.settings.impl.fon.ui.widget.locale

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.localeItemWidget(modelInitializer: LocaleItemWidgetBuilder.() -> Unit) {
    val builder = LocaleItemWidget_()
    modelInitializer(builder)
    add(builder)
}

inline fun ModelCollector.localeSettingsWidget(modelInitializer: LocaleSettingsWidgetBuilder.() -> Unit) {
    val builder = LocaleSettingsWidget_()
    modelInitializer(builder)
    add(builder)
}
