/*
 * Adds a QuotesCountWidget_ model, configured by the given builder block, to an Epoxy collector.
 */
package com.meldalor.core.sportbook.impl.fon.quotes.widget.quotegroup

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.quotesCountWidget(modelInitializer: QuotesCountWidgetBuilder.() -> Unit) {
    add(QuotesCountWidget_().also { modelInitializer(it) })
}
