/*
 * Data holder for one full help-center post, with its editor content kept as a Gson JsonObject.
 */
package com.meldalor.helpcenter.api.domain.model

import com.google.gson.JsonObject

data class HelpCenterPostFull(
    val id: String,
    val caption: String?,
    val hideInMenu: Boolean,
    val termDefinition: String?,
    val visualEditorData: JsonObject,
    val sortOrder: Long?,
    val routeFromRoot: List<String>,
)
