/*
 * Lets list-building code add widget models through a builder block: each function creates a new
 * model of the matching underscore-suffixed class, runs the block on it to set its attributes,
 * then adds it to the receiving ModelCollector.
 */
package com.meldalor.event.ui.holder.eventquote

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.eventAnchorLinkWidget(modelInitializer: EventAnchorLinkWidgetBuilder.() -> Unit) {
    add(EventAnchorLinkWidget_().apply(modelInitializer))
}

inline fun ModelCollector.eventPageWidget(modelInitializer: EventPageWidgetBuilder.() -> Unit) {
    add(EventPageWidget_().apply(modelInitializer))
}

inline fun ModelCollector.eventSubmarketAnchorWidget(modelInitializer: EventSubmarketAnchorWidgetBuilder.() -> Unit) {
    add(EventSubmarketAnchorWidget_().apply(modelInitializer))
}

inline fun ModelCollector.eventSubmarketWidget(modelInitializer: EventSubmarketWidgetBuilder.() -> Unit) {
    add(EventSubmarketWidget_().apply(modelInitializer))
}
