/*
 * Lets a model collector add a generated main quote model configured by a builder block.
 */
package com.meldalor.event.ui.holder.eventquote.mainquotes

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.eventFullMainQuote(modelInitializer: EventFullMainQuoteEpoxyModelBuilder.() -> Unit) =
        add(EventFullMainQuoteEpoxyModel_().apply(modelInitializer))
