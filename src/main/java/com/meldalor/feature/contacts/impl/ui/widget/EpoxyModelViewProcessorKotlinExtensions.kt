/*
 * Shortcuts for Epoxy model collectors: each function creates a widget model, runs the caller's
 * configuration block on it, then adds it.
 */
package com.meldalor.feature.contacts.impl.ui.widget

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.socialsButtonWidget(modelInitializer: SocialsButtonWidgetBuilder.() -> Unit) {
  add(SocialsButtonWidget_().apply(modelInitializer))
}

inline fun ModelCollector.supportButtonWidget(modelInitializer: SupportButtonWidgetBuilder.() -> Unit) {
  add(SupportButtonWidget_().apply(modelInitializer))
}
