/*
 * Kotlin builder functions for Epoxy's ModelCollector: each creates a new generated model of its
 * widget, runs the caller's block on it and adds it.
 */
package com.meldalor.core.ui.holder

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.emptyWidget(modelInitializer: EmptyWidgetBuilder.() -> Unit) {
    // apply runs the initializer before add, so the model reaches the collector already
    // configured.
    add(
        _root_ide_package_.com.meldalor.core.ui.holder.EmptyWidget_()
            .apply(modelInitializer)
    )
}

inline fun ModelCollector.dividerWidget(modelInitializer: DividerWidgetBuilder.() -> Unit) {
    add(
        _root_ide_package_.com.meldalor.core.ui.holder.DividerWidget_()
            .apply(modelInitializer)
    )
}

inline fun ModelCollector.emptySearchWidget(modelInitializer: EmptySearchWidgetBuilder.() -> Unit) {
    add(
        _root_ide_package_.com.meldalor.core.ui.holder.EmptySearchWidget_()
            .apply(modelInitializer)
    )
}
