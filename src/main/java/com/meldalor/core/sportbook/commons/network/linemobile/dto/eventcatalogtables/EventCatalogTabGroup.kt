/*
 * Holds one tab group entry: its id, its title, an optional event kind and the JSON showScore flag
 * exposed as isShowScore.
 */
package com.meldalor.core.sportbook.commons.network.linemobile.dto.eventcatalogtables

import com.google.gson.annotations.SerializedName

class EventCatalogTabGroup(
        val id: String,
        val title: String,
        val eventKind: String?,
        @SerializedName("showScore")
        val isShowScore: Boolean,
)
