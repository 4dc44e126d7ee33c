/*
 * Kotlin DSL entry points for the markup Epoxy models. Each function builds the Epoxy-generated
 * underscore model, runs the caller's builder block on it to set its attributes, then adds it to
 * the collector, so rows appear in the order the calls are made.
 */
package com.welmedor.markuprenderer.fon.ui.holder

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.fonMarkupImage(modelInitializer: FonMarkupImageEpoxyModelBuilder.() -> Unit) {
    FonMarkupImageEpoxyModel_()
        .apply(modelInitializer)
        .also { add(it) }
}

inline fun ModelCollector.fonMarkupSpoilerHeader(modelInitializer: FonMarkupSpoilerHeaderEpoxyModelBuilder.() -> Unit) {
    FonMarkupSpoilerHeaderEpoxyModel_()
        .apply(modelInitializer)
        .also { add(it) }
}

inline fun ModelCollector.fonMarkupText(modelInitializer: FonMarkupTextEpoxyModelBuilder.() -> Unit) {
    FonMarkupTextEpoxyModel_()
        .apply(modelInitializer)
        .also { add(it) }
}

inline fun ModelCollector.fonMarkupThematicBreak(modelInitializer: FonMarkupThematicBreakEpoxyModelBuilder.() -> Unit) {
    FonMarkupThematicBreakEpoxyModel_()
        .apply(modelInitializer)
        .also { add(it) }
}
