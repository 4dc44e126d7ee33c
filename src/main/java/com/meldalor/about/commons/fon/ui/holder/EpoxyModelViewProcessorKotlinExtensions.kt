/*
 * Adds a Kotlin builder function that creates an AboutLinkWidget Epoxy model and adds it to a
 * model collector.
 */
package com.meldalor.about.commons.fon.ui.holder

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.aboutLinkWidget(modelInitializer: AboutLinkWidgetBuilder.() -> Unit) {
    add(AboutLinkWidget_().also(modelInitializer))
}
