/*
 * Adds Kotlin builder helpers so footer widget models can be declared inside an Epoxy
 * ModelCollector block. Each helper creates a fresh model, runs the caller's lambda on it, and
 * only then adds it to the collector.
 */
package com.meldalor.core.uikit.widgets.footer

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.footerContactsWidget(modelInitializer: FooterContactsWidgetBuilder.() -> Unit) {
  add(FooterContactsWidget_().also(modelInitializer))
}

inline fun ModelCollector.footerInfoWidget(modelInitializer: FooterInfoWidgetBuilder.() -> Unit) {
  add(FooterInfoWidget_().also(modelInitializer))
}

inline fun ModelCollector.footerLinksWidget(modelInitializer: FooterLinksWidgetBuilder.() -> Unit) {
  add(FooterLinksWidget_().also(modelInitializer))
}

inline fun ModelCollector.footerRollWidget(modelInitializer: FooterRollWidgetBuilder.() -> Unit) {
  add(FooterRollWidget_().also(modelInitializer))
}

inline fun ModelCollector.footerWidget(modelInitializer: FooterWidgetBuilder.() -> Unit) {
  add(FooterWidget_().also(modelInitializer))
}
