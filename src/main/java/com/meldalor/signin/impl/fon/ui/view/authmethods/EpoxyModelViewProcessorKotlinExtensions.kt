/*
 * Lets an Epoxy model builder add one configured AllowedAuthMethodWidget_ model.
 */
package com.meldalor.signin.impl.fon.ui.view.authmethods

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.allowedAuthMethodWidget(
    modelInitializer: AllowedAuthMethodWidgetBuilder.() -> Unit
) {
    add(AllowedAuthMethodWidget_().apply(modelInitializer))
}
