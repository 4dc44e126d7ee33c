/*
 * Kotlin DSL helper that lets a ModelCollector configure an AppUpdateWidget model through its
 * builder and then add it.
 */
package com.meldalor.appupdate.ui.holder

import com.airbnb.epoxy.ModelCollector

//-----------------------
// This file is generated.
//-----------------------
inline fun ModelCollector.appUpdateWidget(modelInitializer: AppUpdateWidgetBuilder.() -> Unit) {
  add(AppUpdateWidget_().apply { modelInitializer() })
}
