/*
 * Immutable holder for one full post, where the caption, term definition and sort order may be
 * null.
 */
package com.meldalor.helpcenter.domain.model

import com.google.gson.JsonObject

data class HelpCenterPostFull(
    val id: String,
    val caption: String?,
    val termDefinition: String?,
    val visualEditorData: JsonObject,
    val sortOrder: Long?,
    val routeFromRoot: List<String>
)
