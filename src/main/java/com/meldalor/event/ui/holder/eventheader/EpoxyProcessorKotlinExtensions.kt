/*
 * Adds Kotlin builder shortcuts for Epoxy models. Each function creates a new instance of the
 * generated model class whose name ends in an underscore, runs the caller's block on it as its
 * builder, and adds the result to the receiving ModelCollector. Because the functions are inline,
 * the block is not allocated as a function object.
 */
package com.meldalor.event.ui.holder.eventheader

import com.airbnb.epoxy.ModelCollector

/**
 * apply returns the same model after the block runs, so add receives it with every setter call
 * already made; nothing here checks which attributes were set.
 */
inline fun ModelCollector.eventFullTeam(modelInitializer: EventFullTeamEpoxyModelBuilder.() -> Unit) {
    add(EventFullTeamEpoxyModel_().apply(modelInitializer))
}

inline fun ModelCollector.eventFullTeamFinished(modelInitializer: EventFullTeamFinishedEpoxyModelBuilder.() -> Unit) {
    add(EventFullTeamFinishedEpoxyModel_().apply(modelInitializer))
}

inline fun ModelCollector.eventLoading(modelInitializer: EventLoadingEpoxyModelBuilder.() -> Unit) {
    add(EventLoadingEpoxyModel_().apply(modelInitializer))
}

inline fun ModelCollector.eventMatchCenter(modelInitializer: EventMatchCenterEpoxyModelBuilder.() -> Unit) {
    add(EventMatchCenterEpoxyModel_().apply(modelInitializer))
}

inline fun ModelCollector.eventSingleTeam(modelInitializer: EventSingleTeamEpoxyModelBuilder.() -> Unit) {
    add(EventSingleTeamEpoxyModel_().apply(modelInitializer))
}

inline fun ModelCollector.eventSingleTeamFinished(modelInitializer: EventSingleTeamFinishedEpoxyModelBuilder.() -> Unit) {
    add(EventSingleTeamFinishedEpoxyModel_().apply(modelInitializer))
}

/**
 * Each call builds a fresh HlsTranslationEpoxyModel_, so no model instance is shared between
 * calls.
 */
inline fun ModelCollector.hlsTranslation(modelInitializer: HlsTranslationEpoxyModelBuilder.() -> Unit) {
    add(HlsTranslationEpoxyModel_().apply(modelInitializer))
}

inline fun ModelCollector.hlsTranslationFinished(modelInitializer: HlsTranslationFinishedEpoxyModelBuilder.() -> Unit) {
    add(HlsTranslationFinishedEpoxyModel_().apply(modelInitializer))
}

inline fun ModelCollector.hlsTranslationWithMetaInfo(modelInitializer: HlsTranslationWithMetaInfoEpoxyModelBuilder.() -> Unit) {
    add(HlsTranslationWithMetaInfoEpoxyModel_().apply(modelInitializer))
}

inline fun ModelCollector.translationAuthorizationRequirement(modelInitializer: TranslationAuthorizationRequirementEpoxyModelBuilder.() -> Unit) {
    add(TranslationAuthorizationRequirementEpoxyModel_().apply(modelInitializer))
}

inline fun ModelCollector.translationError(modelInitializer: TranslationErrorEpoxyModelBuilder.() -> Unit) {
    add(TranslationErrorEpoxyModel_().apply(modelInitializer))
}

inline fun ModelCollector.translationFailure(modelInitializer: TranslationFailureEpoxyModelBuilder.() -> Unit) {
    add(TranslationFailureEpoxyModel_().apply(modelInitializer))
}

/**
 * Follows the same pattern as every function above, and calling it twice adds two separate model
 * instances.
 */
inline fun ModelCollector.webTranslation(modelInitializer: WebTranslationEpoxyModelBuilder.() -> Unit) {
    add(WebTranslationEpoxyModel_().apply(modelInitializer))
}
