package com.meldalor.core.impl.fon.ui.holder

import com.airbnb.epoxy.ModelCollector

/**
 * Кастомный файл, в рамках которого описаны DSL для генерируемых Epoxy моделей.
 */

inline fun ModelCollector.authRequired(modelInitializer: AuthRequiredEpoxyModelBuilder.() -> Unit) {
    // The generated builder is configured before add, so its attributes are set once the model is
    // collected.
    add(AuthRequiredEpoxyModel_().apply(modelInitializer))
}

inline fun ModelCollector.progressBar(modelInitializer: ProgressBarEpoxyModelBuilder.() -> Unit) {
    add(ProgressBarEpoxyModel_().apply(modelInitializer))
}
