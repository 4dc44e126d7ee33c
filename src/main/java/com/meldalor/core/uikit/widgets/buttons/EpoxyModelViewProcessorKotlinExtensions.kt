/*
 * Epoxy builder helpers. Each one creates a ChevronButtonWidget_, RightDividerButtonWidget_ or
 * RightDividerTitleButtonWidget_ model, applies the caller's initializer to it and adds it to the
 * collector.
 */
package com.meldalor.core.uikit.widgets.buttons

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.chevronButtonWidget(modelInitializer: ChevronButtonWidgetBuilder.() -> Unit) {
    add(ChevronButtonWidget_().apply(modelInitializer))
}

inline fun ModelCollector.rightDividerButtonWidget(modelInitializer: RightDividerButtonWidgetBuilder.() -> Unit) {
    add(RightDividerButtonWidget_().apply(modelInitializer))
}

inline fun ModelCollector.rightDividerTitleButtonWidget(modelInitializer: RightDividerTitleButtonWidgetBuilder.() -> Unit) {
    add(RightDividerTitleButtonWidget_().apply(modelInitializer))
}
