/*
 * Lets an Epoxy controller add each widget with a builder block: the block configures a new model
 * for that widget, then the model is added to the collector.
 */
package com.meldalor.top.impl.fon.ui.widget

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.allSportInDisciplineButtonWidget(modelInitializer: AllSportInDisciplineButtonWidgetBuilder.() -> Unit) {
    add(AllSportInDisciplineButtonWidget_().also(modelInitializer))
}

fun ModelCollector.quickGameItemWidget(modelInitializer: QuickGameItemWidgetBuilder.() -> Unit) {
    add(QuickGameItemWidget_().also(modelInitializer))
}
