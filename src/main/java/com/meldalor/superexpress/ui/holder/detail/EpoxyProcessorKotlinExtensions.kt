/*
 * Adds builder-style helpers so a ModelCollector can declare each detail row inline. Each helper
 * creates the generated model, runs the caller's initializer on it to set attributes, then adds it
 * to the collector. The header and game models read viewObject as lateinit, so their initializers
 * must set it.
 */
package com.meldalor.superexpress.ui.holder.detail

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.detailHeader(modelInitializer: DetailHeaderEpoxyModelBuilder.() -> Unit) =
    add(DetailHeaderEpoxyModel_().apply(modelInitializer))

inline fun ModelCollector.superexpressDetailGame(modelInitializer: SuperexpressDetailGameEpoxyModelBuilder.() -> Unit) =
    add(SuperexpressDetailGameEpoxyModel_().apply(modelInitializer))

inline fun ModelCollector.superexpressDetailMetaHeader(
    modelInitializer: SuperexpressDetailMetaHeaderEpoxyModelBuilder.() -> Unit
) = add(SuperexpressDetailMetaHeaderEpoxyModel_().apply(modelInitializer))

inline fun ModelCollector.superexpressDetailResult(modelInitializer: SuperexpressDetailResultEpoxyModelBuilder.() -> Unit) =
    add(SuperexpressDetailResultEpoxyModel_().apply(modelInitializer))
