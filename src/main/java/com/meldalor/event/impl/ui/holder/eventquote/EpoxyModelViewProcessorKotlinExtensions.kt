/*
 * Kotlin DSL helpers for Epoxy's ModelCollector: each one creates the generated model for a
 * widget, applies the caller's builder lambda to configure it, and then adds it to the collector.
 */
package com.meldalor.event.impl.ui.holder.eventquote

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.eventAnchorLinkWidget(modelInitializer: EventAnchorLinkWidgetBuilder.() -> Unit) {
    add(EventAnchorLinkWidget_().apply { modelInitializer() })
}

fun ModelCollector.eventPageWidget(modelInitializer: EventPageWidgetBuilder.() -> Unit) {
    add(EventPageWidget_().apply { modelInitializer() })
}

fun ModelCollector.eventSubmarketAnchorWidget(modelInitializer: EventSubmarketAnchorWidgetBuilder.() -> Unit) {
    add(EventSubmarketAnchorWidget_().apply { modelInitializer() })
}

fun ModelCollector.eventSubmarketWidget(modelInitializer: EventSubmarketWidgetBuilder.() -> Unit) {
    add(EventSubmarketWidget_().apply { modelInitializer() })
}
