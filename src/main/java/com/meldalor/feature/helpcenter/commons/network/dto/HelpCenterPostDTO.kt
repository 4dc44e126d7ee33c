/*
 * Holds one help-center post as parsed by Gson from a server reply. visualEditorData stays a raw
 * JsonObject, and two private nullable fields are exposed through getters that supply defaults.
 */
package com.meldalor.feature.helpcenter.commons.network.dto

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class HelpCenterPostDTO(
    val id: String,
    val alias: String,
    val kind: String,
    val category: String,
    val caption: String,
    val description: String,
    val featured: Boolean,
    val hideInMenu: Boolean,
    val viewCount: Long?,
    val sortOrder: Long?,
    val text: String?,
    val shortName: String?,
    val visualEditorData: JsonObject?,
    val foundFragments: List<HelpCenterFragmentDTO>?,
    private val published: Boolean?,
    @SerializedName("relatedPosts") private val _relatedPosts: List<String>?,
) {
    /**
     * A missing published flag counts as published, so only an explicit false hides the post.
     */
    val isPublished: Boolean
        get() = published ?: true

    /**
     * Related post strings; empty rather than null when the JSON omits them.
     */
    val relatedPosts: List<String>
        get() = _relatedPosts ?: emptyList()
}
