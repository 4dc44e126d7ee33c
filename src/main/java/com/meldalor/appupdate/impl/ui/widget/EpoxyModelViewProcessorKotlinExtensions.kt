/*
 * Kotlin DSL helpers. Each one builds an Epoxy model, applies the caller's configuration block to
 * it, and adds it to the receiving collector.
 */
package com.meldalor.appupdate.impl.ui.widget

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.customProgressBarWidget(modelInitializer: CustomProgressBarWidgetBuilder.() -> Unit) {
    add(CustomProgressBarWidget_().apply(modelInitializer))
}

fun ModelCollector.releaseNoteBulletWidget(modelInitializer: ReleaseNoteBulletWidgetBuilder.() -> Unit) {
    add(ReleaseNoteBulletWidget_().apply(modelInitializer))
}

fun ModelCollector.releaseNoteTextWidget(modelInitializer: ReleaseNoteTextWidgetBuilder.() -> Unit) {
    add(ReleaseNoteTextWidget_().apply(modelInitializer))
}
