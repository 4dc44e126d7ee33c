/*
 * Creates an AboutItemWidgetModel_, applies the caller's builder block to it, and adds it to the
 * collector.
 */
package com.solrerix.ui.about.widget

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.aboutItemWidget(
    modelInitializer: AboutItemWidgetModelBuilder.() -> Unit
) {
    add(AboutItemWidgetModel_().apply(modelInitializer))
}
