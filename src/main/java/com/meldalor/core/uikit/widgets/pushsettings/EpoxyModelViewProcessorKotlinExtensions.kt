/*
 * Adds a PushSettingsWidget_ model, set up by the given builder block, to the Epoxy collector.
 */
package com.meldalor.core.uikit.widgets.pushsettings

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.pushSettingsWidget(modelInitializer: PushSettingsWidgetBuilder.() -> Unit) {
    add(PushSettingsWidget_().apply(modelInitializer))
}
