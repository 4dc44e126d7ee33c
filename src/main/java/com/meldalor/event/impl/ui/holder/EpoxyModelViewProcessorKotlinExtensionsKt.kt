/*
 * Kotlin DSL entry for Epoxy that creates an EventLandscapeQuoteGroupWidget_ model, runs the
 * caller's initializer block on it, then adds it to the collector.
 */
@file:JvmName("EpoxyModelViewProcessorKotlinExtensionsKt")

package com.meldalor.event.impl.ui.holder

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.eventLandscapeQuoteGroupWidget(
    modelInitializer: EventLandscapeQuoteGroupWidgetBuilder.() -> Unit
) {
    add(
        EventLandscapeQuoteGroupWidget_().apply {
            modelInitializer()
        }
    )
}
