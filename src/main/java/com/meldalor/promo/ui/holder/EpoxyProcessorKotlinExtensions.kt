/*
 * Supplies one inline builder function per markup model for use inside an Epoxy ModelCollector.
 * Each creates the generated underscore-suffixed model, runs the caller's initializer on it
 * through the builder interface, and adds it to the collector.
 */
package com.meldalor.promo.ui.holder

import com.airbnb.epoxy.ModelCollector

@Suppress(
    "UNCHECKED_CAST", "UNUSED_VARIABLE",
    "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_EXPRESSION"
)
inline fun ModelCollector.fonMarkupImage(modelInitializer: FonMarkupImageEpoxyModelBuilder.() -> Unit) {
    // The initializer runs inside apply before add, so every attribute it sets is already on the
    // model when the collector receives it.
    return add(FonMarkupImageEpoxyModel_().apply { modelInitializer() })
}

@Suppress(
    "UNCHECKED_CAST", "UNUSED_VARIABLE",
    "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_EXPRESSION"
)
inline fun ModelCollector.fonMarkupSpoilerHeader(modelInitializer: FonMarkupSpoilerHeaderEpoxyModelBuilder.() -> Unit) {
    return add(FonMarkupSpoilerHeaderEpoxyModel_().apply { modelInitializer() })
}

@Suppress(
    "UNCHECKED_CAST", "UNUSED_VARIABLE",
    "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_EXPRESSION"
)
inline fun ModelCollector.fonMarkupText(modelInitializer: FonMarkupTextEpoxyModelBuilder.() -> Unit) {
    return add(FonMarkupTextEpoxyModel_().apply { modelInitializer() })
}

@Suppress(
    "UNCHECKED_CAST", "UNUSED_VARIABLE",
    "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_EXPRESSION"
)
inline fun ModelCollector.fonMarkupThematicBreak(modelInitializer: FonMarkupThematicBreakEpoxyModelBuilder.() -> Unit) {
    return add(FonMarkupThematicBreakEpoxyModel_().apply { modelInitializer() })
}
