/*
 * Lets Epoxy model-building code add a search input model configured by the initializer lambda.
 */
package com.meldalor.core.impl.fon.ui.widget.inputlayout.search

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.searchInputWidget(modelInitializer: SearchInputWidgetBuilder.() -> Unit) {
    add(SearchInputWidget_().apply(modelInitializer))
}
