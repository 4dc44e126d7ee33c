/*
 * DSL helpers that add the inner loading, simple text and speech bubble text models to a
 * ModelCollector. Each creates the model, applies the caller's lambda to it, then adds it.
 */
package com.meldalor.core.ui.viewholder

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.innerLoading(modelInitializer: InnerLoadingEpoxyModelBuilder.() -> Unit) {
    add(InnerLoadingEpoxyModel_().apply(modelInitializer))
}

inline fun ModelCollector.simpleText(modelInitializer: SimpleTextEpoxyModelBuilder.() -> Unit) {
    add(SimpleTextEpoxyModel_().apply(modelInitializer))
}

inline fun ModelCollector.speechBubbleText(modelInitializer: SpeechBubbleTextEpoxyModelBuilder.() -> Unit) {
    add(SpeechBubbleTextEpoxyModel_().apply(modelInitializer))
}
